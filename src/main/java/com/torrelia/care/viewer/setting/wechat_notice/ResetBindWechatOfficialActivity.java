package com.torrelia.care.viewer.setting.wechat_notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.hubiotmodule.camera_device.model.WeChatInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.Metadata;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata(
   mv = {2, 1, 0},
   k = 1,
   xi = 48,
   d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0012\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0014J\b\u0010\n\u001a\u00020\u0007H\u0002R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e¢\u0006\u0002\n\u0000¨\u0006\u000b"},
   d2 = {"Lcom/torrelia/care/viewer/setting/wechat_notice/ResetBindWechatOfficialActivity;", "Lcom/torrelia/framwork/base/BasicActivity;", "<init>", "()V", "weChatInfoBean", "Lcom/torrelia/hubiotmodule/camera_device/model/WeChatInfoBean;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "initView", "app_foreignRelease"}
)
public final class ResetBindWechatOfficialActivity extends BasicActivity {
   @Nullable
   private WeChatInfoBean weChatInfoBean;

   private final void initView() {
      RoundedImageView user_photo = (RoundedImageView)this.findViewById(R.id.user_photo);
      TextView wechat_user_name = (TextView)this.findViewById(R.id.wechat_user_name);
      WeChatInfoBean infoBean = this.weChatInfoBean;
      String infoStr = infoBean != null ? infoBean.getContent() : null;
      if (!TextUtils.isEmpty(infoStr)) {
         JSONObject jsonObject;
         try {
            jsonObject = new JSONObject(infoStr);
         } catch (JSONException e) {
            throw new RuntimeException(e);
         }
         // the parsed fields are only checked, not shown
         if (jsonObject.has("nickname")) {
            ;
         }

         if (jsonObject.has("headimgurl")) {
            ;
         }
      }

      ((TextView)this.findViewById(R.id.save_btn)).setOnClickListener(it -> openQrCodeOfficialAccount(this, it));
   }

   private static final void openQrCodeOfficialAccount(ResetBindWechatOfficialActivity activity, View it) {
      activity.startActivityForResult(new Intent(activity, QrCodeOfficialAccountActivity.class), 206);
      activity.finish();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(false, R.layout.reset_bind_wechat_layout);
      this.setTitleContent(R.string.bind_wechat_official_account);
      Bundle dataBundle = this.getIntent().getBundleExtra("dataBundle");
      this.weChatInfoBean = dataBundle != null ? (WeChatInfoBean)dataBundle.getParcelable("weChatInfoBean") : null;
      this.initView();
   }
}
