/*
 * 编辑设备名称 binding: holds an EditText, a clear image, a name label, a RecyclerView and a Button from
 * the edit_device_name layout under a LinearLayout root. bind checks the children in the order
 * camera_input, clear_text, name, recycler_view, update_camera. The first one not found stops the
 * lookup and is reported through a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * 编辑设备名称布局。
 */
public final class EditDeviceNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText cameraInput;
    @NonNull
    public final ImageView clearText;
    @NonNull
    public final TextView name;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button updateCamera;

    public EditDeviceNameBinding(@NonNull LinearLayout root, @NonNull EditText cameraInput,
                                  @NonNull ImageView clearText, @NonNull TextView name,
                                  @NonNull RecyclerView recyclerView, @NonNull Button updateCamera) {
        this.root = root;
        this.cameraInput = cameraInput;
        this.clearText = clearText;
        this.name = name;
        this.recyclerView = recyclerView;
        this.updateCamera = updateCamera;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added to parent here only on request, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.edit_device_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditDeviceNameBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the error message can name it.
        int id;
        missingId:
        {
            id = R.id.camera_input;
            // findChildViewById returns null when the id is absent. A view of another class under
            // this id throws ClassCastException at the assignment instead.
            EditText cameraInput = ViewBindings.findChildViewById(rootView, id);
            if (cameraInput == null) {
                break missingId;
            }

            // This id comes from another module's R class rather than the app's own R.
            id = com.hm.base.R.id.clear_text;
            ImageView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.update_camera;
            Button updateCamera = ViewBindings.findChildViewById(rootView, id);
            if (updateCamera == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout for this cast to succeed.
            return new EditDeviceNameBinding((LinearLayout) rootView, cameraInput, clearText, name,
                    recyclerView, updateCamera);
        }
        // Reached only after a break. It reports the first failed lookup, even if later ones would
        // also fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
