/*
 * Binds the sub-device selection dialog layout, which has a ConstraintLayout root holding a cancel
 * button, an OK button, a view named line1, a RecyclerView and a title text. Both inflate
 * overloads end in bind. bind finds the five children in a fixed order and either returns a
 * binding with every field non-null or throws, naming the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectSubDeviceDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton cancelBtn;

    @NonNull
    public final View line1;

    @NonNull
    public final AppCompatButton okBtn;

    @NonNull
    public final RecyclerView subDeviceList;

    @NonNull
    public final AppCompatTextView titleTv;

    public SelectSubDeviceDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton cancelBtn, @NonNull View line1, @NonNull AppCompatButton okBtn,
            @NonNull RecyclerView subDeviceList, @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.line1 = line1;
        this.okBtn = okBtn;
        this.subDeviceList = subDeviceList;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectSubDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to add getRoot() to a
        // window or hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectSubDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated view and not parent, so bind gets
        // the layout's own root. parent then only supplies layout params.
        View root = inflater.inflate(R.layout.select_sub_device_dialog_layout, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectSubDeviceDialogBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break, it still names the view that
        // failed.
        int id;
        missingId: {
            id = R.id.cancel_btn;
            // Each lookup casts to the expected widget type, so a view with the right id but
            // another class throws ClassCastException instead of taking the missing-id path.
            AppCompatButton cancelBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.line1;
            // line1 is kept as a plain View, so any view class with that id passes without a cast.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.sub_device_list;
            RecyclerView subDeviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (subDeviceList == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a ConstraintLayout.
            return new SelectSubDeviceDialogBinding((ConstraintLayout) rootView, cancelBtn, line1,
                    okBtn, subDeviceList, titleTv);
        }
        // If sub_device_list and title_tv are both absent, the lookups stop at sub_device_list, so
        // only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
