/*
 * Wraps the activity_capture_one layout in a binding that keeps a typed reference to each of its
 * nine required child views. The layout can be inflated through either inflate overload, which
 * passes the new root to bind; bind can also be called directly on a view that was already
 * inflated. bind looks up each child by ID in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws with the resource name of the first missing ID. The root view
 * must be a ConstraintLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.zxing.scanView.DecoratedBarcodeView;
import com.torrelia.care.zxing.view.ViewfinderView;
import com.sqcom.shangqing.R;

public final class ActivityCaptureOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final ImageView captureExplainIv;

  @NonNull
  public final View captureExplainRoot;

  @NonNull
  public final TextView captureExplainTv;

  @NonNull
  public final ImageView closePage;

  @NonNull
  public final ImageView imageFlashlightTv;

  @NonNull
  public final ImageView imageQrcodeTv;

  @NonNull
  public final TextView noQrcodeBtn;

  @NonNull
  public final ViewfinderView viewfinderView;

  public ActivityCaptureOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull ImageView captureExplainIv,
      @NonNull View captureExplainRoot, @NonNull TextView captureExplainTv,
      @NonNull ImageView closePage, @NonNull ImageView imageFlashlightTv,
      @NonNull ImageView imageQrcodeTv, @NonNull TextView noQrcodeBtn,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.captureExplainIv = captureExplainIv;
    this.captureExplainRoot = captureExplainRoot;
    this.captureExplainTv = captureExplainTv;
    this.closePage = closePage;
    this.imageFlashlightTv = imageFlashlightTv;
    this.imageQrcodeTv = imageQrcodeTv;
    this.noQrcodeBtn = noQrcodeBtn;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true.
    // Inflating with attach set to true would return the parent instead of the layout root.
    // Passing parent still lets the inflater build layout params that suit it. If attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_capture_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureOneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id holding the
    // exact ID that was not found, and the code after the block reads it to build the error
    // message.
    missingId:
    {
      id = R.id.barcodeView;
      // findChildViewById searches the descendants of rootView, so a view is found even when it is
      // nested inside another group.
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.capture_explain_iv;
      ImageView captureExplainIv = ViewBindings.findChildViewById(rootView, id);
      if (captureExplainIv == null) {
        break missingId;
      }

      id = R.id.capture_explain_root;
      View captureExplainRoot = ViewBindings.findChildViewById(rootView, id);
      if (captureExplainRoot == null) {
        break missingId;
      }

      id = R.id.capture_explain_tv;
      TextView captureExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (captureExplainTv == null) {
        break missingId;
      }

      id = R.id.close_page;
      ImageView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.image_flashlight_tv;
      ImageView imageFlashlightTv = ViewBindings.findChildViewById(rootView, id);
      if (imageFlashlightTv == null) {
        break missingId;
      }

      id = R.id.image_qrcode_tv;
      ImageView imageQrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcodeTv == null) {
        break missingId;
      }

      id = R.id.no_qrcode_btn;
      TextView noQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noQrcodeBtn == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is handed a root of another type, for example
      // one from a different layout.
      return new ActivityCaptureOneBinding((ConstraintLayout) rootView, barcodeView, captureExplainIv,
          captureExplainRoot, captureExplainTv, closePage, imageFlashlightTv, imageQrcodeTv,
          noQrcodeBtn, viewfinderView);
    }
    // getResourceName returns the full package:type/entry name of the ID, which makes the message
    // name the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
