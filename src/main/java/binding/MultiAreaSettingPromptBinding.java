/*
 * View binding for mult_area_setting_prompt_layout, a RelativeLayout with three AppCompatTextViews
 * and four AppCompatImageViews. inflate builds the tree and calls bind, which fetches each child
 * by id in a fixed order and stops at the first one that is absent. The constructor only stores
 * the references, so every field is non-null once an instance exists.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiAreaSettingPromptBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView careTitle;

    @NonNull
    public final AppCompatImageView closePrompt;

    @NonNull
    public final AppCompatImageView dividePic1;

    @NonNull
    public final AppCompatImageView dividePic2;

    @NonNull
    public final AppCompatImageView dividePic3;

    @NonNull
    public final AppCompatTextView dragPoint;

    @NonNull
    public final AppCompatTextView regionUncrossable;

    public MultiAreaSettingPromptBinding(@NonNull RelativeLayout rootView,
                                         @NonNull AppCompatTextView careTitle, @NonNull AppCompatImageView closePrompt,
                                         @NonNull AppCompatImageView dividePic1,
                                         @NonNull AppCompatImageView dividePic2,
                                         @NonNull AppCompatImageView dividePic3,
                                         @NonNull AppCompatTextView dragPoint,
                                         @NonNull AppCompatTextView regionUncrossable) {
        this.rootView = rootView;
        this.careTitle = careTitle;
        this.closePrompt = closePrompt;
        this.dividePic1 = dividePic1;
        this.dividePic2 = dividePic2;
        this.dividePic3 = dividePic3;
        this.dragPoint = dragPoint;
        this.regionUncrossable = regionUncrossable;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiAreaSettingPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiAreaSettingPromptBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but does not attach. Attaching happens on the
        // next line, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.mult_area_setting_prompt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiAreaSettingPromptBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the error path after it can still read which
        // lookup failed.
        int id;
        // Lookups run in field order, and a break skips the rest. For example, if divide_pic_2 is
        // absent, id equals R.id.divide_pic_2 at the break, and the dividePic3, dragPoint and
        // regionUncrossable lookups never run. The exception message then names divide_pic_2.
        missingId: {
            id = R.id.care_title_tv;
            // A null result means no view under the root has this id. If a view with the id exists
            // but has another class, the cast throws ClassCastException instead of reaching the
            // error path.
            AppCompatTextView careTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (careTitle == null) {
                break missingId;
            }

            // The field closePrompt is filled from the view with id colose_prompt.
            id = R.id.colose_prompt;
            AppCompatImageView closePrompt = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closePrompt == null) {
                break missingId;
            }

            id = R.id.divide_pic_1;
            AppCompatImageView dividePic1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dividePic1 == null) {
                break missingId;
            }

            id = R.id.divide_pic_2;
            AppCompatImageView dividePic2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dividePic2 == null) {
                break missingId;
            }

            id = R.id.divide_pic_3;
            AppCompatImageView dividePic3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dividePic3 == null) {
                break missingId;
            }

            id = R.id.drag_point;
            AppCompatTextView dragPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dragPoint == null) {
                break missingId;
            }

            id = R.id.region_uncrossable;
            AppCompatTextView regionUncrossable = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (regionUncrossable == null) {
                break missingId;
            }

            // The cast of rootView to RelativeLayout throws ClassCastException if bind receives a
            // root of another type.
            return new MultiAreaSettingPromptBinding((RelativeLayout) rootView, careTitle,
                    closePrompt, dividePic1, dividePic2, dividePic3, dragPoint,
                    regionUncrossable);
        }
        // getResourceName gives the package-qualified resource name, so the message identifies the
        // view by name rather than by its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
