/*
 * Looks up the nine child views of one list-item layout by id and holds them, together with the
 * root ConstraintLayout, in final public fields, so callers can reach each view without searching
 * again. Both inflate overloads end in bind. Bind does all lookups in a fixed order. It either
 * builds the holder with every view present or throws, naming the first id it could not find. The
 * holder keeps no other state and is built once per inflated or existing root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds all View objects for the corresponding layout resource file.
 *
 * @see ViewBinding
 */
public final class BroadcastContentItemBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat addLayout;

    @NonNull
    public final View addLine;

    @NonNull
    public final AppCompatTextView fileSizeTv;

    @NonNull
    public final View line1;

    @NonNull
    public final AppCompatImageView selectIcon;

    @NonNull
    public final LinearLayoutCompat soundInfoLayout;

    @NonNull
    public final AppCompatTextView soundNameTv;

    @NonNull
    public final AppCompatImageView soundSettingTv;

    @NonNull
    public final AppCompatTextView soundTitleTv;

    /**
     * Only stores the references and performs no lookups or checks, so any caller other than bind
     * must supply matching views itself.
     */
    public BroadcastContentItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull LinearLayoutCompat addLayout, @NonNull View addLine,
                                        @NonNull AppCompatTextView fileSizeTv, @NonNull View line1,
                                        @NonNull AppCompatImageView selectIcon,
                                        @NonNull LinearLayoutCompat soundInfoLayout,
                                        @NonNull AppCompatTextView soundNameTv,
                                        @NonNull AppCompatImageView soundSettingTv,
                                        @NonNull AppCompatTextView soundTitleTv) {
        this.rootView = rootView;
        this.addLayout = addLayout;
        this.addLine = addLine;
        this.fileSizeTv = fileSizeTv;
        this.line1 = line1;
        this.selectIcon = selectIcon;
        this.soundInfoLayout = soundInfoLayout;
        this.soundNameTv = soundNameTv;
        this.soundSettingTv = soundSettingTv;
        this.soundTitleTv = soundTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BroadcastContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BroadcastContentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root rather
        // than the parent. Attaching is then done by hand below, and bind receives the layout root
        // in both cases.
        View root = inflater.inflate(R.layout.broadcast_content_item_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BroadcastContentItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. It is set before each lookup so that, when a view is
        // missing, the exception below reports exactly that id.
        int id;
        missingId: {
            id = R.id.add_layout;
            // findChildViewById searches the children of rootView. The cast throws
            // ClassCastException if the view with this id has another type.
            LinearLayoutCompat addLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (addLayout != null) {
                id = R.id.add_line;
                View addLine = ViewBindings.findChildViewById(rootView, id);
                if (addLine != null) {
                    id = R.id.file_size_tv;
                    AppCompatTextView fileSizeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (fileSizeTv != null) {
                        id = R.id.line1;
                        View line1 = ViewBindings.findChildViewById(rootView, id);
                        if (line1 != null) {
                            id = R.id.select_icon;
                            AppCompatImageView selectIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (selectIcon != null) {
                                id = R.id.sound_info_layout;
                                LinearLayoutCompat soundInfoLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                if (soundInfoLayout != null) {
                                    id = R.id.sound_name_tv;
                                    AppCompatTextView soundNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (soundNameTv != null) {
                                        id = R.id.sound_setting_tv;
                                        AppCompatImageView soundSettingTv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (soundSettingTv != null) {
                                            id = R.id.sound_title_tv;
                                            AppCompatTextView soundTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (soundTitleTv != null) {
                                                // Reached only when all nine lookups succeeded;
                                                // rootView must itself be a ConstraintLayout or this
                                                // cast throws.
                                                return new BroadcastContentItemBinding((ConstraintLayout) rootView, addLayout, addLine, fileSizeTv, line1, selectIcon, soundInfoLayout, soundNameTv, soundSettingTv, soundTitleTv);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null lookup falls through the nested ifs to here, leaving the labeled block with
            // id still naming the view that failed.
            break missingId;
        }
        // getResourceName turns the id into its full resource name, for example
        // <package>:id/add_line when the second lookup is the one that fails.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
