/*
 * Holds typed references to nine children of the message menu layout under a ConstraintLayout
 * root: two menu entries, each with a container, a name label and an icon, plus three plain views.
 * inflate creates the layout and passes it to bind. bind looks each child up by id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

public final class MessageMenuLayoutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final View bottomLine;

    /**
     * Looked up with an id from the com.hm.base module's R, unlike the other children, which use
     * the app's R.
     */
    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final LinearLayout menuLayout1;

    @androidx.annotation.NonNull
    public final LinearLayout menuLayout2;

    @androidx.annotation.NonNull
    public final TextView menuName1;

    @androidx.annotation.NonNull
    public final TextView menuName2;

    @androidx.annotation.NonNull
    public final ImageView menuOpenableIcon1;

    @androidx.annotation.NonNull
    public final ImageView menuOpenableIcon2;

    @androidx.annotation.NonNull
    public final View topLine;

    /**
     * Only assigns the fields and checks nothing. A caller other than bind must pass real views to
     * keep the NonNull contract.
     */
    public MessageMenuLayoutBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull View bottomLine,
                                     @androidx.annotation.NonNull View line, @androidx.annotation.NonNull LinearLayout menuLayout1,
                                     @androidx.annotation.NonNull LinearLayout menuLayout2, @androidx.annotation.NonNull TextView menuName1,
                                     @androidx.annotation.NonNull TextView menuName2, @androidx.annotation.NonNull ImageView menuOpenableIcon1,
                                     @androidx.annotation.NonNull ImageView menuOpenableIcon2, @androidx.annotation.NonNull View topLine) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.line = line;
        this.menuLayout1 = menuLayout1;
        this.menuLayout2 = menuLayout2;
        this.menuName1 = menuName1;
        this.menuName2 = menuName2;
        this.menuOpenableIcon1 = menuOpenableIcon1;
        this.menuOpenableIcon2 = menuOpenableIcon2;
        this.topLine = topLine;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static MessageMenuLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MessageMenuLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                   @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with false, so it only supplies layout params, and attaching happens
        // through addView below. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.message_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MessageMenuLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first failure. For example, if
        // menu_name2 is absent, the first five children are found, id is set to menu_name2, the
        // break skips the return, and the exception names menu_name2.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            // Uses the base module's R class, so this child must carry that module's line id, not
            // an app id of the same name.
            id = com.hm.base.R.id.line;
            View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.menu_layout1;
            LinearLayout menuLayout1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuLayout1 == null) {
                break missingId;
            }

            id = R.id.menu_layout2;
            LinearLayout menuLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuLayout2 == null) {
                break missingId;
            }

            id = R.id.menu_name1;
            TextView menuName1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuName1 == null) {
                break missingId;
            }

            id = R.id.menu_name2;
            TextView menuName2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuName2 == null) {
                break missingId;
            }

            id = R.id.menu_openable_icon1;
            ImageView menuOpenableIcon1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuOpenableIcon1 == null) {
                break missingId;
            }

            id = R.id.menu_openable_icon2;
            ImageView menuOpenableIcon2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuOpenableIcon2 == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException even when all nine children were found.
            return new MessageMenuLayoutBinding((ConstraintLayout) rootView, bottomLine, line, menuLayout1, menuLayout2, menuName1,
                menuName2, menuOpenableIcon1, menuOpenableIcon2, topLine);
        }
        // getResourceName turns the int id into its package:type/entry name for the message; it
        // throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
