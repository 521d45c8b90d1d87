/*
 * Gives typed access to one weekday item inflated from item_week: a check box, a name text and the
 * root linear layout. The inflate overloads end in bind, which finds the two children by id and
 * throws with the name of the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class WeekItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat weekContainer;

  @NonNull
  public final AppCompatTextView weekName;

  public WeekItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayoutCompat weekContainer,
      @NonNull AppCompatTextView weekName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.weekContainer = weekContainer;
    this.weekName = weekName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself, which bind requires. addView then
    // attaches it only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // weekContainer has no lookup: it is the root view itself, so rootView must be a
      // LinearLayoutCompat, and this field and rootView refer to the same object.
      LinearLayoutCompat weekContainer = (LinearLayoutCompat) rootView;

      // id is updated before each lookup, so the exception below reports tv_week_name if this view
      // is missing.
      id = R.id.tv_week_name;
      AppCompatTextView weekName = ViewBindings.findChildViewById(rootView, id);
      if (weekName == null) {
        break missingId;
      }

      return new WeekItemBinding((LinearLayoutCompat) rootView, checkbox, weekContainer, weekName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
