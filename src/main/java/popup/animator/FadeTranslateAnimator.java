/*
 * Slides a popup view in from just outside its own bounds while fading it from transparent to
 * opaque, and reverses both on dismiss. initAnimation must run first. It records the current
 * translation as the resting end point, sets alpha to 0, and offsets the view by its measured
 * width or height in the direction given by the PopupAnimation. It then records that offset as the
 * start point. animateShow moves to the end point at full alpha, and animateDismiss returns to the
 * start point at zero alpha.
 */
package popup.animator;

import android.view.View;

import com.hm.xpopup.enums.PopupAnimation;

public class FadeTranslateAnimator extends PopupAnimator {
    public float startTranslationX, startTranslationY, endTranslationX, endTranslationY;

    public FadeTranslateAnimator(View target, int targetWidth, PopupAnimation animation) {
        super(target, targetWidth, animation);
    }

    @Override
    public void animateShow() {
        if (isShowing) return;
        applyAnimator(target.animate()
                .translationX(endTranslationX).translationY(endTranslationY).alpha(1)
                .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(duration).withLayer() ).start();
    }

    @Override
    public void animateDismiss() {
        target.animate()
                .translationX(startTranslationX).translationY(startTranslationY).alpha(0)
                .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(duration)
                .withLayer()
                .start();
    }

    @Override
    public void initAnimation() {
        endTranslationX = target.getTranslationX(); endTranslationY = target.getTranslationY();
        target.setAlpha(0);
        applyOffset();
        startTranslationX = target.getTranslationX(); startTranslationY = target.getTranslationY();
    }

    /**
     * 将目标移到其自身尺寸之外，方向由动画类型决定
     */
    public final void applyOffset() {
        switch (this.animation){
            case TranslateAlphaFromTop:
                // The translation is set outright, not added to the current one. With a measured
                // height of 300 this gives -300. An unmeasured view has size 0 and does not slide.
                target.setTranslationY(-target.getMeasuredHeight());
                break;
            case TranslateAlphaFromLeft:
                target.setTranslationX(-target.getMeasuredWidth());
                break;
            case TranslateAlphaFromRight:
                target.setTranslationX(target.getMeasuredWidth());
                break;
            case TranslateAlphaFromBottom:
                target.setTranslationY(target.getMeasuredHeight());
                break;
            default:
                break;
        }
    }
}
