/*
 * Wraps the alarm_prompt_layout view tree in a holder whose final fields point at its root and
 * named child views, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, then hand the root to bind, which
 * resolves each child by id and builds the holder. bind can also be called on a tree inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class AlarmPromptBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView alarmIconIv;

    @NonNull
    public final ImageView alarmImageIv;

    /**
     * Set in bind to the root view itself, cast to RelativeLayout, so it is the same object as
     * rootView and not a separately looked-up child.
     */
    @NonNull
    public final RelativeLayout alarmLayout;

    @NonNull
    public final TextView alarmPromptName;

    @NonNull
    public final TextView alarmTextTv;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RelativeLayout imageLayout;

    public AlarmPromptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alarmIconIv,
            @NonNull ImageView alarmImageIv, @NonNull RelativeLayout alarmLayout,
            @NonNull TextView alarmPromptName, @NonNull TextView alarmTextTv,
            @NonNull ImageView close, @NonNull RelativeLayout imageLayout) {
        this.rootView = rootView;
        this.alarmIconIv = alarmIconIv;
        this.alarmImageIv = alarmImageIv;
        this.alarmLayout = alarmLayout;
        this.alarmPromptName = alarmPromptName;
        this.alarmTextTv = alarmTextTv;
        this.close = close;
        this.imageLayout = imageLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added by hand below, so a
        // true attachToParent needs a non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.alarm_prompt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmPromptBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so a break out of this block leaves the id of the
        // first view that was not found. The lookups run in a fixed order, and only that first
        // missing view is reported.
        missingId: {
            id = R.id.alarm_icon_iv;
            ImageView alarmIconIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmIconIv == null) {
                break missingId;
            }

            id = R.id.alarm_image_iv;
            ImageView alarmImageIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmImageIv == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the view passed to bind is not a
            // RelativeLayout.
            RelativeLayout alarmLayout = (RelativeLayout) rootView;

            id = R.id.alarm_prompt_name;
            TextView alarmPromptName = ViewBindings.findChildViewById(rootView, id);
            if (alarmPromptName == null) {
                break missingId;
            }

            id = R.id.alarm_text_tv;
            TextView alarmTextTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmTextTv == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.image_layout;
            RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            return new AlarmPromptBinding((RelativeLayout) rootView, alarmIconIv, alarmImageIv,
                    alarmLayout, alarmPromptName, alarmTextTv, close, imageLayout);
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
