package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one cruise preset list row; all four child views are required.
 */
public final class CruisePresetItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgPic;

  @NonNull
  public final LinearLayoutCompat linCel;

  @NonNull
  public final AppCompatTextView tvName;

  public CruisePresetItemBinding(@NonNull LinearLayoutCompat rootView,
                                 @NonNull AppCompatImageView imgAdd,
                                 @NonNull AppCompatImageView imgPic,
                                 @NonNull LinearLayoutCompat linCel,
                                 @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgPic = imgPic;
    this.linCel = linCel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CruisePresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruisePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first, then added by hand, so bind always gets the row root itself.
    View root = inflater.inflate(R.layout.item_cruise_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruisePresetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the block with id still set to
    // it.
    missingId: {
      id = R.id.img_add;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_pic;
      AppCompatImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.lin_cel;
      LinearLayoutCompat linCel = ViewBindings.findChildViewById(rootView, id);
      if (linCel == null) {
        break missingId;
      }

      // This id comes from another package's R class; the row layout must use that same id or the
      // lookup finds nothing.
      id = cn.smssdk.gui.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The row root must be a LinearLayoutCompat for this cast to succeed.
      return new CruisePresetItemBinding((LinearLayoutCompat) rootView, imgAdd, imgPic, linCel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
