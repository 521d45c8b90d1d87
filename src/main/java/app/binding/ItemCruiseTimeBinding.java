/*
 * Wraps an inflated item_cruise_time layout, keeping its switch, two text views and its
 * LinearLayoutCompat root in final fields so callers skip repeated lookups. Either inflate
 * overload inflates the layout and passes the root to bind. bind can also be called directly on a
 * view inflated elsewhere. It resolves each child by id and builds the instance. Both root and
 * contentLayout end up holding the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.view.SwitchButton;
import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCruiseTimeBinding implements ViewBinding {
	@NonNull
	public final LinearLayoutCompat root;

	/**
	 * bind passes the root view for both the root and contentLayout arguments, so this field is
	 * the same object as root.
	 */
	@NonNull
	public final LinearLayoutCompat contentLayout;

	@NonNull
	public final SwitchButton switchTime;

	@NonNull
	public final AppCompatTextView tvTimeDuration;

	@NonNull
	public final AppCompatTextView tvWeek;

	/**
	 * Stores the views as given, without checks. bind is the path that passes only non-null
	 * children.
	 */
	public ItemCruiseTimeBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat contentLayout, @NonNull SwitchButton switchTime,
			@NonNull AppCompatTextView tvTimeDuration, @NonNull AppCompatTextView tvWeek) {
		this.root = root;
		this.contentLayout = contentLayout;
        this.switchTime = switchTime;
        this.tvTimeDuration = tvTimeDuration;
        this.tvWeek = tvWeek;
    }

	@Override
	@NonNull
	public LinearLayoutCompat getRoot() {
		return root;
	}

	@NonNull
	public static ItemCruiseTimeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemCruiseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToParent false still lets parent supply layout params, while
		// attaching is done explicitly below. When attachToParent is true, parent must be non-null
		// or addView throws.
		View root = inflater.inflate(R.layout.item_cruise_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

	@NonNull
	public static ItemCruiseTimeBinding bind(@NonNull View rootView) {
        // id records the lookup in progress so that, when one comes back null, the exception can
        // name that view. Lookups run switch_time, then tv_time_duration, then tv_week.
        int id;
        missingView: {
            // Casting first means a root that is not a LinearLayoutCompat fails with
            // ClassCastException before any child is looked up.
            LinearLayoutCompat root = (LinearLayoutCompat) rootView;
            id = R.id.switch_time;
            SwitchButton switchTime = ViewBindings.findChildViewById(rootView, R.id.switch_time);
            if (switchTime != null) {
                id = R.id.tv_time_duration;
                AppCompatTextView tvTimeDuration = ViewBindings.findChildViewById(rootView, R.id.tv_time_duration);
                if (tvTimeDuration != null) {
                    id = R.id.tv_week;
                    AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, R.id.tv_week);
                    if (tvWeek != null) {
                        return new ItemCruiseTimeBinding((LinearLayoutCompat) rootView, root, switchTime, tvTimeDuration, tvWeek);
                    }
                }
            }
            break missingView;
        }
		// Reached only through the break, so id holds the first id not found. For example, a
		// layout lacking tv_week produces a message ending in id/tv_week.
		String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
