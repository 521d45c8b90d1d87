package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

/**
 * View binding for the two-entry message menu; every listed view is required.
 */
public final class MessageMenuLayoutBinding implements e2.a_2 {
    @c.n0_2
    public final ConstraintLayout root;

    @c.n0_2
    public final View bottomLine;

    @c.n0_2
    public final View line;

    @c.n0_2
    public final LinearLayout menuLayout1;

    @c.n0_2
    public final LinearLayout menuLayout2;

    @c.n0_2
    public final TextView menuName1;

    @c.n0_2
    public final TextView menuName2;

    @c.n0_2
    public final ImageView menuOpenableIcon1;

    @c.n0_2
    public final ImageView menuOpenableIcon2;

    @c.n0_2
    public final View topLine;

    public MessageMenuLayoutBinding(@c.n0_2 ConstraintLayout root, @c.n0_2 View bottomLine,
                                     @c.n0_2 View line, @c.n0_2 LinearLayout menuLayout1,
                                     @c.n0_2 LinearLayout menuLayout2, @c.n0_2 TextView menuName1,
                                     @c.n0_2 TextView menuName2, @c.n0_2 ImageView menuOpenableIcon1,
                                     @c.n0_2 ImageView menuOpenableIcon2, @c.n0_2 View topLine) {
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
    @c.n0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @c.n0_2
    public static MessageMenuLayoutBinding inflate(@c.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @c.n0_2
    public static MessageMenuLayoutBinding inflate(@c.n0_2 LayoutInflater inflater,
                                                   @c.p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached first; passing the parent only supplies layout params.
        View root = inflater.inflate(R.layout.message_menu_layout, parent, false);
        if (attachToParent) {
            // Throws on a null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @c.n0_2
    public static MessageMenuLayoutBinding bind(@c.n0_2 View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is reassigned before each lookup so the
        // error path reports the first one that is absent.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = e2.b_2.a(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            // This id is taken from the base module's resources, not the app's.
            id = com.hm.base.R.id.line;
            View line = e2.b_2.a(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.menu_layout1;
            LinearLayout menuLayout1 = (LinearLayout) e2.b_2.a(rootView, id);
            if (menuLayout1 == null) {
                break missingId;
            }

            id = R.id.menu_layout2;
            LinearLayout menuLayout2 = (LinearLayout) e2.b_2.a(rootView, id);
            if (menuLayout2 == null) {
                break missingId;
            }

            id = R.id.menu_name1;
            TextView menuName1 = (TextView) e2.b_2.a(rootView, id);
            if (menuName1 == null) {
                break missingId;
            }

            id = R.id.menu_name2;
            TextView menuName2 = (TextView) e2.b_2.a(rootView, id);
            if (menuName2 == null) {
                break missingId;
            }

            id = R.id.menu_openable_icon1;
            ImageView menuOpenableIcon1 = (ImageView) e2.b_2.a(rootView, id);
            if (menuOpenableIcon1 == null) {
                break missingId;
            }

            id = R.id.menu_openable_icon2;
            ImageView menuOpenableIcon2 = (ImageView) e2.b_2.a(rootView, id);
            if (menuOpenableIcon2 == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = e2.b_2.a(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast fails.
            return new MessageMenuLayoutBinding((ConstraintLayout) rootView, bottomLine, line, menuLayout1, menuLayout2, menuName1,
                menuName2, menuOpenableIcon1, menuOpenableIcon2, topLine);
        }
        // Reached only when a lookup returned null; the message carries the resource name held in
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
