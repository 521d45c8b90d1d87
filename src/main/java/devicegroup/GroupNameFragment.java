package devicegroup;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import app.binding.CreateNameFragmentBinding;

import app.base.BaseFragment;

import androidx.annotation.Nullable;

import app.common.ToastUtil;

import app.track.Payload;

import app.util3.EmojiInputFilter;

import androidx.core.content.ContextCompat;

import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.sqcom.shangqing.R;

import events.EventCenter;

import org.litepal.LitePal;

import listeners.GroupNameListener;

public class GroupNameFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, TextWatcher {

    public CreateNameFragmentBinding binding;
    public InputMethodManager inputMethodManager;


    public GroupNameListener listener;
    public String groupName;
    public String uuid;

    @Override
    public View createContentView(ViewGroup rootView) {
        // Args: "uuid" of the group, and optional "groupName" when renaming.
        uuid = getArguments().getString("uuid");
        originalName = getArguments().getString("groupName");
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.create_name_fragment, rootView, false);
        // Button reads next_step for a new group and ok for a rename.
        if (TextUtils.isEmpty(originalName)) {
            binding.confirmBtn.setText(getResources().getString(com.hm.base.R.string.next_step));
        } else {
            binding.confirmBtn.setText(getResources().getString(com.hm.adbase.R.string.ok_btn));
        }
        if (!TextUtils.isEmpty(originalName)) {
            groupName = originalName;
        }
        binding.setViewModel(this);
        binding.nameEt.setOnTouchListener(this);
        binding.nameEt.addTextChangedListener(this);
        return binding.getRoot();
    }

    @Override
    public TitleStatus getTitleStatus() {

        TitleStatus titleStatus = new TitleStatus();
        titleStatus.setTitle(getResources().getString(com.hm.base.R.string.create_group));
        titleStatus.setBackVisible(true);
        titleStatus.setRightText(getString(com.hm.base.R.string.next_step));
        return titleStatus;
    }

    // Name passed in when an existing group is renamed; empty when creating one
    public String originalName;

    public void setListener(GroupNameListener listener) {
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            binding.nameEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable imageRight = ContextCompat.getDrawable(getContext(), R.drawable.xx);
            binding.nameEt.setCompoundDrawablesWithIntrinsicBounds(null, null, imageRight, null);
            binding.nameEt.setCompoundDrawablePadding(4);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(groupName)) {
            ToastUtil.showMessage(getResources().getString(com.hm.base.R.string.please_int_group_name));
            return;
        }
        // A new group is saved by the listener first, so the name update below finds its rows.
        if (listener != null && TextUtils.isEmpty(originalName)) {
            listener.onNameConfirmed();
        }
        // Writes the name to every stored row of this uuid; unchanged names skip the write.
        if (!groupName.equals(originalName)) {
            ContentValues values = new ContentValues();
            values.put("groupname", groupName);
            String args[] = {"uuid = ?", uuid};
            LitePal.updateAll(LocalDataGroupBean.class, values, args);
        }

        // Event 1013 is posted once naming ends, then the activity closes.
        EventCenter.getDefault().post(new Payload<>(1013));

        requireActivity().finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard still tied to the name field's window.
        inputMethodManager.hideSoftInputFromWindow(binding.nameEt.getWindowToken(), 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke to reapply the emoji filter.
        EmojiInputFilter.applyBasicFilter(binding.nameEt);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 is the right-hand drawable, the clear icon set in afterTextChanged; with no text
        // there is none.
        final Drawable drawable = binding.nameEt.getCompoundDrawables()[2];

        if (drawable == null)
            return false;

        if (event.getAction() != MotionEvent.ACTION_UP)
            return false;
        // A release within the icon's width at the right edge, inside padding, clears the text;
        // returning false lets the field keep its own touch handling.
        if (event.getX() > binding.nameEt.getWidth()
                - binding.nameEt.getPaddingRight()
                - drawable.getIntrinsicWidth()) {
            binding.nameEt.setText("");
        }
        return false;
    }

}
