/*
 * Binds the release note screen to final typed fields. The screen is a RelativeLayout root holding
 * current-version and new-version rows and a note text. bind checks each required id below the
 * root and throws, naming the first absent one. The inflate overloads create the layout and then
 * call bind, so both ways of getting an instance apply the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ReleaseNoteMainBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;


   @NonNull
   public final RelativeLayout curVersionRl;


   @NonNull
   public final TextView curVersionTv;


   @NonNull
   public final RelativeLayout newVersionRl;


   @NonNull
   public final TextView newVersionTv;


   @NonNull
   public final TextView releaseNoteTv;

   /**
    * Stores the given views without checks; bind is the path that verifies each one is present.
    */
   public ReleaseNoteMainBinding(@NonNull RelativeLayout rootView,
       @NonNull RelativeLayout curVersionRl, @NonNull TextView curVersionTv,
       @NonNull RelativeLayout newVersionRl, @NonNull TextView newVersionTv,
       @NonNull TextView releaseNoteTv) {
      this.rootView = rootView;
      this.curVersionRl = curVersionRl;
      this.curVersionTv = curVersionTv;
      this.newVersionRl = newVersionRl;
      this.newVersionTv = newVersionTv;
      this.releaseNoteTv = releaseNoteTv;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ReleaseNoteMainBinding bind(@NonNull View view) {
      // id holds the view being looked up so a missing one can be reported by name.
      int id;
      // A break leaves this labeled block with id set to the lookup that failed; the statements
      // after the block turn it into the exception message.
      missingId: {
         id = R.id.cur_version_rl;
         RelativeLayout curVersionRl = ViewBindings.findChildViewById(view, id);
         if (curVersionRl == null) {
            break missingId;
         }

         id = R.id.cur_version_tv;
         TextView curVersionTv = ViewBindings.findChildViewById(view, id);
         if (curVersionTv == null) {
            break missingId;
         }

         id = R.id.new_version_rl;
         RelativeLayout newVersionRl = ViewBindings.findChildViewById(view, id);
         if (newVersionRl == null) {
            break missingId;
         }

         // This id comes from a different resource class than the others. Lookup uses only the
         // integer value, so it must match the id set on the view in release_note_main.
         id = com.torrelia.login.R.id.new_version_tv;
         TextView newVersionTv = ViewBindings.findChildViewById(view, id);
         if (newVersionTv == null) {
            break missingId;
         }

         id = R.id.release_note_tv;
         TextView releaseNoteTv = ViewBindings.findChildViewById(view, id);
         if (releaseNoteTv == null) {
            break missingId;
         }

         // The root is cast to RelativeLayout rather than looked up, so it is never reported as
         // missing; a root of another type fails the cast instead.
         return new ReleaseNoteMainBinding((RelativeLayout) view, curVersionRl, curVersionTv,
             newVersionRl, newVersionTv, releaseNoteTv);
      }
      // getResourceName turns the int back into a package:type/name string for the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ReleaseNoteMainBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout params from a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ReleaseNoteMainBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so the returned root is the layout itself. addView below attaches it
      // only when asked and needs a non-null parent then.
      View root = inflater.inflate(R.layout.release_note_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
