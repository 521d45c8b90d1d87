/*
 * Binds the title bar layout to final typed fields. The layout is a RelativeLayout root with a
 * back area and an option area, each made of a layout, an icon and a label, plus a title text.
 * bind finds these seven children by id in order and throws on the first one absent, naming it.
 * inflate builds the layout, optionally attaches it to a parent and runs bind. Ids and the layout
 * are referenced through three different R classes, and each is used only as its integer value.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.base.R;

public final class StoryTitleBarBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;


   @NonNull
   public final ImageView backIv;


   @NonNull
   public final LinearLayout backLayout;


   @NonNull
   public final TextView backTv;


   @NonNull
   public final ImageView optionIv;


   @NonNull
   public final LinearLayout optionLayout;


   @NonNull
   public final TextView optionTv;


   @NonNull
   public final TextView title;

   /**
    * Stores the given views without checks; bind is the path that verifies each one is present.
    */
   public StoryTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
       @NonNull LinearLayout backLayout, @NonNull TextView backTv, @NonNull ImageView optionIv,
       @NonNull LinearLayout optionLayout, @NonNull TextView optionTv, @NonNull TextView title) {
      this.rootView = rootView;
      this.backIv = backIv;
      this.backLayout = backLayout;
      this.backTv = backTv;
      this.optionIv = optionIv;
      this.optionLayout = optionLayout;
      this.optionTv = optionTv;
      this.title = title;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static StoryTitleBarBinding bind(@NonNull View view) {
      // id holds the view being looked up so a missing one can be reported by name.
      int id;
      // The order below fixes which id is reported. For example, if back_iv and title are both
      // absent, the message names back_iv, because the block breaks at its lookup.
      missingId: {
         id = R.id.back_iv;
         ImageView backIv = ViewBindings.findChildViewById(view, id);
         if (backIv == null) {
            break missingId;
         }

         id = R.id.back_layout;
         LinearLayout backLayout = ViewBindings.findChildViewById(view, id);
         if (backLayout == null) {
            break missingId;
         }

         // back_tv is taken from another module's R class. findChildViewById compares the integer
         // only, so the value must be the one assigned to the view in story_title_bar.
         id = com.torrelia.login.R.id.back_tv;
         TextView backTv = ViewBindings.findChildViewById(view, id);
         if (backTv == null) {
            break missingId;
         }

         // The three option ids share one R class, the same one that supplies the layout in
         // inflate.
         id = com.sqcom.shangqing.R.id.option_iv;
         ImageView optionIv = ViewBindings.findChildViewById(view, id);
         if (optionIv == null) {
            break missingId;
         }

         id = com.sqcom.shangqing.R.id.option_layout;
         LinearLayout optionLayout = ViewBindings.findChildViewById(view, id);
         if (optionLayout == null) {
            break missingId;
         }

         id = com.sqcom.shangqing.R.id.option_tv;
         TextView optionTv = ViewBindings.findChildViewById(view, id);
         if (optionTv == null) {
            break missingId;
         }

         id = R.id.title;
         TextView title = ViewBindings.findChildViewById(view, id);
         if (title == null) {
            break missingId;
         }

         // A root of any type other than RelativeLayout fails this cast with ClassCastException,
         // not the missing-view message.
         return new StoryTitleBarBinding((RelativeLayout) view, backIv, backLayout, backTv, optionIv,
             optionLayout, optionTv, title);
      }
      // The id held at break time is resolved to its resource name for the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static StoryTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static StoryTitleBarBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so the method keeps the inflated root. When attaching,
      // parent must be non-null because addView is called on it.
      View root = inflater.inflate(com.sqcom.shangqing.R.layout.story_title_bar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
