/*
 * Gives typed access to the views of one dialog layout. inflate builds the view tree from the
 * layout resource and hands its root to bind, which finds the four required children by id and
 * keeps them, with the root, in final fields for the dialog code to use. If the layout drops or
 * renames any of those ids, bind throws, so the layout and this class have to change together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * BluetoothAddDeviceFailedDialogBinding 蓝牙添加设备失败弹窗
 */
public final class BluetoothAddDeviceFailedDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bluetoothAddedFailurePrompt;

    @NonNull
    public final AppCompatTextView confirmKnowBtnTv;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView title;

    public BluetoothAddDeviceFailedDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bluetoothAddedFailurePrompt,
            @NonNull AppCompatTextView confirmKnowBtnTv, @NonNull View line,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.bluetoothAddedFailurePrompt = bluetoothAddedFailurePrompt;
        this.confirmKnowBtnTv = confirmKnowBtnTv;
        this.line = line;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BluetoothAddDeviceFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate with attach set to false, so it only shapes the root's
     * layout parameters; the root is added below, and only when asked. With attachToParent true,
     * parent must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static BluetoothAddDeviceFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bluetooth_add_device_failed_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BluetoothAddDeviceFailedDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // missing. For example, with the prompt and the button found but no line, the exception
        // names the line id. Checks stop at the first absence.
        missingId: {
            id = R.id.bluetooth_added_failure_prompt;
            AppCompatTextView bluetoothAddedFailurePrompt = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothAddedFailurePrompt == null) {
                break missingId;
            }

            id = R.id.confirm_know_btn_tv;
            AppCompatTextView confirmKnowBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmKnowBtnTv == null) {
                break missingId;
            }

            // This id is taken from the com.hm.base R class rather than this module's R, so the
            // layout must use that exact id.
            id = com.hm.base.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after every lookup has passed.
            return new BluetoothAddDeviceFailedDialogBinding((ConstraintLayout) rootView, bluetoothAddedFailurePrompt, confirmKnowBtnTv, line, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
