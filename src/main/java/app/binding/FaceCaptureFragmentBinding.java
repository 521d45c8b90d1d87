/*
 * Binds the face_capture_fragment layout: inflate creates the view tree and hands it to bind,
 * which finds ten required child views by id, wraps the title area in its own
 * BaseTitleLayoutBinding, and stores everything in final fields. The layout's root must be a
 * LinearLayout. bind stops at the first view it cannot find and throws with that view's resource
 * name. A caller therefore gets either a binding with every field set or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.BaseTitleLayoutBinding;
import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;

public final class FaceCaptureFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView addSampleTv;
    @NonNull
    public final TextView deleteFaceTitle;
    @NonNull
    public final TextView faceNumber;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nameTitle;
    @NonNull
    public final RoundImageView profilePhotoIv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout renameLayout;
    @NonNull
    public final BaseTitleLayoutBinding titleLayout;
    @NonNull
    public final ImageView toIcon;

    /**
     * The parameter called name is stored in the nameText field; bind passes the view found under
     * R.id.name here.
     */
    public FaceCaptureFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView addSampleTv,
            @NonNull TextView deleteFaceTitle, @NonNull TextView faceNumber, @NonNull TextView name,
            @NonNull TextView nameTitle, @NonNull RoundImageView profilePhotoIv,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout renameLayout,
            @NonNull BaseTitleLayoutBinding titleLayout, @NonNull ImageView toIcon) {
        this.root = rootView;
        this.addSampleTv = addSampleTv;
        this.deleteFaceTitle = deleteFaceTitle;
        this.faceNumber = faceNumber;
        this.nameText = name;
        this.nameTitle = nameTitle;
        this.profilePhotoIv = profilePhotoIv;
        this.recyclerView = recyclerView;
        this.renameLayout = renameLayout;
        this.titleLayout = titleLayout;
        this.toIcon = toIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FaceCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaceCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself rather than the
        // parent, which the cast and lookups in bind rely on; addView then attaches it only on
        // request.
        View root = inflater.inflate(R.layout.face_capture_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaceCaptureFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block to the single error path below;
        // reaching the return means all ten views were found.
        missingId: {
            id = R.id.add_sample_tv;
            TextView addSampleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addSampleTv == null) {
                break missingId;
            }

            id = R.id.delete_face_title;
            TextView deleteFaceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteFaceTitle == null) {
                break missingId;
            }

            id = R.id.face_number;
            TextView faceNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (faceNumber == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_title;
            TextView nameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }

            id = R.id.profile_photo_iv;
            RoundImageView profilePhotoIv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoIv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rename_layout;
            RelativeLayout renameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (renameLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // Looked up as a plain View because the binding below works on it as its own root.
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // Lookups under the title view are done by BaseTitleLayoutBinding.bind, outside this
            // block's error path.
            BaseTitleLayoutBinding titleLayoutBinding = BaseTitleLayoutBinding.bind(titleLayout);

            id = R.id.to_icon;
            ImageView toIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toIcon == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout; any other type
            // fails with ClassCastException.
            return new FaceCaptureFragmentBinding((LinearLayout) rootView, addSampleTv,
                    deleteFaceTitle, faceNumber, name, nameTitle, profilePhotoIv, recyclerView,
                    renameLayout, titleLayoutBinding, toIcon);
        }
        // id still holds the id that came back null, because each step sets id before its lookup;
        // e.g. if to_icon is absent, the message names to_icon and all earlier views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
