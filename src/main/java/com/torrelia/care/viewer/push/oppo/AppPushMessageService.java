package com.torrelia.care.viewer.push.oppo;

import android.content.Context;

import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.push.oppo.OppoPushMessageService;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;

import com.torrelia.care.push.oppo.model.MySptDataMessage;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u001c\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u00072\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0016\u00a8\u0006\n", d2 = {"Lcom/torrelia/care/viewer/push/oppo/AppPushMessageService;",
        "Lcom/torrelia/care/push/oppo/OppoPushMessageService;", "<init>", "()V", "processMessage", "", "p0",
        "Landroid/content/Context;", "sptDataMessage", "Lcom/torrelia/care/push/oppo/model/MySptDataMessage;",
        "app_foreignRelease"}, k = 1, mv = {2, 1, 0}, xi = 48)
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
            oldMediaPushBean.getMedia_info().setTitle(sptDataMessage.getContent());
            oldMediaPushBean.getMedia_info().setBody(sptDataMessage.getBody());
            PushHandler.getInstance().handlePushMessage(true, oldMediaPushBean.getMedia_info(), null, true);
        } else {
            MediaPushBean messageContent = JsonSerializer.fromJson(content, MediaPushBean.class);
            if (null == messageContent || messageContent.getMedia_info().getAIIoTType() == -1) {
                //说明转模型出现了问题
                PushHandler.getInstance().startSplashActivity();
                return;
            }
            messageContent.getMedia_info().setTitle(sptDataMessage.getContent());
            messageContent.getMedia_info().setBody(sptDataMessage.getBody());
            PushHandler.getInstance().handlePushMessage(false, null, messageContent.getMedia_info(), true);
        }
    }
}
