/*
 * gateway_iot_msg_below_layout binding: wraps the layout's ConstraintLayout root without looking
 * up any child views. inflate creates the view detached, adds it to parent when asked, and bind
 * casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sqcom.shangqing.R;

/**
 * gateway_iot_msg_below_layout 对应的布局
 */
public final class GatewayIotMsgBelowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public GatewayIotMsgBelowBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GatewayIotMsgBelowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GatewayIotMsgBelowBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.gateway_iot_msg_below_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GatewayIotMsgBelowBinding bind(@NonNull View rootView) {
        // Casting null would succeed and yield a binding with a null root, so null is rejected
        // here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException.
        return new GatewayIotMsgBelowBinding((ConstraintLayout) rootView);
    }
}
