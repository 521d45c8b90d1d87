/*
 * Wraps the white_light_time_view_layout panel, a ConstraintLayout that holds a light control row,
 * a lighting switch with a title and tip text, two selectable entries and five separators. The two
 * entries, long bright and timing, each have a text, a container and an icon. Three
 * ConstraintLayout Group helpers let callers show or hide sets of these views together. inflate
 * builds the panel and passes it to bind. bind resolves twenty-one children in a fixed order and
 * throws a NullPointerException naming the first missing id. Every field is therefore filled once
 * the constructor runs, and callers can use any of them without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WhiteLightTimeBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Bound from the id lightControlDescTv; several fields here drop the lightControl or lighting
     * prefix of their ids.
     */
    @NonNull
    public final TextView descTv;

    @NonNull
    public final ImageView enterIv;

    /**
     * A ConstraintLayout Group. Setting its visibility applies the same visibility to every view
     * it references in the layout, so one call toggles a whole set.
     */
    @NonNull
    public final Group lightControlGroup;

    /**
     * Bound from lightControlRoot as a plain View, so any view class may serve here.
     */
    @NonNull
    public final View controlRoot;

    @NonNull
    public final TextView controlTv;

    /**
     * Comes from lighting_content_tips. The cast needs the inflated view to be an
     * AppCompatTextView or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView contentTipsTv;

    /**
     * Comes from lighting_switch and must be a SwitchCompat for bind to succeed.
     */
    @NonNull
    public final SwitchCompat lightingSwitch;

    /**
     * Comes from lighting_title.
     */
    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * The five separators come from the ids line0 through line4 and are kept as plain Views, so
     * their view class can change freely.
     */
    @NonNull
    public final View separator0;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View separator4;

    /**
     * The text of the long_bright_item entry. Its container long_bright_item_layout and icon
     * long_bright_iv follow.
     */
    @NonNull
    public final AppCompatTextView longBrightItem;

    @NonNull
    public final View longBrightItemLayout;

    @NonNull
    public final AppCompatImageView longBrightIv;

    /**
     * The timing entry mirrors the long bright entry: a text, a plain View container and an
     * AppCompatImageView icon.
     */
    @NonNull
    public final AppCompatTextView timingItem;

    @NonNull
    public final View timingItemLayout;

    @NonNull
    public final AppCompatImageView timingIv;

    /**
     * Found under white_light_line_group. Like lightControlGroup, its visibility spreads to the
     * views it references.
     */
    @NonNull
    public final Group whiteLightLineGroup;

    /**
     * Found under white_light_on_time_group, and behaves as a Group in the same way.
     */
    @NonNull
    public final Group whiteLightOnTimeGroup;

    /**
     * bind passes the views in the same order it resolves them, so a new view needs a matching
     * change to the lookup sequence, this parameter list and the field list.
     */
    public WhiteLightTimeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                 @NonNull TextView descTv,
                                 @NonNull ImageView enterIv,
                                 @NonNull Group lightControlGroup,
                                 @NonNull View controlRoot,
                                 @NonNull TextView controlTv,
                                 @NonNull AppCompatTextView contentTipsTv,
                                 @NonNull SwitchCompat lightingSwitch,
                                 @NonNull AppCompatTextView titleTv,
                                 @NonNull View separator0,
                                 @NonNull View separator1,
                                 @NonNull View separator2,
                                 @NonNull View separator3,
                                 @NonNull View separator4,
                                 @NonNull AppCompatTextView longBrightItem,
                                 @NonNull View longBrightItemLayout,
                                 @NonNull AppCompatImageView longBrightIv,
                                 @NonNull AppCompatTextView timingItem,
                                 @NonNull View timingItemLayout,
                                 @NonNull AppCompatImageView timingIv,
                                 @NonNull Group whiteLightLineGroup,
                                 @NonNull Group whiteLightOnTimeGroup) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.enterIv = enterIv;
        this.lightControlGroup = lightControlGroup;
        this.controlRoot = controlRoot;
        this.controlTv = controlTv;
        this.contentTipsTv = contentTipsTv;
        this.lightingSwitch = lightingSwitch;
        this.titleTv = titleTv;
        this.separator0 = separator0;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.longBrightItem = longBrightItem;
        this.longBrightItemLayout = longBrightItemLayout;
        this.longBrightIv = longBrightIv;
        this.timingItem = timingItem;
        this.timingItemLayout = timingItemLayout;
        this.timingIv = timingIv;
        this.whiteLightLineGroup = whiteLightLineGroup;
        this.whiteLightOnTimeGroup = whiteLightOnTimeGroup;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhiteLightTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhiteLightTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The panel is inflated detached with parent supplying layout parameters. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.white_light_time_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhiteLightTimeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. With several views missing, the message names
        // whichever comes first in the sequence below.
        int id;
        missingId: {
            // Lookups go in this order, from lightControlDescTv through white_light_on_time_group.
            // For example, if line2 and timing_iv are both absent, the error names line2.
            id = R.id.lightControlDescTv;
            TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.lightControlEnterIv;
            ImageView enterIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (enterIv == null) {
                break missingId;
            }

            id = R.id.lightControlGroup;
            // Throws ClassCastException if this id resolves to anything other than a
            // ConstraintLayout Group.
            Group lightControlGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (lightControlGroup == null) {
                break missingId;
            }

            id = R.id.lightControlRoot;
            View controlRoot = ViewBindings.findChildViewById(rootView, id);
            if (controlRoot == null) {
                break missingId;
            }

            id = R.id.lightControlTv;
            TextView controlTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (controlTv == null) {
                break missingId;
            }

            id = R.id.lighting_content_tips;
            // The AppCompat casts here and below fail unless the inflated views are those
            // AppCompat types or their subclasses.
            AppCompatTextView contentTipsTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (contentTipsTv == null) {
                break missingId;
            }

            id = R.id.lighting_switch;
            SwitchCompat lightingSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (lightingSwitch == null) {
                break missingId;
            }

            id = R.id.lighting_title;
            AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.line0;
            // Untyped lookups, like these separators and the two item layouts, only fail when the
            // id is absent and never on the view's class.
            View separator0 = ViewBindings.findChildViewById(rootView, id);
            if (separator0 == null) {
                break missingId;
            }

            id = R.id.line1;
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View separator3 = ViewBindings.findChildViewById(rootView, id);
            if (separator3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View separator4 = ViewBindings.findChildViewById(rootView, id);
            if (separator4 == null) {
                break missingId;
            }

            id = R.id.long_bright_item;
            AppCompatTextView longBrightItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (longBrightItem == null) {
                break missingId;
            }

            id = R.id.long_bright_item_layout;
            View longBrightItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (longBrightItemLayout == null) {
                break missingId;
            }

            id = R.id.long_bright_iv;
            AppCompatImageView longBrightIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (longBrightIv == null) {
                break missingId;
            }

            id = R.id.timing_item;
            AppCompatTextView timingItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (timingItem == null) {
                break missingId;
            }

            id = R.id.timing_item_layout;
            View timingItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (timingItemLayout == null) {
                break missingId;
            }

            id = R.id.timing_iv;
            AppCompatImageView timingIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (timingIv == null) {
                break missingId;
            }

            id = R.id.white_light_line_group;
            Group whiteLightLineGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (whiteLightLineGroup == null) {
                break missingId;
            }

            id = R.id.white_light_on_time_group;
            Group whiteLightOnTimeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (whiteLightOnTimeGroup == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the root itself must be a
            // ConstraintLayout or this cast throws.
            return new WhiteLightTimeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, descTv,
                    enterIv, lightControlGroup, controlRoot, controlTv, contentTipsTv, lightingSwitch, titleTv,
                    separator0, separator1, separator2, separator3, separator4, longBrightItem, longBrightItemLayout,
                    longBrightIv, timingItem, timingItemLayout, timingIv, whiteLightLineGroup,
                    whiteLightOnTimeGroup);
        }
        // Converts the numeric id left by the failed lookup into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
