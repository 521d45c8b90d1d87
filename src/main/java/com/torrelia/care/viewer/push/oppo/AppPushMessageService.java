/*
 * Handles an OPPO push data message by parsing its JSON content and handing the media info to
 * PushHandler. When the message is null, opens the splash activity instead. PushHandler.isOldPush
 * picks between the old and new bean formats. A null parse result, or a type of -1 in the media
 * info, also falls back to the splash activity. Otherwise the message's own title and body
 * overwrite those in the parsed media info before handlePushMessage runs. The old format goes in
 * the second argument with the first flag true; the new format goes in the third argument with it
 * false.
 */
package com.torrelia.care.viewer.push.oppo;

import android.content.Context;

import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.push.oppo.OppoPushMessageService;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;

import com.torrelia.care.push.oppo.model.MySptDataMessage;


import org.jetbrains.annotations.Nullable;

public final class AppPushMessageService extends OppoPushMessageService{
    @Override
    public void processMessage(@Nullable Context context, @Nullable MySptDataMessage sptDataMessage) {
        if(sptDataMessage == null){
            PushHandler.getInstance().startSplashActivity();
            return;
        }
        new StringBuilder().append("processMessage: sptDataMessage:").append(sptDataMessage);
        String content = sptDataMessage.getContent();
        if (PushHandler.getInstance().isOldPush(content)) {
            //说明是老的推送
            OldMediaPushBean oldMediaPushBean = JsonSerializer.fromJson(content, OldMediaPushBean.class);
            if (null == oldMediaPushBean || oldMediaPushBean.getMedia_info().getType() == -1) {
                PushHandler.getInstance().startSplashActivity();
                return;
            }
            // Title and body come from the push message itself rather than the JSON content, so
            // they are copied onto the parsed media info before it is handed on.
            oldMediaPushBean.getMedia_info().setTitle(sptDataMessage.getTitle());
            oldMediaPushBean.getMedia_info().setBody(sptDataMessage.getBody());
            PushHandler.getInstance().handlePushMessage(true, oldMediaPushBean.getMedia_info(), null, true);
        } else {
            MediaPushBean messageContent = JsonSerializer.fromJson(content, MediaPushBean.class);
            // The new format is checked by its AIIoT type rather than the old format's plain type,
            // but -1 leads to the same splash fallback.
            if (null == messageContent || messageContent.getMedia_info().getAIIoTType() == -1) {
                //说明转模型出现了问题
                PushHandler.getInstance().startSplashActivity();
                return;
            }
            messageContent.getMedia_info().setTitle(sptDataMessage.getTitle());
            messageContent.getMedia_info().setBody(sptDataMessage.getBody());
            // Only one of the two media-info arguments is set per call; the other is null,
            // matching the boolean that says which format was parsed.
            PushHandler.getInstance().handlePushMessage(false, null, messageContent.getMedia_info(), true);
        }
    }
}
