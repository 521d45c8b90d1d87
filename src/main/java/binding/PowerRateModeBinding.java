/*
 * Finds and holds the views of the power_rate_mode_layout layout using view binding. These are
 * three RelativeLayout rows, their text and image views, and a cancel text view. inflate builds
 * the views and passes the root to bind. bind resolves each required child by id in a fixed order
 * and constructs the object only when all eight are found; otherwise it throws with the name of
 * the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class PowerRateModeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatImageView ivBlackSelecto;
   @NonNull
   public final TextView tvCancel;
   @NonNull
   public final RelativeLayout layoutCancel;
   @NonNull
   public final AppCompatImageView ivDouble;
   @NonNull
   public final RelativeLayout layoutDouble;
   @NonNull
   public final TextView tvDouble;
   @NonNull
   public final RelativeLayout layoutSingle;
   @NonNull
   public final AppCompatTextView tvSingle;

   public PowerRateModeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivBlackSelecto, @NonNull TextView tvCancel, @NonNull RelativeLayout layoutCancel, @NonNull AppCompatImageView ivDouble, @NonNull RelativeLayout layoutDouble, @NonNull TextView tvDouble, @NonNull RelativeLayout layoutSingle, @NonNull AppCompatTextView tvSingle) {
      this.root = root;
      this.ivBlackSelecto = ivBlackSelecto;
      this.tvCancel = tvCancel;
      this.layoutCancel = layoutCancel;
      this.ivDouble = ivDouble;
      this.layoutDouble = layoutDouble;
      this.tvDouble = tvDouble;
      this.layoutSingle = layoutSingle;
      this.tvSingle = tvSingle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static PowerRateModeBinding inflate(@NonNull LayoutInflater inflater) {
      // Detached inflation; the caller attaches the returned root.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static PowerRateModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflated with attach set to false, so the returned view is the layout's own root. A
      // true attachToParent adds the view afterwards and then needs a non-null parent.
      View root = inflater.inflate(R.layout.power_rate_mode_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static PowerRateModeBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so at the throw it names the lookup that returned
      // null. Example: if the first five views are found but video_double_tv is missing, id equals
      // R.id.video_double_tv when the nested checks fall through.
      int id = R.id.black_selecto_icon_iv;
      // Each cast must match the view's class in the layout; a mismatch throws ClassCastException
      // rather than reaching the missing-view error.
      AppCompatImageView ivBlackSelecto = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivBlackSelecto != null) {
         id = R.id.cancel_btn;
         TextView tvCancel = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (tvCancel != null) {
            id = R.id.cancel_layout;
            RelativeLayout layoutCancel = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (layoutCancel != null) {
               id = R.id.video_double_iv;
               AppCompatImageView ivDouble = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
               if (ivDouble != null) {
                  id = R.id.video_double_layout;
                  RelativeLayout layoutDouble = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                  if (layoutDouble != null) {
                     id = R.id.video_double_tv;
                     TextView tvDouble = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (tvDouble != null) {
                        id = R.id.video_single_layout;
                        RelativeLayout layoutSingle = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (layoutSingle != null) {
                           id = R.id.video_single_tv;
                           AppCompatTextView tvSingle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                           if (tvSingle != null) {
                              // Reached only when all eight lookups succeed, and the root itself
                              // must be a ConstraintLayout for this cast.
                              return new PowerRateModeBinding((ConstraintLayout)rootView, ivBlackSelecto, tvCancel, layoutCancel, ivDouble, layoutDouble, tvDouble, layoutSingle, tvSingle);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Converts the failing numeric id into its resource name, so the NullPointerException
      // message identifies the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
