/*
 * Gives typed access to the views of the add_external_sensor_layout layout, so callers do not have
 * to look them up by ID. Both inflate methods end in bind, and a caller may also pass an already
 * inflated root straight to bind. bind looks up six child views in a fixed order. It builds an
 * instance only when every lookup succeeds; otherwise it throws and names the first ID that
 * failed. The instance holds no state other than the final view fields, which the constructor sets
 * once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sqcom.shangqing.R;

public final class AddExternalSensorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button addSensorBtn;

    @NonNull
    public final ImageView addSensorExplainIv;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextView backTv;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleRl;

    /**
     * The constructor stores the views without checking them; bind calls it only after every child
     * lookup has returned non-null.
     */
    public AddExternalSensorBinding(@NonNull RelativeLayout rootView, @NonNull Button addSensorBtn,
            @NonNull ImageView addSensorExplainIv, @NonNull LinearLayout backLayout,
            @NonNull TextView backTv, @NonNull TextView title, @NonNull RelativeLayout titleRl) {
        this.rootView = rootView;
        this.addSensorBtn = addSensorBtn;
        this.addSensorExplainIv = addSensorExplainIv;
        this.backLayout = backLayout;
        this.backTv = backTv;
        this.title = title;
        this.titleRl = titleRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddExternalSensorBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no container, so its root gets no layout params from a
        // parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddExternalSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root instead
        // of the parent, and parent only supplies layout params. Attaching is done by hand on the
        // next lines, so passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.add_external_sensor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddExternalSensorBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the ID that
        // failed. The code after the block therefore runs only on failure, and success returns
        // from inside the block.
        missingId: {
            id = R.id.add_sensor_btn;
            Button addSensorBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (addSensorBtn == null) {
                break missingId;
            }

            id = R.id.add_sensor_explain_iv;
            ImageView addSensorExplainIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addSensorExplainIv == null) {
                break missingId;
            }

            id = R.id.back_layout;
            LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            // back_tv is read from a different R class than the other IDs; the lookup matches
            // whatever integer that class holds.
            id = com.torrelia.login.R.id.back_tv;
            TextView backTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_rl;
            RelativeLayout titleRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleRl == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new AddExternalSensorBinding((RelativeLayout) rootView, addSensorBtn,
                    addSensorExplainIv, backLayout, backTv, title, titleRl);
        }
        // getResourceName turns the integer ID into its package:type/name form, so the exception
        // message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
