/*
 * Builds a view binding for the add-preset dialog. inflate creates the layout, and bind collects
 * its required children into final fields, failing on the first absent one. The layout and most
 * ids come from a fully qualified R, and a few ids come from the imported one, so each lookup
 * succeeds only if the inflated tree gave that view the exact id used here. The lookup order
 * follows the field order, and this fixes which view is reported when several are missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the preset dialog layout with eleven required children.
 */
public final class AddPresetDialogLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there. getRoot returns this same object.
   */
  @NonNull public final ConstraintLayout rootView;

  /**
   * Like every field below, it is non-null once constructed, because bind calls the constructor
   * only after all lookups succeed.
   */
  @NonNull public final TextView cancelBtn;

  @NonNull public final ImageView clearName;

  @NonNull public final View line1;

  @NonNull public final View line2;

  @NonNull public final View line3;

  @NonNull public final RoundedImageView presetImage;

  @NonNull public final TextView presetInputNamePrompt;

  @NonNull public final EditText presetName;

  @NonNull public final LinearLayout presetNameLayout;

  @NonNull public final TextView saveBtn;

  @NonNull public final TextView setWatchPtzTv;

  public AddPresetDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView clearName, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull RoundedImageView presetImage,
      @NonNull TextView presetInputNamePrompt, @NonNull EditText presetName,
      @NonNull LinearLayout presetNameLayout, @NonNull TextView saveBtn,
      @NonNull TextView setWatchPtzTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clearName = clearName;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.presetImage = presetImage;
    this.presetInputNamePrompt = presetInputNamePrompt;
    this.presetName = presetName;
    this.presetNameLayout = presetNameLayout;
    this.saveBtn = saveBtn;
    this.setWatchPtzTv = setWatchPtzTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPresetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPresetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the qualified R, not the imported one. When attachToParent is true,
    // parent must be non-null, because the view is added to it by hand after inflating.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.add_preset_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPresetDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // id is set before each lookup, so on a break it names the first view that was not found, and
    // no later view is checked.
    missingId: {
      // Here R is com.torrelia.login.R because of the import. cancel_btn and line2 resolve through
      // it.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.clear_name;
      ImageView clearName = ViewBindings.findChildViewById(rootView, id);
      if (clearName == null) {
        break missingId;
      }

      // line1 and line3 also use the imported R. From clear_name on, every other id comes from the
      // qualified R.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.preset_image;
      RoundedImageView presetImage = ViewBindings.findChildViewById(rootView, id);
      if (presetImage == null) {
        break missingId;
      }

      // The id constant is spelled preset_input_name_propmt. The lookup depends only on that
      // constant matching the layout's id, not on the field name.
      id = com.sqcom.shangqing.R.id.preset_input_name_propmt;
      TextView presetInputNamePrompt = ViewBindings.findChildViewById(rootView, id);
      if (presetInputNamePrompt == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.preset_name;
      EditText presetName = ViewBindings.findChildViewById(rootView, id);
      if (presetName == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.preset_name_layout;
      LinearLayout presetNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetNameLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.set_watch_ptz_tv;
      TextView setWatchPtzTv = ViewBindings.findChildViewById(rootView, id);
      if (setWatchPtzTv == null) {
        break missingId;
      }

      return new AddPresetDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn, clearName,
          line1, line2, line3, presetImage, presetInputNamePrompt, presetName, presetNameLayout,
          saveBtn, setWatchPtzTv);
    }
    // Turns the failing id into a package:type/entry name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
