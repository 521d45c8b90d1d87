/*
 * Shows the signed-in owner's profile (avatar, nickname, bound phone and email) and routes taps to
 * screens for binding an account, editing the nickname, deleting the account and reading policy
 * pages. onCreate calls initView, which finds views, restores the hidden developer-environment
 * switches, reads the owner account and vCard from the viewer SDK, then queries supported account
 * types. Results from the bind and nickname screens return through one shared launcher that
 * updates the cached fields and labels. Toggling a developer switch saves a RuntimeEnvironment
 * property through DevConfig after a storage permission check, then offers to wipe app data and
 * exit.
 */
package com.torrelia.care.viewer.user;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;

import androidx.annotation.NonNull;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.google.gson.JsonObject;
import com.hm.base.BaseApplication;
import com.hm.base.bean.DevEnvInfo;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.login.BindPhoneNumberActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.setting.EditNickNameActivity;
import com.torrelia.login.UserAgreenmentActivity;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.RoundImageView;

import app.common.DevConfig;
import app.common.ToastUtil;

import app.track.PageTrack;

import app.config2.AssetJsonLoader;

import app.url.UrlHelper;

import app.util3.FileUtil2;
import app.util3.PrefsHelper;
import app.util3.StringUtils;

import callback.DialogCallback;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@PageTrack
public class UserInfoActivity extends BaseActivity {
    private RoundImageView profile_photo_iv;
    private TextView nickname_tv;
    private TextView phone_number_tv;
    private ImageView phone_number_arrow;
    /**
     * Request code for the storage permission request; onRequestPermissionsResult acts only when
     * the returned code matches it.
     */
    private int REQUEST_CODE = 3201;
    private AppCompatTextView bind_email_tv;
    private Button bind_phone_btn;
    private Button bind_email_btn;
    /**
     * Bound phone and email start from the owner account in getUserInfo and are replaced by bind
     * results; refrenshBindPhoneNumUI treats an empty value as unbound.
     */
    private String mBindPhoneNumber;
    private String mBindEmail;
    private Button delete_account_btn;
    private AppCompatTextView mDelete_account;
    private String mNickName;
    private View nickname_view;
    /**
     * Counts avatar taps when no runtime environment is saved. The switches appear only on exactly
     * the tenth tap, and the count is never reset, so later taps do nothing more.
     */
    private int countNum = 0;
    private View privacy_view;
    private ImageView privacy_iv;
    private TextView privacy_tv;
    private SwitchCompat appDevConfig;
    private SwitchCompat sdkDevConfig;
    private SwitchCompat channelConfig;
    private Group devEnvironmentGroup;
    private JSONObject jsonObject;
    private Group bind_phone_layout_group;
    /**
     * Loaded from assets in initView before checkSupportRegisterAccountType runs; its callbacks
     * dereference it without a null check.
     */
    private PageFunctionModel pageFunctionModel;

    /**
     * One launcher serves both the bind screen and the nickname editor, told apart by result code:
     * 8012 carries a bound account, 8020 a new nickname. Any other code, including a cancel, is
     * ignored.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == 8012) {
            // The value arrives under "phone_number" for both account types; account_type 1 means
            // email, matching the extra onClick adds for bind_email_btn, and a missing extra
            // defaults to 0 and is treated as a phone.
            int account_type = result.getData().getIntExtra("account_type", 0);
            if (account_type == 1) {
                mBindEmail = result.getData().getStringExtra("phone_number");
            } else {
                mBindPhoneNumber = result.getData().getStringExtra("phone_number");
            }
            // Redraws both the phone and email rows, since either field may have changed.
            refrenshBindPhoneNumUI();
        } else if (result.getResultCode() == 8020) {
            mNickName = result.getData().getStringExtra("nick_name");
            nickname_tv.setText(mNickName);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.user_info_main);
        setTitleContent(R.string.personal_user_info_btn);
        // Must follow setContentView because initView looks every view up in the inflated layout.
        initView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bind_phone_btn:
            case R.id.bind_email_btn:
                Intent intent = new Intent(this, BindPhoneNumberActivity.class);
                // Only the email button adds account_type=1; the phone button launches the same
                // screen with no extra.
                if (v.getId() == R.id.bind_email_btn)
                    intent.putExtra("account_type", 1);
                launcher.launch(intent);
                break;
            case R.id.delete_account:
                // Started without the launcher, so this screen handles no result from account
                // deletion.
                startActivity(new Intent(this, DeleteAccountActivity.class));
                break;
            case R.id.nickname_view:
                Intent nickNameIntent = new Intent(this, EditNickNameActivity.class);
                // Passes the current nickname, which is null when the SDK returned no vCard.
                nickNameIntent.putExtra("nick_name", mNickName);
                launcher.launch(nickNameIntent);
                break;
            case R.id.privacy_view:
                Intent privacyIntent = new Intent(this, UserAgreenmentActivity.class);
                privacyIntent.putExtra("web_url", UrlHelper.privacyPolicyUrl());
                privacyIntent.putExtra("title", getString(R.string.privacy_label));
                startActivity(privacyIntent);
                break;
        }
    }

    /**
     * On Google Play builds the phone-binding group and button are hidden at once. Otherwise they
     * are hidden too, and the SDK is asked for its supported account types; every branch of that
     * callback hides the button and group again. A later bind result reruns
     * refrenshBindPhoneNumUI, which can make bind_phone_btn visible again.
     */
    private void checkSupportRegisterAccountType() {

        if (BaseApplication.isGooglePlayVersion()) {
            bind_phone_layout_group.setVisibility(View.GONE);
            bind_phone_btn.setVisibility(View.GONE);
        } else {
            bind_phone_layout_group.setVisibility(View.GONE);
            bind_phone_btn.setVisibility(View.GONE);
            ZJViewerSdk.getInstance().getUserInstance().getSupportRegisterAccountTypeList("", new IGetAccountTypeListCallback() {
                @Override
                public void getAccountTypeList(int resultCode, @NonNull ArrayList<AccountTypeEnum> accountTypeEnums) {
                    if (accountTypeEnums.contains(AccountTypeEnum.PHONE)) {
                        if (!BaseApplication.isGooglePlayVersion()) {
                            // Reads the domestic login settings from pageFunctionModel; this runs
                            // asynchronously, after initView has assigned the model.
                            if (pageFunctionModel.getLogin().getDomestic().isPhoneSignUp()) {
                                bind_phone_layout_group.setVisibility(View.GONE);
                                bind_phone_btn.setVisibility(View.GONE);
                            } else {
                                bind_phone_layout_group.setVisibility(View.GONE);
                                bind_phone_btn.setVisibility(View.GONE);
                            }
                        } else {
                            //国外
                            bind_phone_layout_group.setVisibility(View.GONE);
                            bind_phone_btn.setVisibility(View.GONE);
                        }
                    } else {
                        //查询支持绑定账号类型，没有Phone
                        bind_phone_layout_group.setVisibility(View.GONE);
                        bind_phone_btn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    // Since && binds tighter than ||, this reads as (Play build and foreign phone
                    // sign-up) or (non-Play build and domestic phone sign-up); that branch hides
                    // only the group and leaves the button as it is.
                    if (BaseApplication.isGooglePlayVersion() && pageFunctionModel.getLogin().getForeign().isPhoneSignUp() || !BaseApplication.isGooglePlayVersion() && pageFunctionModel.getLogin().getDomestic().isPhoneSignUp()) {
                        bind_phone_layout_group.setVisibility(View.GONE);
                    } else {
                        bind_phone_layout_group.setVisibility(View.GONE);
                        bind_phone_btn.setVisibility(View.GONE);

                    }
                }
            });

        }
    }

    /**
     * Each row switches between a label and a bind button: an empty value hides the label and
     * shows the button, a non-empty one shows the label with the value and hides the button. For
     * example, mBindEmail "" hides bind_email_tv and shows bind_email_btn. The phone arrow stays
     * hidden in both cases.
     */
    private void refrenshBindPhoneNumUI() {
        if (StringUtils.isEmpty(mBindPhoneNumber)) {
            phone_number_tv.setVisibility(View.GONE);
            phone_number_arrow.setVisibility(View.GONE);
            bind_phone_btn.setVisibility(View.VISIBLE);
        } else {
            phone_number_tv.setVisibility(View.VISIBLE);
            phone_number_arrow.setVisibility(View.GONE);
            bind_phone_btn.setVisibility(View.GONE);
            phone_number_tv.setText(mBindPhoneNumber);
        }
        if (StringUtils.isEmpty(mBindEmail)) {
            bind_email_tv.setVisibility(View.GONE);
            bind_email_btn.setVisibility(View.VISIBLE);
        } else {
            bind_email_tv.setVisibility(View.VISIBLE);
            bind_email_btn.setVisibility(View.GONE);
            bind_email_tv.setText(mBindEmail);
        }
    }

    /**
     * profile_photo_iv is looked up before checkPermission because setDevEnvironment may attach
     * the tap counter to it.
     */
    private void initView() {
        profile_photo_iv = findViewById(R.id.profile_photo_iv);
        nickname_tv = findViewById(R.id.nickname_tv);
        checkPermission(false);
        // Hides the developer group by default. When a saved environment exists, setDevEnvironment
        // has already posted a runnable that shows it, and that runnable runs after this line, so
        // the group still ends up visible.
        findViewById(R.id.dev_environment_group).setVisibility(View.GONE);
        phone_number_tv = findViewById(R.id.phone_number_tv);
        bind_email_tv = findViewById(R.id.bind_email_tv);
        phone_number_arrow = findViewById(R.id.phone_number_arrow);
        bind_phone_btn = findViewById(R.id.bind_phone_btn);
        bind_email_btn = findViewById(R.id.bind_email_btn);
        findViewById(R.id.user_agreement).setOnClickListener(v -> {
            Intent intent = new Intent(this, UserAgreenmentActivity.class);
            intent.putExtra("web_url", UrlHelper.userAgreementUrl());
            startActivity(intent);
        });
        Group userCollectThirdGroup = findViewById(R.id.user_collect_third_group);
        // The data-collection and third-party SDK entries are shown only on non-Play builds.
        userCollectThirdGroup.setVisibility(BaseApplication.isGooglePlayVersion() ? View.GONE : View.VISIBLE);
        findViewById(R.id.user_info_collect).setOnClickListener(v -> {
            startActivity(new Intent(this, UserInfoCollectActivity.class));
        });
        findViewById(R.id.third_sdk_manifest).setOnClickListener(v -> {
            Intent intent = new Intent(this, UserAgreenmentActivity.class);
            intent.putExtra("web_url", UrlHelper.thirdSdkManifestUrl());
            startActivity(intent);
        });
        bind_phone_btn.setOnClickListener(this);
        bind_email_btn.setOnClickListener(this);
        delete_account_btn = findViewById(R.id.delete_account_btn);
        mDelete_account = findViewById(R.id.delete_account);
        nickname_view = findViewById(R.id.nickname_view);
        nickname_view.setOnClickListener(this);
        privacy_view = findViewById(R.id.privacy_view);
        privacy_tv = findViewById(R.id.privacy_tv);
        privacy_iv = findViewById(R.id.privacy_iv);
        bind_phone_layout_group=findViewById(R.id.bind_phone_layout_group);
        // Must be assigned before checkSupportRegisterAccountType is called below, because that
        // method's callbacks read it.
        pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(this);
        findViewById(R.id.sdk_environment_tv).setOnClickListener(v -> {
            // Reads the registration ID from the private "JPushRegID" preferences. An empty
            // default means it was never stored, which shows a toast instead of copying.
            String lastRegID = getSharedPreferences("JPushRegID", MODE_PRIVATE).getString("registrationID", "");
            if (TextUtils.isEmpty(lastRegID)) {
                Toast.makeText(this, "极光推送没有初始化", Toast.LENGTH_LONG).show();
            } else {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData clipData = ClipData.newPlainText("Label", lastRegID);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(clipData);
                Toast.makeText(this, "复制极光regID成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
            }
        });
        privacy_view.setOnClickListener(this);
        mDelete_account.setOnClickListener(this);
        // Runs before checkSupportRegisterAccountType, so the visibility rules there override what
        // refrenshBindPhoneNumUI set for the phone button.
        getUserInfo();
        checkSupportRegisterAccountType();
    }

    /**
     * Finds the switches and restores their saved state before attaching listeners, so the
     * setChecked calls in setDevEnvironment don't trigger a save or a close prompt.
     */
    private void checkPermission(Boolean isShow) {
        initEnvironment();
        setDevEnvironment();

        appDevConfig.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning this switch on, or off while the SDK switch stays on, goes through the
                // permission check and save; turning off the last of the two offers to close the
                // test environment.
                if (isChecked || sdkDevConfig.isChecked()) {
                    requestPermission();
                } else {
                    devTestClose("是否关闭测试环境？");
                }
            }
        });
        sdkDevConfig.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked || appDevConfig.isChecked()) {
                    requestPermission();
                } else {
                    devTestClose("是否关闭测试环境？");
                }
            }
        });
        channelConfig.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Here buttonView is channelConfig, so both checks give the same value: switching
                // on saves and switching off prompts, whatever the other switches show.
                if (isChecked || channelConfig.isChecked()) {
                    requestPermission();
                } else {
                    devTestClose("是否关闭测试环境？");
                }
            }
        });
    }

    /**
     * 弹出确认框，确认后退出登录、清除应用数据并退出应用
     */
    private void devTestClose(String title) {
        // DialogManager is a shared instance; the callback is registered when the dialog is shown,
        // and the title and button texts are set on the same instance right after.
        final DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.showUtilDialog(this, new DialogCallback() {
            @Override
            public void onCancel() {
                dialogManager.dismissDialogs();
            }

            @Override
            public void onConfirm() {
                // Both confirmation paths first log out of the SDK and clear pending device ids.
                ZJViewerSdk.getInstance().getUserInstance().logout(null);
                DeviceManager.getInstance().clearPendingDeviceIds();
                // The prompt text selects the path: the close-environment text also deletes the
                // saved developer config, so the next start has no RuntimeEnvironment and the
                // switches stay hidden.
                if ("是否关闭测试环境？".equals(title)) {
                    DevConfig.obtain(UserInfoActivity.this).deleteDevConfig();
                    dialogManager.dismissDialogs();
                    // Removing "/files" from the files directory path gives the app's data
                    // directory, and the whole tree is deleted before every activity is closed and
                    // the process ends.
                    FileUtil2.deleteFile(new File(getFilesDir().getAbsolutePath().replace("/files", "")));
                    BaseApplication.getInstance().removeAllActivity();
                    System.exit(0);
                } else {
                    dialogManager.dismissDialogs();
                    progressDialogs();
                    FileUtil2.deleteFile(new File(getFilesDir().getAbsolutePath().replace("/files", "")));
                    BaseApplication.getInstance().removeAllActivity();
                    System.exit(0);
                    dismissDialog();
                }
            }
        });
        // Title, message and button labels are applied to the dialog after showUtilDialog returns.
        dialogManager.setTitle("提示");
        dialogManager.setContentText(title);
        dialogManager.setLeftButtonText("取消");
        dialogManager.setRightButtonText("确定");
        dialogManager.setRightButtonTextColor(R.color.color_007AFF);
    }

    private void getUserInfo() {
        UserBean ownerAccountInfo = ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo();
        if (ownerAccountInfo != null) {
            mBindPhoneNumber = ownerAccountInfo.getMobile();
            mBindEmail = ownerAccountInfo.getEmail();
        }
        // Logs the phone value even when the owner account is null and the field is unchanged.
        ZJLog.i(TAG, "UserInfoActivity mBindPhoneNumber==" + mBindPhoneNumber);
        refrenshBindPhoneNumUI();

        UserVCardBean bean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
        // A missing vCard or empty nickname leaves nickname_tv with its layout text.
        mNickName = bean != null ? bean.getNickName() : null;
        if (!TextUtils.isEmpty(mNickName)) {
            nickname_tv.setText(mNickName);
        }
        String photo = "";
        // The third-party login flag picks the avatar source: the stored "userIcon" preference
        // when set, otherwise the photo from the SDK vCard.
        boolean isLoginByThird = PrefsHelper.getInstance(UserInfoActivity.this).getBooleanOrDefault("isLoginByThird", false);//是否是第三方登录
        if (isLoginByThird) {
            photo = PrefsHelper.getInstance(UserInfoActivity.this).getStringOrDefault("userIcon", "");
        } else {
            UserVCardBean vCard = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
            if (vCard != null) {
                photo = vCard.getPhotoProfile();
            }
        }
        // An empty photo keeps the layout's default avatar and skips loading with Glide.
        if (TextUtils.isEmpty(photo)) {
            return;
        }

        Glide.with(this).load(photo).into(profile_photo_iv);
    }

    /**
     * Finishes this screen whenever BaseActivity calls this hook.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Must run before setDevEnvironment and before the listeners in checkPermission, because both
     * use these fields.
     */
    private void initEnvironment() {
        devEnvironmentGroup = findViewById(R.id.dev_environment_group);
        appDevConfig = findViewById(R.id.app_dev_switch);
        sdkDevConfig = findViewById(R.id.sdk_dev_switch);
        channelConfig = findViewById(R.id.channel_switch);
    }

    /**
     * 开始外部存储读取权限
     */
    private void requestPermission() {
        // If either storage permission is missing, both are requested and the save continues in
        // onRequestPermissionsResult; if both are held, the config is written at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {
            writeFile();
        }
    }

    private void setDevEnvironment() {
        try {
            // The saved value is JSON that is parsed into DevEnvInfo. For example,
            // {"appDevConfig":true,"sdkDevConfig":false,"channelConfig":false} checks only the app
            // switch and shows the group.
            String runtimeEnvironment = DevConfig.obtain(this).getDevProperty("RuntimeEnvironment", "");
            ZJLog.writeLogToFile(TAG, "runtimeEnvironment" + runtimeEnvironment);
            if (!TextUtils.isEmpty(runtimeEnvironment)) {
                DevEnvInfo bean = JsonSerializer.fromJson(runtimeEnvironment, DevEnvInfo.class);
                boolean appDebug = bean.getAppDevConfig();
                boolean sdkDebug = bean.getSdkDevConfig();
                boolean channel = bean.getChannelConfig();
                appDevConfig.setChecked(appDebug);
                sdkDevConfig.setChecked(sdkDebug);
                channelConfig.setChecked(channel);
                // Posted so the show runs after initView hides the group on the next line of its
                // own body.
                devEnvironmentGroup.post(() -> devEnvironmentGroup.setVisibility(View.VISIBLE));
            } else {
                // 连续点击头像10次后显示测试环境开关
                profile_photo_iv.setOnClickListener(v -> {
                    countNum++;
                    if (countNum == 10) {
                        devEnvironmentGroup.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Exception e) {
            // A parse failure happens before the else branch, so the switches stay unchecked, the
            // group stays hidden and no tap counter is attached.
            ZJLog.writeLogToFile(TAG, "无法解析环境配置" + e.getMessage());
        }
    }

    /**
     * 写入文件
     */
    private void writeFile() {
        // Keys match the DevEnvInfo getters that setDevEnvironment reads back on the next start.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appDevConfig", appDevConfig.isChecked());
        jsonObject.addProperty("sdkDevConfig", sdkDevConfig.isChecked());
        jsonObject.addProperty("channelConfig", channelConfig.isChecked());
        DevConfig.obtain(this).saveProperty("RuntimeEnvironment", jsonObject.toString());
        // The property is saved before the restart prompt, so it stays stored even if the user
        // cancels.
        devTestClose("测试环境需要重启app，是否重启App");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The config is written whether or not both permissions were granted; a denial only adds a
        // toast.
        if (requestCode == REQUEST_CODE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                writeFile();
            } else {
                writeFile();
                ToastUtil.show("存储权限获取失败");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking is paired across the lifecycle: the user id is set and the tracker initialised
        // on resume, then cleared and events flushed on pause.
        EventTracker.setUserId("个人资料");
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the tracker user id and flushes events, undoing what onResume set up.
        EventTracker.clearUserId("个人资料");
        EventTracker.flushEvents(this);
    }

}
