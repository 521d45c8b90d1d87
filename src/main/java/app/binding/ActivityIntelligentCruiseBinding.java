/*
 * Wraps the cruise screen layout, whose root is a NestedScrollView, and holds direct references to
 * its event list and three CruiseCardView children. A caller gets an instance in one of two ways:
 * inflate builds the view tree and passes its root to bind, or the caller passes an existing root
 * to bind directly. bind looks each child up by id and throws, naming the first one it cannot
 * find. All fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.main.cruiseview.CruiseCardView;
import com.sqcom.shangqing.R;

public final class ActivityIntelligentCruiseBinding implements ViewBinding {
   @NonNull
   public final NestedScrollView rootView;


   @NonNull
   public final RecyclerView recyclerEvent;


   /**
    * Same object as rootView: bind passes the root view for both fields, because the root itself
    * is the scroll view.
    */
   @NonNull
   public final NestedScrollView scrollView;


   @NonNull
   public final CruiseCardView taskView;


   @NonNull
   public final CruiseCardView timeView;


   @NonNull
   public final CruiseCardView trackView;

   public ActivityIntelligentCruiseBinding(@NonNull NestedScrollView rootView,
       @NonNull RecyclerView recyclerEvent, @NonNull NestedScrollView scrollView,
       @NonNull CruiseCardView taskView, @NonNull CruiseCardView timeView,
       @NonNull CruiseCardView trackView) {
      this.rootView = rootView;
      this.recyclerEvent = recyclerEvent;
      this.scrollView = scrollView;
      this.taskView = taskView;
      this.timeView = timeView;
      this.trackView = trackView;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityIntelligentCruiseBinding bind(@NonNull View view) {
      // id holds the view being looked up so a missing one can be reported by name.
      int id;
      // Each failed lookup breaks out of this block with id still holding the id that failed, so
      // the code after the block can report that one view. Only a full run reaches the return.
      missingId: {
         id = R.id.recycler_event;
         RecyclerView recyclerEvent = ViewBindings.findChildViewById(view, id);
         if (recyclerEvent == null) {
            break missingId;
         }
         // The root is cast rather than looked up, so a root that is not a NestedScrollView throws
         // ClassCastException here.
         NestedScrollView scrollView = (NestedScrollView) view;

         id = R.id.task_view;
         CruiseCardView taskView = ViewBindings.findChildViewById(view, id);
         if (taskView == null) {
            break missingId;
         }

         id = R.id.time_view;
         CruiseCardView timeView = ViewBindings.findChildViewById(view, id);
         if (timeView == null) {
            break missingId;
         }

         id = R.id.track_view;
         CruiseCardView trackView = ViewBindings.findChildViewById(view, id);
         if (trackView == null) {
            break missingId;
         }

         return new ActivityIntelligentCruiseBinding((NestedScrollView) view, recyclerEvent,
             scrollView, taskView, timeView, trackView);
      }
      // getResourceName yields the full resource name. For example, a missing task_view gives a
      // string of the form package:id/task_view.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityIntelligentCruiseBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityIntelligentCruiseBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false lets parent supply layout params while keeping the
      // inflated view, not the parent, as the returned root. addView then attaches it when asked,
      // which needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_intelligent_cruise, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
