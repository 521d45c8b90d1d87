/*
 * Receives an OPPO push message and turns it into a PushHandler call, with the same two-format
 * logic as the data-message service. The content string is first classified by
 * PushHandler.isOldPush. It is then deserialized with JsonSerializer into OldMediaPushBean or
 * MediaPushBean. A missing message, a failed parse or a type value of -1 sends the user to the
 * splash activity. A good parse gets the message title and body copied in, then is forwarded with
 * the last argument set to true.
 */
package com.torrelia.care.viewer.push.oppo;

import android.content.Context;

import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.push.oppo.OppoPushService;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;

import com.torrelia.care.push.oppo.model.MySptDataMessage;

public class OPPOPushService extends OppoPushService {

    private final String TAG = OPPOPushService.class.getSimpleName();

    @Override
    public void processMessage(Context context, MySptDataMessage sptDataMessage) {
        if (sptDataMessage == null) {
            PushHandler.getInstance().startSplashActivity();
            return;
        }
        new StringBuilder().append("processMessage: sptDataMessage:").append(sptDataMessage.toString());
        String content = sptDataMessage.getContent();
        // The format is decided from the raw content before any parsing, so the class passed to
        // fromJson must agree with this check.
        if (PushHandler.getInstance().isOldPush(content)) {
            //说明是老的推送
            OldMediaPushBean oldMediaPushBean = JsonSerializer.fromJson(content, OldMediaPushBean.class);
            // -1 is the only type value rejected here; every other value reaches
            // handlePushMessage.
            if (null == oldMediaPushBean || oldMediaPushBean.getMedia_info().getType() == -1) {
                PushHandler.getInstance().startSplashActivity();
                return;
            }
            oldMediaPushBean.getMedia_info().setTitle(sptDataMessage.getTitle());
            oldMediaPushBean.getMedia_info().setBody(sptDataMessage.getBody());
            // The first argument true tells handlePushMessage to read the second (old) media-info
            // argument; the third is null.
            PushHandler.getInstance().handlePushMessage(true, oldMediaPushBean.getMedia_info(), null, true);
        } else {
            MediaPushBean messageContent = JsonSerializer.fromJson(content, MediaPushBean.class);
            if (null == messageContent || messageContent.getMedia_info().getAIIoTType() == -1) {
                //说明转模型出现了问题
                PushHandler.getInstance().startSplashActivity();
                return;
            }
            messageContent.getMedia_info().setTitle(sptDataMessage.getTitle());
            messageContent.getMedia_info().setBody(sptDataMessage.getBody());
            // False with a null second argument routes the new-format media info, passed third,
            // instead.
            PushHandler.getInstance().handlePushMessage(false, null, messageContent.getMedia_info(), true);
        }
    }

}
