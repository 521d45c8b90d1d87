/*
 * Wraps the area setting prompt layout, whose root is a RelativeLayout, and holds typed references
 * to its seven named child views. Callers either inflate the layout through inflate, which ends in
 * bind, or pass an existing view to bind directly. bind throws a NullPointerException naming the
 * first child id it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AreaSettingPromptBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView careTitleTv;

  @NonNull
  public final AppCompatImageView colosePrompt;

  @NonNull
  public final AppCompatImageView dividePic1;

  @NonNull
  public final AppCompatImageView dividePic2;

  @NonNull
  public final AppCompatImageView dividePic3;

  @NonNull
  public final AppCompatTextView dragPoint;

  @NonNull
  public final AppCompatTextView regionUncrossable;

  /**
   * Only stores references, with no checks of its own; bind is the path that verifies every view
   * exists.
   */
  public AreaSettingPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView careTitleTv, @NonNull AppCompatImageView colosePrompt,
      @NonNull AppCompatImageView dividePic1, @NonNull AppCompatImageView dividePic2,
      @NonNull AppCompatImageView dividePic3, @NonNull AppCompatTextView dragPoint,
      @NonNull AppCompatTextView regionUncrossable) {
    this.rootView = rootView;
    this.careTitleTv = careTitleTv;
    this.colosePrompt = colosePrompt;
    this.dividePic1 = dividePic1;
    this.dividePic2 = dividePic2;
    this.dividePic3 = dividePic3;
    this.dragPoint = dragPoint;
    this.regionUncrossable = regionUncrossable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root.
   */
  @NonNull
  public static AreaSettingPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaSettingPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root layout params from parent;
    // addView then does the attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.area_setting_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaSettingPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // on the view that was not found, and the message after the block names exactly that resource.
    // findChildViewById searches below rootView, not rootView itself. A view with the right id but
    // the wrong class throws ClassCastException rather than breaking.
    missingId: {
      id = R.id.care_title_tv;
      AppCompatTextView careTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (careTitleTv == null) {
        break missingId;
      }

      id = R.id.colose_prompt;
      AppCompatImageView colosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (colosePrompt == null) {
        break missingId;
      }

      id = R.id.divide_pic_1;
      AppCompatImageView dividePic1 = ViewBindings.findChildViewById(rootView, id);
      if (dividePic1 == null) {
        break missingId;
      }

      id = R.id.divide_pic_2;
      AppCompatImageView dividePic2 = ViewBindings.findChildViewById(rootView, id);
      if (dividePic2 == null) {
        break missingId;
      }

      id = R.id.divide_pic_3;
      AppCompatImageView dividePic3 = ViewBindings.findChildViewById(rootView, id);
      if (dividePic3 == null) {
        break missingId;
      }

      id = R.id.drag_point;
      AppCompatTextView dragPoint = ViewBindings.findChildViewById(rootView, id);
      if (dragPoint == null) {
        break missingId;
      }

      id = R.id.region_uncrossable;
      AppCompatTextView regionUncrossable = ViewBindings.findChildViewById(rootView, id);
      if (regionUncrossable == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new AreaSettingPromptBinding((RelativeLayout) rootView, careTitleTv, colosePrompt,
          dividePic1, dividePic2, dividePic3, dragPoint, regionUncrossable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
