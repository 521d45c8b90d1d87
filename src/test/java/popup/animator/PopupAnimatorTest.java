/*
 * Runs two popup animators on a real 200 by 100 view laid out in a FrameLayout under Robolectric.
 * Each test calls initAnimation, then animateShow, then animateDismiss. After each animation it
 * advances the main looper so the animation can finish. It then checks where the content ends up
 * in alpha and vertical translation.
 */
package popup.animator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.hm.base.BaseApplication;
import com.hm.xpopup.enums.PopupAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A popup's content comes in to its place, shown, and goes out again on dismiss.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PopupAnimatorTest {

    @Test
    public void fadeTranslateShowsThenHides() {
        View content = content();
        FadeTranslateAnimator animator = new FadeTranslateAnimator(content, 300, PopupAnimation.TranslateAlphaFromBottom);
        animator.initAnimation();

        animator.animateShow();
        // One simulated second is well past the 300 ms duration, so the animation has reached its
        // end values before the asserts read them.
        idle();
        assertEquals(1f, content.getAlpha(), 0f);
        assertEquals(0f, content.getTranslationY(), 0f);

        animator.animateDismiss();
        idle();
        assertEquals(0f, content.getAlpha(), 0f);
        // A dismiss toward the bottom leaves the content fully transparent and shifted down by its
        // own measured height, 100 px from its layout params.
        assertEquals(content.getMeasuredHeight(), content.getTranslationY(), 0f);
    }

    @Test
    public void translateShowsThenHides() {
        View content = content();
        TranslateAnimator animator = new TranslateAnimator(content, 300, PopupAnimation.TranslateFromBottom);
        animator.initAnimation();

        animator.animateShow();
        idle();
        assertEquals(0f, content.getTranslationY(), 0f);

        animator.animateDismiss();
        idle();
        // This check is loose: the content's shifted top edge only has to reach or pass the
        // parent's bottom edge, so it is fully out of view.
        assertTrue(content.getTop() + content.getTranslationY() >= ((View) content.getParent()).getHeight());
    }

    private static View content() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View content = new View(activity);
        // A fixed size gives the content a nonzero height for the animators to translate by.
        parent.addView(content, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(parent);
        // The layout pass runs only when the looper is advanced. The check below stops a height of
        // 0 from making the translation asserts pass with no movement at all.
        idle();
        assertTrue(content.getMeasuredHeight() > 0);
        return content;
    }

    private static void idle() {
        // idleFor moves the main looper's clock forward by one second and runs every message that
        // falls due, animation frames included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
