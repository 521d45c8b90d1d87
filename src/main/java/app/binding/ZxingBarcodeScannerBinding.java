/*
 * Gives typed access to the zxing_barcode_scanner layout: a RelativeLayout root holding one
 * MyBarcodeView. inflate builds the tree detached, optionally adds it to a parent, and calls bind.
 * bind returns an instance only when the scanner view is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.zxing.scanView.MyBarcodeView;
import com.torrelia.login.R;

/**
 * The layout and IDs come from com.torrelia.login.R, not the app R the other bindings use, so
 * resource changes must be made in that module.
 */
public final class ZxingBarcodeScannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as MyBarcodeView from com.torrelia.care.zxing.scanView, so the view under
   * zxing_barcode_surface must be that class or a subclass of it.
   */
  @NonNull
  public final MyBarcodeView barcodeSurface;

  public ZxingBarcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull MyBarcodeView barcodeSurface) {
    this.rootView = rootView;
    this.barcodeSurface = barcodeSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.zxing_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxingBarcodeScannerBinding bind(@NonNull View rootView) {
    // Fails if the required child view is missing.
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      // The generic lookup is cast to MyBarcodeView at assignment, so a view of a different class
      // under this ID throws ClassCastException.
      MyBarcodeView barcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSurface == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws.
      return new ZxingBarcodeScannerBinding((RelativeLayout) rootView, barcodeSurface);
    }
    // With a single lookup, id here is always zxing_barcode_surface.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
