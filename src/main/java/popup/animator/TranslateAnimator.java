/*
 * Slides a popup view in from beyond its parent's edge and back out, with no fade. initAnimation
 * runs once per instance. It keeps the current translation as the resting end point, then shifts
 * the view just outside the parent on the side set by the PopupAnimation. animateShow recomputes
 * the outside start point from the current layout and animates to the end point. animateDismiss
 * animates back to that start point. Only the four TranslateFrom values move the view; any other
 * type does nothing.
 */
package popup.animator;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.hm.xpopup.enums.PopupAnimation;

/**
 * Description: TranslateAnimator, 移动动画，目标移到父布局的边缘外部
 */
public class TranslateAnimator extends PopupAnimator {
    /**
     * Stops a second initAnimation from offsetting the view again and recording an off-parent
     * position as the resting point.
     */
    private boolean initialized;

    public float startTranslationX, startTranslationY, endTranslationX, endTranslationY;

    public TranslateAnimator(View target, int targetWidth, PopupAnimation animation) {
        super(target, targetWidth, animation);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private void applyOffset() {
        switch (animation) {
            case TranslateFromLeft:
                // Adds to the existing translation, so the view ends up just beyond the parent's
                // left edge. With right 200 and translationX 0 this gives -200, and the right edge
                // sits at x 0.
                target.setTranslationX(-target.getRight() + target.getTranslationX());
                break;
            case TranslateFromTop:
                target.setTranslationY(-target.getBottom() + target.getTranslationY());
                break;
            case TranslateFromRight:
                // With a parent width of 1080, left 100 and translationX 0, this gives 980, which
                // places the left edge at 1080, the parent's right edge.
                target.setTranslationX(((View) target.getParent()).getMeasuredWidth()
                        - target.getLeft() + target.getTranslationX());
                break;
            case TranslateFromBottom:
                target.setTranslationY(((View) target.getParent()).getMeasuredHeight()
                        - target.getTop() + target.getTranslationY());
                break;
            default:
                break;
        }
    }

    @Override
    public void animateShow() {
        if (isShowing) return;
        ViewPropertyAnimator animator = null;
        switch (animation) {
            case TranslateFromLeft:
                // The off-screen place the dismiss goes back to is recomputed from the current
                // layout here instead of reusing the value from initAnimation, which also added
                // the prior translation.
                startTranslationX = -target.getRight();
                animator = target.animate().translationX(endTranslationX);
                break;
            case TranslateFromTop:
                startTranslationY = -target.getBottom();
                animator = target.animate().translationY(endTranslationY);
                break;
            case TranslateFromRight:
                startTranslationX = ((View) target.getParent()).getMeasuredWidth() - target.getLeft();
                animator = target.animate().translationX(endTranslationX);
                break;
            case TranslateFromBottom:
                startTranslationY = ((View) target.getParent()).getMeasuredHeight() - target.getTop();
                animator = target.animate().translationY(endTranslationY);
                break;
            default:
                break;
        }

        // Showing takes 80% of duration, truncated to a long: 300 gives 240 ms. Dismissing uses
        // the full duration.
        if (animator != null)
            applyAnimator(animator
                    .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                    .setDuration((long) (duration*0.8))
                    .withLayer())
                    .start();
    }

    @Override
    public void animateDismiss() {
        ViewPropertyAnimator animator = null;
        switch (animation) {
            case TranslateFromRight:
            case TranslateFromLeft:
                // Left and right both move along X, so they share one start point. Top and bottom
                // share Y in the same way.
                animator = target.animate().translationX(startTranslationX);
                break;
            case TranslateFromBottom:
            case TranslateFromTop:
                animator = target.animate().translationY(startTranslationY);
                break;
            default:
                break;
        }
        if (animator != null)
            animator
                    .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                    .setDuration(duration)
                    .withLayer()
                    .start();
        Log.e("part", "start: " + target.getTranslationY() + "  endy: " + endTranslationY);
    }

    @Override
    public void initAnimation() {
        if (!initialized) {
            endTranslationX = target.getTranslationX(); endTranslationY = target.getTranslationY();
            applyOffset();
            startTranslationX = target.getTranslationX(); startTranslationY = target.getTranslationY();
            initialized = true;
        }
    }
}
