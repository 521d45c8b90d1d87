/*
 * Subclasses implement the three steps for one kind of PopupAnimation on target, reading the
 * public fields directly; the constructor sets the fields, but they stay writable. applyAnimator
 * ties isShowing to a ViewPropertyAnimator and returns that same animator, so the caller can keep
 * chaining and then start it.
 */
package popup.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.hm.xpopup.enums.PopupAnimation;

/**
 * Base of a popup's show and dismiss animation on its target view: initAnimation puts the view in
 * its start state, animateShow and animateDismiss run over duration milliseconds. isShowing is true
 * while a show animation handed to applyAnimator runs.
 */
public abstract class PopupAnimator {
    public View target;
    public int duration;
    public PopupAnimation animation;
    public boolean isShowing;

    public PopupAnimator(View target, int duration, PopupAnimation animation) {
        this.target = target;
        this.duration = duration;
        this.animation = animation;
    }

    public abstract void initAnimation();

    public abstract void animateShow();

    public abstract void animateDismiss();

    /** Marks the animation as running until it ends or is cancelled. */
    public ViewPropertyAnimator applyAnimator(ViewPropertyAnimator animator) {
        // Set at once, before the caller has started the animator.
        isShowing = true;
        // setListener replaces any listener set earlier on this animator. End and cancel both
        // clear the flag, so an interrupted show never leaves isShowing true.
        return animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator a) {
                isShowing = false;
            }
        });
    }
}
