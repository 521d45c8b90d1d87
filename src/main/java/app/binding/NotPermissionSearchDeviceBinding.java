/*
 * Wraps the layout shown when device search lacks permission: a ConstraintLayout root with a line
 * image, an illustration, a button and a text view. inflate builds the layout and hands it to
 * bind. bind fetches the four children in order and either returns the holder or throws, naming
 * the first missing id. Because com.hm.base.R is imported, an unqualified R means that module
 * here, and app resources are written out in full.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hm.base.R;

public final class NotPermissionSearchDeviceBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    /**
     * Typed as ImageView here, so the layout's view with the base line id must be an ImageView or
     * the cast in bind fails.
     */
    @androidx.annotation.NonNull
    public final ImageView line;

    @androidx.annotation.NonNull
    public final AppCompatImageView notPermissionSearchImg;

    @androidx.annotation.NonNull
    public final AppCompatButton openImmediatelyButton;

    @androidx.annotation.NonNull
    public final AppCompatTextView openWifiBluetoothSearchTv;

    /**
     * Assigns the fields without checks. bind is the path that guarantees non-null views.
     */
    public NotPermissionSearchDeviceBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull ImageView line,
                                             @androidx.annotation.NonNull AppCompatImageView notPermissionSearchImg,
                                             @androidx.annotation.NonNull AppCompatButton openImmediatelyButton,
                                             @androidx.annotation.NonNull AppCompatTextView openWifiBluetoothSearchTv) {
        this.root = root;
        this.line = line;
        this.notPermissionSearchImg = notPermissionSearchImg;
        this.openImmediatelyButton = openImmediatelyButton;
        this.openWifiBluetoothSearchTv = openWifiBluetoothSearchTv;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static NotPermissionSearchDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NotPermissionSearchDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                           @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is qualified with the app's R, because the imported R refers to the base
        // module. With attachToParent true and a null parent, addView below throws
        // NullPointerException.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.not_permission_serach_device_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static NotPermissionSearchDeviceBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Only this first lookup uses the base module's id; the next three use the app's R. A
            // miss at any step breaks out with id set to that step's resource, so the exception
            // names exactly which child was absent.
            id = R.id.line;
            ImageView line = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.not_permission_serach_img_iv;
            AppCompatImageView notPermissionSearchImg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (notPermissionSearchImg == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.open_immediately_button;
            AppCompatButton openImmediatelyButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (openImmediatelyButton == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.open_wifi_bluetooth_serach_tv;
            AppCompatTextView openWifiBluetoothSearchTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (openWifiBluetoothSearchTv == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException after all lookups succeed.
            return new NotPermissionSearchDeviceBinding((ConstraintLayout) rootView, line, notPermissionSearchImg, openImmediatelyButton,
                openWifiBluetoothSearchTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
