/*
 * Binds a small form layout: one text entry field and one button under a LinearLayout root.
 * inflate builds the edit_nickname_name layout and passes the root to bind, which finds both
 * children by id or throws naming the one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * EditNicknameNameBinding 修改昵称界面
 */
public final class EditNicknameNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText nicknameEt;

    @NonNull
    public final Button updateNicknameBtn;

    public EditNicknameNameBinding(@NonNull LinearLayout rootView, @NonNull EditText nicknameEt,
            @NonNull Button updateNicknameBtn) {
        this.rootView = rootView;
        this.nicknameEt = nicknameEt;
        this.updateNicknameBtn = updateNicknameBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditNicknameNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws; otherwise the root is
     * returned detached.
     */
    @NonNull
    public static EditNicknameNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_nickname_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditNicknameNameBinding bind(@NonNull View rootView) {
        int id;
        // The entry field is checked first, so when both views are missing, the message names
        // nickname_et.
        missingId: {
            id = R.id.nickname_et;
            EditText nicknameEt = ViewBindings.findChildViewById(rootView, id);
            if (nicknameEt == null) {
                break missingId;
            }

            id = R.id.update_nickname_btn;
            Button updateNicknameBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateNicknameBtn == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new EditNicknameNameBinding((LinearLayout) rootView, nicknameEt, updateNicknameBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
