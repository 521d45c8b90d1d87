/*
 * Binds the views of R.layout.share_transfer_activity to typed fields. These are three plain Views
 * named line1 to line3, a heading text, and for each of the share and transfer options a container
 * View with an icon and a text. inflate builds the tree and hands its root to bind, and bind can
 * also wrap a root that was inflated elsewhere. bind checks ten children in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws with the resource name of
 * the first missing ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareTransferActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView operationsSelectedText;

  /**
   * Typed only as View, so callers get just the base View API from it. The option's icon and text
   * are separate fields, looked up from the root rather than from this view.
   */
  @NonNull
  public final View shareDeviceLayout;

  @NonNull
  public final ImageView shareDeviceIcon;

  @NonNull
  public final TextView shareDeviceText;

  /**
   * Like shareDeviceLayout, this is a plain View, and its icon and text are bound separately
   * below.
   */
  @NonNull
  public final View transferDeviceLayout;

  @NonNull
  public final ImageView transferDeviceIcon;

  @NonNull
  public final TextView transferDeviceText;

  /**
   * The ten views are passed positionally. The four plain View parameters, and the pairs of
   * ImageViews and of TextViews, can be swapped without a compile error, so argument order must
   * match field meaning.
   */
  public ShareTransferActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView operationsSelectedText,
      @NonNull View shareDeviceLayout, @NonNull ImageView shareDeviceIcon,
      @NonNull TextView shareDeviceText, @NonNull View transferDeviceLayout,
      @NonNull ImageView transferDeviceIcon, @NonNull TextView transferDeviceText) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.operationsSelectedText = operationsSelectedText;
    this.shareDeviceLayout = shareDeviceLayout;
    this.shareDeviceIcon = shareDeviceIcon;
    this.shareDeviceText = shareDeviceText;
    this.transferDeviceLayout = transferDeviceLayout;
    this.transferDeviceIcon = transferDeviceIcon;
    this.transferDeviceText = transferDeviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTransferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTransferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the inflater returns the layout root for bind; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.share_transfer_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTransferActivityBinding bind(@NonNull View rootView) {
    // Carries the ID being looked up, so after a break it names the missing view.
    int id;
    // Each null lookup jumps past the return to the error path. With the checks in this order, a
    // layout missing both line2 and transfer_device_text reports only line2.
    missingId: {
      id = R.id.line1;
      // findChildViewById searches the views beneath rootView, so these views need not be its
      // direct children.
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

      id = R.id.operations_you_have_selected;
      TextView operationsSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (operationsSelectedText == null) {
        break missingId;
      }

      id = R.id.share_device;
      View shareDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceLayout == null) {
        break missingId;
      }

      id = R.id.share_device_icon;
      ImageView shareDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceIcon == null) {
        break missingId;
      }

      id = R.id.share_device_text;
      TextView shareDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceText == null) {
        break missingId;
      }

      id = R.id.transfer_device;
      View transferDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferDeviceLayout == null) {
        break missingId;
      }

      id = R.id.transfer_device_icon;
      ImageView transferDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferDeviceIcon == null) {
        break missingId;
      }

      id = R.id.transfer_device_text;
      TextView transferDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (transferDeviceText == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ShareTransferActivityBinding((ConstraintLayout) rootView, line1, line2, line3,
          operationsSelectedText, shareDeviceLayout, shareDeviceIcon, shareDeviceText,
          transferDeviceLayout, transferDeviceIcon, transferDeviceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as soon as bind runs, as a NullPointerException carrying the
    // readable resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
