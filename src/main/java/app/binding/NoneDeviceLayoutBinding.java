/*
 * Wraps the none_device_layout layout: a ConstraintLayout root and four required children. The
 * inflate overloads funnel into bind. bind finds the children by ID one after another and either
 * returns a binding holding all four or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoneDeviceLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView addDeviceImg;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RoundedImageView serverCellCamera;

    /**
     * Typed as a plain View, so bind accepts any view carrying the view21 ID, and callers get no
     * widget-specific methods.
     */
    @NonNull
    public final View view21;

    public NoneDeviceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addDeviceImg,
                                    @NonNull RelativeLayout contentLayout,
                                    @NonNull RoundedImageView serverCellCamera, @NonNull View view21) {
        this.rootView = rootView;
        this.addDeviceImg = addDeviceImg;
        this.contentLayout = contentLayout;
        this.serverCellCamera = serverCellCamera;
        this.view21 = view21;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoneDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoneDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. addView below attaches only when asked, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.none_device_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoneDeviceLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the constructor and falls through to the throw. At that
        // point id still holds the ID whose lookup returned null.
        missingId:
        {
            id = R.id.add_device_img;
            ImageView addDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceImg == null) {
                break missingId;
            }

            id = R.id.relativeLayout5;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.server_cell_camera;
            RoundedImageView serverCellCamera = ViewBindings.findChildViewById(rootView, id);
            if (serverCellCamera == null) {
                break missingId;
            }

            id = R.id.view21;
            View view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }

            // The root is never looked up, only cast, so a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new NoneDeviceLayoutBinding((ConstraintLayout) rootView, addDeviceImg,
                    contentLayout, serverCellCamera, view21);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
