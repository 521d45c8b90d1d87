/*
 * Searches each direct child subtree of a ViewGroup, in index order, for the given id and returns
 * the first match, or null if there is none.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewBindings {

    @Nullable
    public static <T extends View> T findView(View view, @IdRes int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }

        ViewGroup parent = (ViewGroup) view;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // The parent itself is never checked, and a view that is not a ViewGroup returned null
            // above.
            T result = childView.findViewById(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
