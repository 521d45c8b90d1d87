/*
 * Binds a radio-style list item: a ConstraintLayout root with a CheckBox and a text block holding
 * a title and a subtitle. Both inflate overloads end in bind, which fetches four child views in
 * order and throws with the name of the first one missing. One field, iaRadioContent, is never
 * looked up. bind fills it from the root, so it and rootView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemActionRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox iaRadioCheckbox;

  /**
   * This is the same instance as rootView, so a change made through either one affects the other.
   */
  @NonNull
  public final ConstraintLayout iaRadioContent;

  @NonNull
  public final AppCompatTextView iaSubTitleTv;

  @NonNull
  public final AppCompatTextView iaTitleTv;

  @NonNull
  public final ConstraintLayout iaTxtCl;

  public ItemActionRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox iaRadioCheckbox, @NonNull ConstraintLayout iaRadioContent,
      @NonNull AppCompatTextView iaSubTitleTv, @NonNull AppCompatTextView iaTitleTv,
      @NonNull ConstraintLayout iaTxtCl) {
    this.rootView = rootView;
    this.iaRadioCheckbox = iaRadioCheckbox;
    this.iaRadioContent = iaRadioContent;
    this.iaSubTitleTv = iaSubTitleTv;
    this.iaTitleTv = iaTitleTv;
    this.iaTxtCl = iaTxtCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching is done by hand below and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_action_radio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // When a lookup returns null, break jumps past the constructor call to the throw, with id
    // naming that view.
    missingId: {
      id = R.id.ia_radio_checkbox;
      CheckBox iaRadioCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (iaRadioCheckbox == null) {
        break missingId;
      }

      // The root layout itself doubles as the radio content container.
      ConstraintLayout iaRadioContent = (ConstraintLayout) rootView;

      // The subtitle is looked up before the title, so if both are missing the error names
      // ian_sub_title_tv.
      id = R.id.ian_sub_title_tv;
      AppCompatTextView iaSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (iaSubTitleTv == null) {
        break missingId;
      }

      id = R.id.ian_title_tv;
      AppCompatTextView iaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (iaTitleTv == null) {
        break missingId;
      }

      id = R.id.ian_txt_cl;
      ConstraintLayout iaTxtCl = ViewBindings.findChildViewById(rootView, id);
      if (iaTxtCl == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout has already failed with ClassCastException at the
      // iaRadioContent cast, after only the checkbox lookup.
      return new ItemActionRadioBinding((ConstraintLayout) rootView, iaRadioCheckbox,
          iaRadioContent, iaSubTitleTv, iaTitleTv, iaTxtCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
