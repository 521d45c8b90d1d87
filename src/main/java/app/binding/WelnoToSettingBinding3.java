/*
 * Turns the new_multi_light_setting layout, rooted in a ScrollView, into a binding of 40 public
 * final view fields plus the root. inflate creates the tree and passes it to bind. bind searches
 * the root's descendants for each id in the same order as the fields, stops at the first one
 * absent and throws a NullPointerException naming it; otherwise it hands every found view to the
 * constructor. Ids come from two R classes, the imported one and a second one written out in full,
 * and each must resolve to a view inside the one tree being bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class WelnoToSettingBinding3 implements ViewBinding {
    /**
     * Returned by getRoot. Every other field was found among its descendants, so all of them live
     * inside this tree.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView addText;

    /**
     * A ConstraintLayout Group is a helper view whose visibility is applied to the views it
     * references. Visibility set directly on those views can therefore be overwritten by the group
     * on the next layout pass.
     */
    @NonNull
    public final Group addedGroup;

    @NonNull
    public final ImageView addedIcon;

    @NonNull
    public final View addedView;

    @NonNull
    public final TextView customTimePeriod;

    @NonNull
    public final TextView customTimePeriodContent;

    @NonNull
    public final ImageView customTimePeriodIv;

    /**
     * The line and view fields, like addedView and the two timeSlot views, are plain View, so bind
     * only checks that something with each id exists, not what kind of view it is.
     */
    @NonNull
    public final View line1;

    /**
     * Fields are sorted by name compared as strings, so line10 and line11 come before line5. The
     * constructor and the call in bind follow this same order.
     */
    @NonNull
    public final View line10;

    @NonNull
    public final View line11;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final View line7;

    @NonNull
    public final View line8;

    @NonNull
    public final View line9;

    @NonNull
    public final ImageView newLightAutoIv;

    @NonNull
    public final ImageView newLightIrIv;

    @NonNull
    public final TextView textView0;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    /**
     * Placed after textView12 by the same string ordering that puts line10 before line5.
     */
    @NonNull
    public final TextView textView9;

    @NonNull
    public final Group time1Group;

    @NonNull
    public final Group time2Group;

    /**
     * timeSlot1 and timeSlot2 each head a parallel set of six views: a View, a CheckBox, two
     * LinearLayouts and two TextViews. bind requires both sets to be present.
     */
    @NonNull
    public final View timeSlot1;

    @NonNull
    public final CheckBox timeSlot1Checked;

    @NonNull
    public final LinearLayout timeSlot1CheckedLayout;

    @NonNull
    public final LinearLayout timeSlot1Layout;

    @NonNull
    public final TextView timeSlot1Time;

    @NonNull
    public final TextView timeSlot1Week;

    @NonNull
    public final View timeSlot2;

    @NonNull
    public final CheckBox timeSlot2Checked;

    @NonNull
    public final LinearLayout timeSlot2CheckedLayout;

    @NonNull
    public final LinearLayout timeSlot2Layout;

    @NonNull
    public final TextView timeSlot2Time;

    @NonNull
    public final TextView timeSlot2Week;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @NonNull
    public final View view7;

    /**
     * Like the other three Group fields, showing or hiding this group is passed on to the views it
     * references.
     */
    @NonNull
    public final Group whiteLightOnTimeGroup;

    /**
     * Receives the root and the 40 views positionally in field order and only stores them.
     * Fourteen parameters are plain View and several more share TextView, ImageView or
     * LinearLayout, so an argument swapped in bind would still compile and attach the wrong view
     * to a field.
     */
    public WelnoToSettingBinding3(@NonNull ScrollView rootView, @NonNull TextView addText,
            @NonNull Group addedGroup, @NonNull ImageView addedIcon, @NonNull View addedView,
            @NonNull TextView customTimePeriod, @NonNull TextView customTimePeriodContent,
            @NonNull ImageView customTimePeriodIv, @NonNull View line1, @NonNull View line10,
            @NonNull View line11, @NonNull View line5, @NonNull View line6, @NonNull View line7,
            @NonNull View line8, @NonNull View line9, @NonNull ImageView newLightAutoIv,
            @NonNull ImageView newLightIrIv, @NonNull TextView textView0,
            @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull TextView textView9, @NonNull Group time1Group, @NonNull Group time2Group,
            @NonNull View timeSlot1, @NonNull CheckBox timeSlot1Checked,
            @NonNull LinearLayout timeSlot1CheckedLayout, @NonNull LinearLayout timeSlot1Layout,
            @NonNull TextView timeSlot1Time, @NonNull TextView timeSlot1Week,
            @NonNull View timeSlot2, @NonNull CheckBox timeSlot2Checked,
            @NonNull LinearLayout timeSlot2CheckedLayout, @NonNull LinearLayout timeSlot2Layout,
            @NonNull TextView timeSlot2Time, @NonNull TextView timeSlot2Week, @NonNull View view5,
            @NonNull View view6, @NonNull View view7, @NonNull Group whiteLightOnTimeGroup) {
        this.rootView = rootView;
        this.addText = addText;
        this.addedGroup = addedGroup;
        this.addedIcon = addedIcon;
        this.addedView = addedView;
        this.customTimePeriod = customTimePeriod;
        this.customTimePeriodContent = customTimePeriodContent;
        this.customTimePeriodIv = customTimePeriodIv;
        this.line1 = line1;
        this.line10 = line10;
        this.line11 = line11;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.line9 = line9;
        this.newLightAutoIv = newLightAutoIv;
        this.newLightIrIv = newLightIrIv;
        this.textView0 = textView0;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView9 = textView9;
        this.time1Group = time1Group;
        this.time2Group = time2Group;
        this.timeSlot1 = timeSlot1;
        this.timeSlot1Checked = timeSlot1Checked;
        this.timeSlot1CheckedLayout = timeSlot1CheckedLayout;
        this.timeSlot1Layout = timeSlot1Layout;
        this.timeSlot1Time = timeSlot1Time;
        this.timeSlot1Week = timeSlot1Week;
        this.timeSlot2 = timeSlot2;
        this.timeSlot2Checked = timeSlot2Checked;
        this.timeSlot2CheckedLayout = timeSlot2CheckedLayout;
        this.timeSlot2Layout = timeSlot2Layout;
        this.timeSlot2Time = timeSlot2Time;
        this.timeSlot2Week = timeSlot2Week;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.whiteLightOnTimeGroup = whiteLightOnTimeGroup;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers can use ScrollView methods on
     * the root without a cast.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static WelnoToSettingBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params from a container, so the root's own
        // layout attributes are not applied until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelnoToSettingBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params matching the parent's type.
        // Attaching is left to addView below, so the method returns the binding rather than the
        // parent. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.new_multi_light_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelnoToSettingBinding3 bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Every step sets id before searching, so a break leaves id at the view that was not
        // found. Example: if the first 23 lookups succeed and time_2_group is absent, id equals
        // R.id.time_2_group when control leaves the block, and the 16 later lookups never run.
        missingId: {
            id = R.id.add_text;
            TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.added_group;
            Group addedGroup = ViewBindings.findChildViewById(rootView, id);
            if (addedGroup == null) {
                break missingId;
            }

            id = R.id.added_icon;
            ImageView addedIcon = ViewBindings.findChildViewById(rootView, id);
            if (addedIcon == null) {
                break missingId;
            }

            // From here most ids come from the second R class, mixed lookup by lookup with the
            // imported one. Whichever class names an id, bind succeeds only if a view with that id
            // sits under this root.
            id = com.torrelia.login.R.id.added_view;
            View addedView = ViewBindings.findChildViewById(rootView, id);
            if (addedView == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.custom_time_period;
            TextView customTimePeriod = ViewBindings.findChildViewById(rootView, id);
            if (customTimePeriod == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.custom_time_period_content;
            TextView customTimePeriodContent = ViewBindings.findChildViewById(rootView, id);
            if (customTimePeriodContent == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.custom_time_period_iv;
            ImageView customTimePeriodIv = ViewBindings.findChildViewById(rootView, id);
            if (customTimePeriodIv == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line10;
            View line10 = ViewBindings.findChildViewById(rootView, id);
            if (line10 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line11;
            View line11 = ViewBindings.findChildViewById(rootView, id);
            if (line11 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line6;
            View line6 = ViewBindings.findChildViewById(rootView, id);
            if (line6 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line7;
            View line7 = ViewBindings.findChildViewById(rootView, id);
            if (line7 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line8;
            View line8 = ViewBindings.findChildViewById(rootView, id);
            if (line8 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line9;
            View line9 = ViewBindings.findChildViewById(rootView, id);
            if (line9 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.new_light_auto_iv;
            ImageView newLightAutoIv = ViewBindings.findChildViewById(rootView, id);
            if (newLightAutoIv == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.new_light_ir_iv;
            ImageView newLightIrIv = ViewBindings.findChildViewById(rootView, id);
            if (newLightIrIv == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.textView0;
            TextView textView0 = ViewBindings.findChildViewById(rootView, id);
            if (textView0 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.time_1_group;
            Group time1Group = ViewBindings.findChildViewById(rootView, id);
            if (time1Group == null) {
                break missingId;
            }

            // time_2_group and all time_slot_2 ids are read from the imported R, while the
            // time_slot_1 ids above come from the second R class.
            id = R.id.time_2_group;
            Group time2Group = ViewBindings.findChildViewById(rootView, id);
            if (time2Group == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.time_slot_1;
            View timeSlot1 = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot1 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.time_slot_1_checked;
            // The generic findChildViewById result is cast by this assignment. A view under this
            // id that is not a CheckBox throws ClassCastException rather than being reported as
            // missing.
            CheckBox timeSlot1Checked = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot1Checked == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.time_slot_1_checked_layout;
            LinearLayout timeSlot1CheckedLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot1CheckedLayout == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.time_slot_1_layout;
            LinearLayout timeSlot1Layout = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot1Layout == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.time_slot_1_time;
            TextView timeSlot1Time = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot1Time == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.time_slot_1_week;
            TextView timeSlot1Week = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot1Week == null) {
                break missingId;
            }

            id = R.id.time_slot_2;
            View timeSlot2 = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot2 == null) {
                break missingId;
            }

            id = R.id.time_slot_2_checked;
            CheckBox timeSlot2Checked = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot2Checked == null) {
                break missingId;
            }

            id = R.id.time_slot_2_checked_layout;
            LinearLayout timeSlot2CheckedLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot2CheckedLayout == null) {
                break missingId;
            }

            id = R.id.time_slot_2_layout;
            LinearLayout timeSlot2Layout = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot2Layout == null) {
                break missingId;
            }

            id = R.id.time_slot_2_time;
            TextView timeSlot2Time = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot2Time == null) {
                break missingId;
            }

            id = R.id.time_slot_2_week;
            TextView timeSlot2Week = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot2Week == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            // The last of the 40 lookups; getting past this check means every view was found and
            // the constructor is called next.
            id = com.torrelia.login.R.id.white_light_on_time_group;
            Group whiteLightOnTimeGroup = ViewBindings.findChildViewById(rootView, id);
            if (whiteLightOnTimeGroup == null) {
                break missingId;
            }

            // Arguments match the constructor order exactly. The ScrollView cast still throws
            // ClassCastException if bind was given a tree with another root type, even after every
            // child was found.
            return new WelnoToSettingBinding3((ScrollView) rootView, addText, addedGroup,
                    addedIcon, addedView, customTimePeriod, customTimePeriodContent,
                    customTimePeriodIv, line1, line10, line11, line5, line6, line7, line8, line9,
                    newLightAutoIv, newLightIrIv, textView0, textView10, textView11, textView12,
                    textView9, time1Group, time2Group, timeSlot1, timeSlot1Checked,
                    timeSlot1CheckedLayout, timeSlot1Layout, timeSlot1Time, timeSlot1Week,
                    timeSlot2, timeSlot2Checked, timeSlot2CheckedLayout, timeSlot2Layout,
                    timeSlot2Time, timeSlot2Week, view5, view6, view7, whiteLightOnTimeGroup);
        }
        // The message uses the resource name of the last id written. In the example above it is a
        // name ending in id/time_2_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
