/*
 * Edits the account owner's nickname, starting from the "nick_name" extra. The save button rejects
 * an empty or invalid name. changeNickName then writes the name into the owner vCard through the
 * SDK user instance, posts payload 1045 on EventBus and returns the name to the caller under
 * result code 8020 in the same extra. An input filter blocks spaces, newlines, listed punctuation
 * and emoji as they are typed.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import app.track.Payload;
import app.util3.StringUtils;
import app.worker.MessageWorker;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.hm.base.utils.KdToast;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.utiles.DialogManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class EditNickNameActivity extends BaseActivity {

    EditText nickname_et;
    Button update_nickname_btn;
    InputMethodManager imm;
    String deviceId;
    String nickName;
    private DialogManager loadingDialog;
    private MessageWorker mNickNameThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.edit_nickname_name);
        setTitleContent(R.string.share_people_nickname_tips);
        deviceId = getIntent().getStringExtra("deviceId");
        nickName = getIntent().getStringExtra("nick_name");
        nickname_et = findViewById(R.id.nickname_et);
        if (StringUtils.isNotEmpty(nickName)) {
            nickname_et.setText(nickName);
            nickname_et.setSelection(nickname_et.getText().toString().length());
        }
        loadingDialog = DialogManager.getInstance();
        update_nickname_btn = findViewById(R.id.update_nickname_btn);
        imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        update_nickname_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is taken untrimmed, so any leading or trailing characters the filter
                // let through are kept.
                nickName = nickname_et.getText().toString();
                if (StringUtils.isEmpty(nickName)) {
                    nickname_et.setFocusableInTouchMode(true);
                    nickname_et.requestFocus();
                    imm.showSoftInput(nickname_et, 0);
                    return;
                }
                // StringUtils.isValidName is the final gate; an invalid name shows a toast and
                // leaves the field as typed.
                if (!StringUtils.isValidName(nickName)) {
                    showToast(R.string.set_devicename_invalid_label);
                    return;
                }
                changeNickName();
            }
        });
        setEditTextInputSpace(nickname_et);
    }

    /**
     * The current vCard is fetched, its nickname replaced and the whole bean written back. No
     * result callback is used, so the success toast, the event and the activity result follow
     * straight after.
     */
    private void changeNickName() {
        final UserVCardBean bean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
        bean.setNickName(nickName);
        ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(bean);
        KdToast.showToast(R.string.nickname_update_success, R.mipmap.success_icon);
        Payload<String> payload = new Payload<>(1045, nickName);
        EventBus.getDefault().post(payload);
        Intent intent = new Intent();
        intent.putExtra("nick_name", nickName);
        setResult(8020, intent);
        finish();
    }

    /***
     * 禁止输入emoji、特殊字符输入控制
     *
     * @param editText
     */
    private void setEditTextInputSpace(final EditText editText) {
        // The emoji pattern is compiled once and shared by every filter call.
        Pattern p = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = p.matcher(source);
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？｛｝]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // Only an insertion that is exactly one space or one newline is rejected here;
                // spaces inside a longer paste pass this check.
                if (source.equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }

                if (matcher.find()) {
                    return "";
                }

                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }

        };
        // setFilters replaces every filter on the field. Because it runs after the prefill in
        // onCreate, the starting nickname is never filtered.
        editText.setFilters(new InputFilter[]{filter});

    }

    @Override
    public void onClick(View v) {
        // Any of the three back controls closes the screen without setting a result.
        if (v.getId() == R.id.back_layout
                || v.getId() == R.id.back_btn
                || v.getId() == R.id.back_img) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.setUserId("摄像机名称");
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("摄像机名称");
        EventTracker.flushEvents(this);
    }
}
