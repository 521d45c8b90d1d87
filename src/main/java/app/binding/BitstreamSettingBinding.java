/*
 * Gives typed access to the four child views of the activity_bitstream_setting layout, under a
 * LinearLayout root. Either inflate overload inflates that layout and passes the new root to bind.
 * bind looks up the views by ID in a fixed order and builds the binding only if all four are
 * found. If one is missing, bind throws a NullPointerException naming the first absent ID, so no
 * binding ever holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class BitstreamSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bitstreamHdLayout;

  @NonNull
  public final RelativeLayout bitstreamVgaLayout;

  @NonNull
  public final ToggleButton hdToggle;

  @NonNull
  public final ToggleButton vgaToggle;

  public BitstreamSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bitstreamHdLayout, @NonNull RelativeLayout bitstreamVgaLayout,
      @NonNull ToggleButton hdToggle, @NonNull ToggleButton vgaToggle) {
    // The constructor only stores references; bind is the normal path, because it has already
    // checked that none of the views is null.
    this.rootView = rootView;
    this.bitstreamHdLayout = bitstreamHdLayout;
    this.bitstreamVgaLayout = bitstreamVgaLayout;
    this.hdToggle = hdToggle;
    this.vgaToggle = vgaToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BitstreamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BitstreamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent, and that root is what bind needs. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_bitstream_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BitstreamSettingBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup that fails breaks out of this labeled block, and id still holds the ID that
    // failed. For example, if hd_toggle is missing, the error names hd_toggle and vga_toggle is
    // never searched.
    missingId: {
      id = R.id.bitstream_hd_layout;
      RelativeLayout bitstreamHdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bitstreamHdLayout == null) {
        break missingId;
      }

      id = R.id.bitstream_vga_layout;
      RelativeLayout bitstreamVgaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bitstreamVgaLayout == null) {
        break missingId;
      }

      id = R.id.hd_toggle;
      ToggleButton hdToggle = ViewBindings.findChildViewById(rootView, id);
      if (hdToggle == null) {
        break missingId;
      }

      id = R.id.vga_toggle;
      ToggleButton vgaToggle = ViewBindings.findChildViewById(rootView, id);
      if (vgaToggle == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BitstreamSettingBinding((LinearLayout) rootView, bitstreamHdLayout,
          bitstreamVgaLayout, hdToggle, vgaToggle);
    }
    // Turns the numeric ID into its resource name so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
