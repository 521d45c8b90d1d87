/*
 * A single shared instance turns a tapped push's JSON into one call on PushHandler. handleMessage
 * lets PushHandler decide which layout the text uses and parses it with JsonSerializer into the
 * matching bean. It then passes that bean's media info in the argument slot for its layout, with
 * null in the other slot.
 */
package app.push;

import android.text.TextUtils;

import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;

/**
 * Opens what a tapped push message points at. The message is the push's JSON in the old or the
 * new layout; PushHandler takes it as a tapped (media) push.
 */
public class PushClickRouter {
    private static final PushClickRouter INSTANCE = new PushClickRouter();

    public static PushClickRouter getInstance() {
        return INSTANCE;
    }

    /** title and content are the notification's texts; the message alone decides the target. */
    public void handleMessage(String message, String title, String content) {
        // Null or empty text returns before PushHandler is touched.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        PushHandler handler = PushHandler.getInstance();
        if (handler.isOldPush(message)) {
            OldMediaPushBean oldBean = JsonSerializer.fromJson(message, OldMediaPushBean.class);
            if (oldBean != null) {
                // The old layout passes true with its media info in the second slot; the new
                // layout below passes false with its media info in the third.
                handler.handlePushMessage(true, oldBean.getMedia_info(), null, true);
            }
        } else {
            MediaPushBean bean = JsonSerializer.fromJson(message, MediaPushBean.class);
            if (bean != null) {
                handler.handlePushMessage(false, null, bean.getMedia_info(), true);
            }
        }
    }
}
