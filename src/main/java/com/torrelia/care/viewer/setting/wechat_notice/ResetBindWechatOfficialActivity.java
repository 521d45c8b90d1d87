/*
 * Shows the screen for re-binding a WeChat official account. onCreate reads a WeChatInfoBean from
 * the "dataBundle" extra and then calls initView. initView parses the bean's JSON content and
 * wires the save button, which opens QrCodeOfficialAccountActivity with request code 206 and then
 * closes this screen.
 */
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


import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetBindWechatOfficialActivity extends BasicActivity {
   @Nullable
   private WeChatInfoBean weChatInfoBean;

   private final void initView() {
      RoundedImageView user_photo = (RoundedImageView)this.findViewById(R.id.user_photo);
      TextView wechat_user_name = (TextView)this.findViewById(R.id.wechat_user_name);
      WeChatInfoBean infoBean = this.weChatInfoBean;
      // A missing bean and a null or empty content string both reach the same TextUtils.isEmpty
      // check, so either one skips parsing completely.
      String infoStr = infoBean != null ? infoBean.getContent() : null;
      if (!TextUtils.isEmpty(infoStr)) {
         JSONObject jsonObject;
         try {
            jsonObject = new JSONObject(infoStr);
         } catch (JSONException e) {
            // Malformed JSON is rethrown unchecked, so a bad content string ends initView, and
            // with it onCreate, with an exception.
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
      // The screen finishes right after the launch, so pressing back from the QR screen does not
      // return here.
      activity.startActivityForResult(new Intent(activity, QrCodeOfficialAccountActivity.class), 206);
      activity.finish();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(false, R.layout.reset_bind_wechat_layout);
      this.setTitleContent(R.string.bind_wechat_official_account);
      Bundle dataBundle = this.getIntent().getBundleExtra("dataBundle");
      // The bean stays null when the bundle is absent, which initView treats the same as empty
      // content.
      this.weChatInfoBean = dataBundle != null ? (WeChatInfoBean)dataBundle.getParcelable("weChatInfoBean") : null;
      this.initView();
   }
}
