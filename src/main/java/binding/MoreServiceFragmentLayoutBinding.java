/*
 * Binds the more-service fragment layout, whose only required child is a RecyclerView, as a view
 * binding. inflate never lets the inflater attach, adds the root to parent itself when asked, and
 * hands the root to bind. bind looks up the list by id and throws a NullPointerException naming
 * the id if it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class MoreServiceFragmentLayoutBinding implements ViewBinding {
      @NonNull
      public final ConstraintLayout rootView;

      @NonNull
      public final RecyclerView moreServiceList;

      public MoreServiceFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView moreServiceList) {
            this.rootView = rootView;
            this.moreServiceList = moreServiceList;
      }

      @Override
      @NonNull
      public ConstraintLayout getRoot() {
            return rootView;
      }

      @NonNull
      public static MoreServiceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
      }

      @NonNull
      public static MoreServiceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
            // Passing false keeps the returned view the layout's own root. With attachToParent
            // true, parent must not be null, since addView is then called on it.
            View root = inflater.inflate(R.layout.more_service_fragment_layout, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      @NonNull
      public static MoreServiceFragmentLayoutBinding bind(@NonNull View rootView) {
            // On a missing view the block is left with id holding that view's id.
            int id;
            missingId:
            {
                  id = R.id.more_service_list;
                  RecyclerView moreServiceList = ViewBindings.findChildViewById(rootView, id);
                  if (moreServiceList == null) {
                        break missingId;
                  }

                  // The view given to bind must be a ConstraintLayout, or the cast throws
                  // ClassCastException.
                  return new MoreServiceFragmentLayoutBinding((ConstraintLayout) rootView, moreServiceList);
            }
            // The numeric id is turned into its resource name so the error message names the
            // missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
