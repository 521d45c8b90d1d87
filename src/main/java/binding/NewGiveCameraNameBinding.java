/*
 * Binds the name-entry screen for a camera: its ScrollView root, an edit text, a next button,
 * prompt texts, a RecyclerView, time zone views and an included title bar. inflate inflates the
 * layout and hands its root to bind, which checks the twelve child ids in a fixed order. The last
 * id belongs to an included layout, so bind wraps that view in a nested BasicTitleLayoutBinding
 * before building this binding. If any id is absent, bind throws NullPointerException naming the
 * first missing one, and no instance is created.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

import app.ui.binding.BasicTitleLayoutBinding;

public final class NewGiveCameraNameBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final AppCompatEditText cameraInput;
    @NonNull
    public final LinearLayout inputNameLayout;
    @NonNull
    public final View line;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView namesCannotContainSpecial;
    @NonNull
    public final Button nextBtn;
    @NonNull
    public final TextView pleaseNameYourDevice;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView timeZone;
    /**
     * A ConstraintLayout Group, a helper that changes the visibility of the views it references
     * together; it is looked up by id like the other fields.
     */
    @NonNull
    public final Group timeZoneGroup;
    @NonNull
    public final TextView timeZoneTitle;
    /**
     * Held as a nested binding rather than a raw view, so callers reach the title bar's children
     * through it.
     */
    @NonNull
    public final BasicTitleLayoutBinding titleLayout;

    public NewGiveCameraNameBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatEditText cameraInput, @NonNull LinearLayout inputNameLayout,
            @NonNull View line, @NonNull View line1, @NonNull TextView namesCannotContainSpecial,
            @NonNull Button nextBtn, @NonNull TextView pleaseNameYourDevice,
            @NonNull RecyclerView recyclerView, @NonNull TextView timeZone,
            @NonNull Group timeZoneGroup, @NonNull TextView timeZoneTitle,
            @NonNull BasicTitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.cameraInput = cameraInput;
        this.inputNameLayout = inputNameLayout;
        this.line = line;
        this.line1 = line1;
        this.namesCannotContainSpecial = namesCannotContainSpecial;
        this.nextBtn = nextBtn;
        this.pleaseNameYourDevice = pleaseNameYourDevice;
        this.recyclerView = recyclerView;
        this.timeZone = timeZone;
        this.timeZoneGroup = timeZoneGroup;
        this.timeZoneTitle = timeZoneTitle;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewGiveCameraNameBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives a detached ScrollView that the caller must attach itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewGiveCameraNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only provides layout parameters; the root is added
        // afterwards only when asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.new_give_camera_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewGiveCameraNameBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with that view's id.
        int id;
        missingId: {
            // Each id is assigned before its lookup, so after a break the error reports the exact
            // missing child.
            id = R.id.camera_input;
            AppCompatEditText cameraInput = ViewBindings.findChildViewById(rootView, id);
            if (cameraInput == null) {
                break missingId;
            }

            id = R.id.input_name_layout;
            LinearLayout inputNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputNameLayout == null) {
                break missingId;
            }

            // Both dividers are typed as plain View, so any view class under line or line1 passes
            // the lookup.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.names_cannot_contain_special;
            TextView namesCannotContainSpecial = ViewBindings.findChildViewById(rootView, id);
            if (namesCannotContainSpecial == null) {
                break missingId;
            }

            id = R.id.next_btn;
            Button nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.please_name_your_device;
            TextView pleaseNameYourDevice = ViewBindings.findChildViewById(rootView, id);
            if (pleaseNameYourDevice == null) {
                break missingId;
            }

            // The list is only located here; its adapter and layout manager are left for the
            // caller to set.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.time_zone;
            TextView timeZone = ViewBindings.findChildViewById(rootView, id);
            if (timeZone == null) {
                break missingId;
            }

            id = R.id.time_zone_group;
            // Group extends View, so the same child lookup finds this helper as it finds ordinary
            // widgets.
            Group timeZoneGroup = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneGroup == null) {
                break missingId;
            }

            id = R.id.time_zone_title;
            TextView timeZoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneTitle == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // The included layout's root carries the id title_layout; it is found as a plain View
            // first so a missing include still reaches the shared error path.
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The nested binding is created before the constructor call, so a returned instance
            // always carries a bound title layout.
            BasicTitleLayoutBinding binding_titleLayout = BasicTitleLayoutBinding.bind(titleLayout);

            // The cast requires the layout's top element to be a ScrollView.
            return new NewGiveCameraNameBinding((ScrollView) rootView, cameraInput, inputNameLayout,
                    line, line1, namesCannotContainSpecial, nextBtn, pleaseNameYourDevice,
                    recyclerView, timeZone, timeZoneGroup, timeZoneTitle, binding_titleLayout);
        }
        // Runs only after a break, when id still holds the first child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
