/*
 * 选择设备弹框 binding: holds the title, close image, RecyclerView and divider view of the
 * dialog_choose_device layout under a ConstraintLayout root. inflate builds the layout and passes
 * it to bind. bind looks up each child by id in a fixed order and either returns a binding with
 * all five references set or throws NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * 选择设备弹框布局。
 */
public final class ChooseDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView chooseDeviceTitle;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final RecyclerView deviceRv;
    @NonNull
    public final View oneLine;

    public ChooseDeviceBinding(@NonNull ConstraintLayout root,
                                @NonNull TextView chooseDeviceTitle, @NonNull ImageView closeBtn,
                                @NonNull RecyclerView deviceRv, @NonNull View oneLine) {
        this.root = root;
        this.chooseDeviceTitle = chooseDeviceTitle;
        this.closeBtn = closeBtn;
        this.deviceRv = deviceRv;
        this.oneLine = oneLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from,
        // and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view manually afterwards, so parent only supplies
        // LayoutParams. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.dialog_choose_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseDeviceBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Any break leaves the block, skipping the return and reaching the throw below.
        missingId:
        {
            id = R.id.chooseDeviceTitle;
            // A view of a different class under this id fails the assignment with
            // ClassCastException instead of reaching the missing-id error.
            TextView chooseDeviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (chooseDeviceTitle == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.deviceRv;
            RecyclerView deviceRv = ViewBindings.findChildViewById(rootView, id);
            if (deviceRv == null) {
                break missingId;
            }

            id = R.id.oneLine;
            View oneLine = ViewBindings.findChildViewById(rootView, id);
            if (oneLine == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ChooseDeviceBinding((ConstraintLayout) rootView, chooseDeviceTitle, closeBtn,
                    deviceRv, oneLine);
        }
        // getResourceName gives the package:type/name form. For example, a layout without closeBtn
        // produces "Missing required view with ID: <package>:id/closeBtn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
