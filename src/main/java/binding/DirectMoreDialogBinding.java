/*
 * Inflates or wraps the ap_direct_more_dialog_layout layout and holds its thirteen views as final
 * fields. Both inflate overloads delegate to bind. bind resolves the twelve children by ID in a
 * fixed order under the root and throws a NullPointerException naming the first one absent. Only a
 * complete set reaches the constructor, and getRoot returns the ConstraintLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * <p>
 * Use the static {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods
 * to inflate the layout and obtain an instance of the binding.
 */
public final class DirectMoreDialogBinding implements ViewBinding {
    /**
     * bind casts the incoming root to ConstraintLayout, so the layout's top element must be that
     * class or a ClassCastException follows.
     */
    @NonNull
    // 根布局
    public final ConstraintLayout root;

    @NonNull
    // 删除设备
    public final RelativeLayout deleteDevice;

    @NonNull
    // 设备配网
    public final RelativeLayout deviceConfigNetwork;

    @NonNull
    // 设备开关图标1
    public final AppCompatImageView deviceSwitchIconIv;

    @NonNull
    // 设备开关图标2
    public final AppCompatImageView deviceSwitchIconIv2;

    @NonNull
    // 设备开关图标3
    public final AppCompatImageView deviceSwitchIconIv3;

    /**
     * Declared as an AppCompatImageView and found under device_switch_icon_tv; if the view under
     * that ID is of another class, bind fails with ClassCastException at the assignment.
     */
    @NonNull
    // 设备开关图标4
    public final AppCompatImageView deviceSwitchIconTv;

    @NonNull
    // 设备开关布局
    public final RelativeLayout deviceSwitchLayout;

    @NonNull
    // 门铃设置箭头
    public final AppCompatImageView doorbellSettingArrow;

    /**
     * Typed as SwitchCompat, so the view under motion_detect_switch must be a SwitchCompat or a
     * subclass for bind to succeed.
     */
    @NonNull
    // 移动侦测开关
    public final SwitchCompat motionDetectSwitch;

    @NonNull
    // 标题
    public final AppCompatTextView moveDialogTitle;

    @NonNull
    // 一键防护
    public final RelativeLayout oneKeyFortification;

    @NonNull
    // 防护类型名称
    public final AppCompatTextView protectionTypeName;

    /**
     * Assigns the views in parameter order; four neighbours share the AppCompatImageView type, so
     * a swapped argument in bind would still compile and silently bind the wrong view.
     */
    public DirectMoreDialogBinding(@NonNull ConstraintLayout root,
            @NonNull RelativeLayout deleteDevice, @NonNull RelativeLayout deviceConfigNetwork,
            @NonNull AppCompatImageView deviceSwitchIconIv,
            @NonNull AppCompatImageView deviceSwitchIconIv2,
            @NonNull AppCompatImageView deviceSwitchIconIv3,
            @NonNull AppCompatImageView deviceSwitchIconTv,
            @NonNull RelativeLayout deviceSwitchLayout,
            @NonNull AppCompatImageView doorbellSettingArrow,
            @NonNull SwitchCompat motionDetectSwitch, @NonNull AppCompatTextView moveDialogTitle,
            @NonNull RelativeLayout oneKeyFortification,
            @NonNull AppCompatTextView protectionTypeName) {
        this.root = root;
        this.deleteDevice = deleteDevice;
        this.deviceConfigNetwork = deviceConfigNetwork;
        this.deviceSwitchIconIv = deviceSwitchIconIv;
        this.deviceSwitchIconIv2 = deviceSwitchIconIv2;
        this.deviceSwitchIconIv3 = deviceSwitchIconIv3;
        this.deviceSwitchIconTv = deviceSwitchIconTv;
        this.deviceSwitchLayout = deviceSwitchLayout;
        this.doorbellSettingArrow = doorbellSettingArrow;
        this.motionDetectSwitch = motionDetectSwitch;
        this.moveDialogTitle = moveDialogTitle;
        this.oneKeyFortification = oneKeyFortification;
        this.protectionTypeName = protectionTypeName;
    }

    /**
     * Returns the stored root field, so repeated calls give the same view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DirectMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params on the root tag are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; a non-null parent only lends
        // layout params.
        View root = inflater.inflate(R.layout.ap_direct_more_dialog_layout, parent, false);
        // With attachToParent true, a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectMoreDialogBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup so the failure path after the block can name it.
        int id;
        // Lookups run top to bottom and stop at the first missing view; for example, with
        // delete_device and device_config_network present but device_switch_icon_iv absent, id
        // holds device_switch_icon_iv's ID and the remaining nine lookups are skipped.
        missingId: {
            id = R.id.delete_device;
            RelativeLayout deleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (deleteDevice == null) {
                break missingId;
            }

            id = R.id.device_config_network;
            RelativeLayout deviceConfigNetwork = ViewBindings.findChildViewById(rootView, id);
            if (deviceConfigNetwork == null) {
                break missingId;
            }

            id = R.id.device_switch_icon_iv;
            AppCompatImageView deviceSwitchIconIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSwitchIconIv == null) {
                break missingId;
            }

            id = R.id.device_switch_icon_iv2;
            AppCompatImageView deviceSwitchIconIv2 = ViewBindings.findChildViewById(rootView, id);
            if (deviceSwitchIconIv2 == null) {
                break missingId;
            }

            id = R.id.device_switch_icon_iv3;
            AppCompatImageView deviceSwitchIconIv3 = ViewBindings.findChildViewById(rootView, id);
            if (deviceSwitchIconIv3 == null) {
                break missingId;
            }

            id = R.id.device_switch_icon_tv;
            AppCompatImageView deviceSwitchIconTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSwitchIconTv == null) {
                break missingId;
            }

            id = R.id.device_switch_layout;
            RelativeLayout deviceSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceSwitchLayout == null) {
                break missingId;
            }

            id = R.id.doorbell_setting_arrow;
            AppCompatImageView doorbellSettingArrow = ViewBindings.findChildViewById(rootView, id);
            if (doorbellSettingArrow == null) {
                break missingId;
            }

            id = R.id.motion_detect_switch;
            SwitchCompat motionDetectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (motionDetectSwitch == null) {
                break missingId;
            }

            id = R.id.move_dialog_title;
            AppCompatTextView moveDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (moveDialogTitle == null) {
                break missingId;
            }

            id = R.id.one_key_fortification;
            RelativeLayout oneKeyFortification = ViewBindings.findChildViewById(rootView, id);
            if (oneKeyFortification == null) {
                break missingId;
            }

            id = R.id.protection_type_name;
            AppCompatTextView protectionTypeName = ViewBindings.findChildViewById(rootView, id);
            if (protectionTypeName == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the argument order must match the
            // constructor's parameter order.
            return new DirectMoreDialogBinding((ConstraintLayout) rootView, deleteDevice,
                    deviceConfigNetwork, deviceSwitchIconIv, deviceSwitchIconIv2, deviceSwitchIconIv3,
                    deviceSwitchIconTv, deviceSwitchLayout, doorbellSettingArrow, motionDetectSwitch,
                    moveDialogTitle, oneKeyFortification, protectionTypeName);
        }
        // Runs only after a break; getResourceName turns the numeric ID into its full resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
