/*
 * Finds and holds the views of the doorbell_video_play_status_layout layout using view binding,
 * with no data-binding variables. inflate creates the views and hands the root to bind. bind looks
 * up each required child by id and builds the object, or throws if any child is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DoorbellVideoPlayStatusLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final LinearLayout llFirst;
   @NonNull
   public final LinearLayout llSecond;
   @NonNull
   public final ImageView ivImage;
   @NonNull
   public final TextView tvFirst;
   @NonNull
   public final TextView tvSecond;

   public DoorbellVideoPlayStatusLayoutBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond, @NonNull ImageView ivImage, @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
      this.root = root;
      this.llFirst = llFirst;
      this.llSecond = llSecond;
      this.ivImage = ivImage;
      this.tvFirst = tvFirst;
      this.tvSecond = tvSecond;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static DoorbellVideoPlayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Detached inflation: with no parent, the root's layout params from the XML are not applied.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DoorbellVideoPlayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attach set to false so bind always receives the layout's own root, and
      // attaching is done separately below. When attachToParent is true, parent must be non-null,
      // or addView throws NullPointerException.
      View root = inflater.inflate(R.layout.doorbell_video_play_status_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static DoorbellVideoPlayStatusLayoutBinding bind(@NonNull View rootView) {
      // The id variable is updated before every lookup, so when a lookup returns null it still
      // holds that view's id for the error message. Example: if video_loading_layout is found but
      // video_loading_link_faild is not, id is R.id.video_loading_link_faild when control reaches
      // the throw.
      int id = R.id.video_loading_layout;
      // findChildViewById searches the views under rootView, not rootView itself.
      LinearLayout llFirst = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llFirst != null) {
         id = R.id.video_loading_link_faild;
         LinearLayout llSecond = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (llSecond != null) {
            id = R.id.video_loading_link_faild_iv;
            ImageView ivImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivImage != null) {
               id = R.id.video_loading_link_faild_tv;
               TextView tvFirst = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (tvFirst != null) {
                  id = R.id.video_play_status_tv;
                  TextView tvSecond = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (tvSecond != null) {
                     // The root must be a ConstraintLayout, or this cast throws
                     // ClassCastException.
                     return new DoorbellVideoPlayStatusLayoutBinding((ConstraintLayout)rootView, llFirst, llSecond, ivImage, tvFirst, tvSecond);
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
