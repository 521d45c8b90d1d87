/*
 * Resolves data-binding classes for this module's layouts in both directions. getDataBinder turns
 * a layout resource id into a local number from 1 to 39 through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the one string expected for that layout, and constructs the matching
 * binding; getLayoutId maps such a tag string back to the resource id through InnerLayoutIdLookup.
 * Ids and tags not listed give null or 0 rather than an error, while a listed id whose view has a
 * missing or different tag throws. The constants, the lookup, the switch and the tag map must all
 * name the same layouts.
 */
package com.torrelia.care.viewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.HelpAndFeedbackFragmentBindingImpl;
import app.binding.DeviceConfigPanelBinding;
import app.binding.DevicePositionBinding;
import app.binding.DeviceSettingBinding;
import app.binding.ResetDeviceTypeBinding;
import protection.ui.ActivityKeyProtectionBindingImpl;
import protection.ui.InitButtonBindingImpl;
import protection.ui.ItemLayoutBindingImpl;
import protection.ui.ProtectionActivityBindingImpl;
import protection.ui.SceneItemBindingImpl;

/**
 * Maps the app module's data-bound layouts (by layout id and the "layout/..._0" tag on their root)
 * to their binding classes; the modules' own layouts are left to their mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as a layout it does not handle. Each number must be unique and must
     * appear once in the static lookup and once as a switch case; a new layout would take the next
     * number, 40.
     */
    private static final int LAYOUT_PROTECTIONACTIVITY = 1;
    private static final int LAYOUT_PROTECTIONALARMITEMLAYOUT = 2;
    private static final int LAYOUT_PROTECTIONINITBUTTON = 3;
    private static final int LAYOUT_PROTECTIONITEMLAYOUT = 4;
    private static final int LAYOUT_AKEYPROTECTIONACTIVITY = 5;
    private static final int LAYOUT_LIVEVIDEOMAIN = 6;
    private static final int LAYOUT_RECORDORCAPTUREPROMPTLIVELAYOUT = 7;
    private static final int LAYOUT_LIVEVIDEOMIDDLECTRLPANEL = 8;
    private static final int LAYOUT_LIVEVIDEOBOTTOMMEDIACTRLPANEL = 9;
    private static final int LAYOUT_LIVEVIDEOBOTTOMPTZCTRLPANEL = 10;
    private static final int LAYOUT_LIVEVIDEOLANDCONTROLLAYOUT = 11;
    private static final int LAYOUT_INFRAREDSETTING = 12;
    private static final int LAYOUT_LIGHTSETTING = 13;
    private static final int LAYOUT_WEAKALARMMAIN = 14;
    private static final int LAYOUT_GROUPLIVEVIDEOMAIN = 15;
    private static final int LAYOUT_ONEVIDEOLAYOUT = 16;
    private static final int LAYOUT_TWOVIDEOLAYOUT = 17;
    private static final int LAYOUT_THREEVIDEOLAYOUT = 18;
    private static final int LAYOUT_FOURVIDEOLAYOUT = 19;
    private static final int LAYOUT_GROUPLIVEVIDEOMIDDLECTRLPANEL = 20;
    private static final int LAYOUT_HELPANDFEEDBACKFRAGMENT = 21;
    private static final int LAYOUT_NEWQRADDMAIN = 22;
    private static final int LAYOUT_DEVICECONFIGMAIN = 23;
    private static final int LAYOUT_OTHERDEVICECONFIGMAIN = 24;
    private static final int LAYOUT_DOORBELLDEVICECONFIGMAIN = 25;
    private static final int LAYOUT_ACTIVITYADDSELECTDEVICETYPE = 26;
    private static final int LAYOUT_DELETEACCOUNTACTIVITY = 27;
    private static final int LAYOUT_PRESETFRAGMENT = 28;
    private static final int LAYOUT_NOCRUISESUPPORTLAYOUT = 29;
    private static final int LAYOUT_NOTPRESETLAYOUT = 30;
    private static final int LAYOUT_PRESETITEMLAYOUT = 31;
    private static final int LAYOUT_CRUISINGTASKITEMLAYOUT = 32;
    private static final int LAYOUT_INCRUISEDILOGLAYOUT = 33;
    private static final int LAYOUT_MORESELECTDIALOGLAYOUT = 34;
    private static final int LAYOUT_PRESETEDITACTIVITY = 35;
    private static final int LAYOUT_PRESETEDITITEMLAYOUT = 36;
    private static final int LAYOUT_PRESETEDITDIALOGLAYOUT = 37;
    private static final int LAYOUT_PRESETRENAMEDIALOGLAYOUT = 38;
    private static final int LAYOUT_EDITHUBIOTACTIVITY = 39;

    /**
     * Keyed by R.layout id and valued by the local numbers above; 39 is only the starting capacity
     * and equals the count of puts below. It is filled once during class initialization and only
     * read afterwards.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

    static {
        // Every entry pairs a resource id with its constant; a layout left out here makes
        // getDataBinder return null for it even if a switch case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_activity, LAYOUT_PROTECTIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_alarm_item_layout, LAYOUT_PROTECTIONALARMITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_init_button, LAYOUT_PROTECTIONINITBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_item_layout, LAYOUT_PROTECTIONITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_key_protection_activity, LAYOUT_AKEYPROTECTIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_video_main, LAYOUT_LIVEVIDEOMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_or_capture_prompt_live_layout, LAYOUT_RECORDORCAPTUREPROMPTLIVELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_video_middle_ctrl_panel, LAYOUT_LIVEVIDEOMIDDLECTRLPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_video_bottom_media_ctrl_panel, LAYOUT_LIVEVIDEOBOTTOMMEDIACTRLPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_video_bottom_ptz_ctrl_panel, LAYOUT_LIVEVIDEOBOTTOMPTZCTRLPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_video_land_control_layout, LAYOUT_LIVEVIDEOLANDCONTROLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.infrared_setting, LAYOUT_INFRAREDSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.light_setting, LAYOUT_LIGHTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weak_alarm_main, LAYOUT_WEAKALARMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_live_video_main, LAYOUT_GROUPLIVEVIDEOMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.one_video_layout, LAYOUT_ONEVIDEOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_video_layout, LAYOUT_TWOVIDEOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_video_layout, LAYOUT_THREEVIDEOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.four_video_layout, LAYOUT_FOURVIDEOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_live_video_middle_ctrl_panel, LAYOUT_GROUPLIVEVIDEOMIDDLECTRLPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_and_feedback_fragment, LAYOUT_HELPANDFEEDBACKFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_qr_add_main, LAYOUT_NEWQRADDMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_config_main, LAYOUT_DEVICECONFIGMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_device_config_main, LAYOUT_OTHERDEVICECONFIGMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_device_config_main, LAYOUT_DOORBELLDEVICECONFIGMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_select_device_type, LAYOUT_ACTIVITYADDSELECTDEVICETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_activity, LAYOUT_DELETEACCOUNTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_fragment, LAYOUT_PRESETFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_cruise_support_layout, LAYOUT_NOCRUISESUPPORTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.not_preset_layout, LAYOUT_NOTPRESETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_item_layout, LAYOUT_PRESETITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cruising_task_item_layout, LAYOUT_CRUISINGTASKITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_cruise_dilog_layout, LAYOUT_INCRUISEDILOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_select_dialog_layout, LAYOUT_MORESELECTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_edit_activity, LAYOUT_PRESETEDITACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_edit_item_layout, LAYOUT_PRESETEDITITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_edit_dialog_layout, LAYOUT_PRESETEDITDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_rename_dialog_layout, LAYOUT_PRESETRENAMEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_hubiot_activity, LAYOUT_EDITHUBIOTACTIVITY);
    }

    /**
     * Builds the binding for a single inflated root view. There are three outcomes: a binding when
     * id and tag agree, null when the id is not in the lookup, or an exception when the id is
     * known but the tag is absent or different.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: for R.layout.preset_fragment the lookup yields 28, the switch reaches
        // LAYOUT_PRESETFRAGMENT, and with the tag "layout/preset_fragment_0" it returns a
        // PresetFragmentBinding2; for an id never put, get yields 0 and the method falls through
        // to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Positive means the id was put in the lookup; for any other layout the view is not
        // inspected and its tag is never checked.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The null check runs before the switch, so a known layout whose root has no tag
            // always gets this RuntimeException, whichever layout it is; a non-null but wrong tag
            // reaches the per-layout IllegalArgumentException instead.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape. The literal is compared with equals, so the tag may
            // be an object of any type and only an equal String matches. The exact tag for that
            // layout builds its binding from component and view; anything else throws with the
            // layout name and the received tag.
            switch (localizedLayoutId) {
                case LAYOUT_PROTECTIONACTIVITY:
                    if ("layout/protection_activity_0".equals(tag)) {
                        return new ProtectionActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for protection_activity is invalid. Received: " + tag);
                // Layout protection_alarm_item_layout is bound by SceneItemBindingImpl; the
                // pairing of layout and class is recorded only in this case, and the class name
                // need not follow the layout name.
                case LAYOUT_PROTECTIONALARMITEMLAYOUT:
                    if ("layout/protection_alarm_item_layout_0".equals(tag)) {
                        return new SceneItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for protection_alarm_item_layout is invalid. Received: " + tag);
                case LAYOUT_PROTECTIONINITBUTTON:
                    if ("layout/protection_init_button_0".equals(tag)) {
                        return new InitButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for protection_init_button is invalid. Received: " + tag);
                case LAYOUT_PROTECTIONITEMLAYOUT:
                    if ("layout/protection_item_layout_0".equals(tag)) {
                        return new ItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for protection_item_layout is invalid. Received: " + tag);
                case LAYOUT_AKEYPROTECTIONACTIVITY:
                    if ("layout/a_key_protection_activity_0".equals(tag)) {
                        return new ActivityKeyProtectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_key_protection_activity is invalid. Received: " + tag);
                // From this case on, most binding classes are referenced by their full app.binding
                // name rather than imported; both forms name the same classes, so either may be
                // used when adding a case.
                case LAYOUT_LIVEVIDEOMAIN:
                    if ("layout/live_video_main_0".equals(tag)) {
                        return new app.binding.LiveVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_video_main is invalid. Received: " + tag);
                case LAYOUT_RECORDORCAPTUREPROMPTLIVELAYOUT:
                    if ("layout/record_or_capture_prompt_live_layout_0".equals(tag)) {
                        return new app.binding.RecordCapturePromptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for record_or_capture_prompt_live_layout is invalid. Received: " + tag);
                case LAYOUT_LIVEVIDEOMIDDLECTRLPANEL:
                    if ("layout/live_video_middle_ctrl_panel_0".equals(tag)) {
                        return new app.binding.LiveVideoControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_video_middle_ctrl_panel is invalid. Received: " + tag);
                case LAYOUT_LIVEVIDEOBOTTOMMEDIACTRLPANEL:
                    if ("layout/live_video_bottom_media_ctrl_panel_0".equals(tag)) {
                        return new app.binding.VideoCaptureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_video_bottom_media_ctrl_panel is invalid. Received: " + tag);
                case LAYOUT_LIVEVIDEOBOTTOMPTZCTRLPANEL:
                    if ("layout/live_video_bottom_ptz_ctrl_panel_0".equals(tag)) {
                        return new app.binding.CameraControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_video_bottom_ptz_ctrl_panel is invalid. Received: " + tag);
                case LAYOUT_LIVEVIDEOLANDCONTROLLAYOUT:
                    if ("layout/live_video_land_control_layout_0".equals(tag)) {
                        return new app.binding.ActivityLandscapeVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_video_land_control_layout is invalid. Received: " + tag);
                // infrared_setting is bound by GroupLiveVideoBinding2, and light_setting below by
                // LightSettingBinding2; only the layout id and the tag decide which class is
                // built.
                case LAYOUT_INFRAREDSETTING:
                    if ("layout/infrared_setting_0".equals(tag)) {
                        return new app.binding.GroupLiveVideoBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for infrared_setting is invalid. Received: " + tag);
                case LAYOUT_LIGHTSETTING:
                    if ("layout/light_setting_0".equals(tag)) {
                        return new app.binding.LightSettingBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for light_setting is invalid. Received: " + tag);
                case LAYOUT_WEAKALARMMAIN:
                    if ("layout/weak_alarm_main_0".equals(tag)) {
                        return new app.binding.GroupLiveMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for weak_alarm_main is invalid. Received: " + tag);
                case LAYOUT_GROUPLIVEVIDEOMAIN:
                    if ("layout/group_live_video_main_0".equals(tag)) {
                        return new app.binding.GroupLiveVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for group_live_video_main is invalid. Received: " + tag);
                // The one- to four-video layouts each map to a different binding class; a view
                // from two_video_layout, for instance, is built only as VideoPreviewBinding2.
                case LAYOUT_ONEVIDEOLAYOUT:
                    if ("layout/one_video_layout_0".equals(tag)) {
                        return new app.binding.DeviceStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_video_layout is invalid. Received: " + tag);
                case LAYOUT_TWOVIDEOLAYOUT:
                    if ("layout/two_video_layout_0".equals(tag)) {
                        return new app.binding.VideoPreviewBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for two_video_layout is invalid. Received: " + tag);
                case LAYOUT_THREEVIDEOLAYOUT:
                    if ("layout/three_video_layout_0".equals(tag)) {
                        return new app.binding.VideoPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for three_video_layout is invalid. Received: " + tag);
                case LAYOUT_FOURVIDEOLAYOUT:
                    if ("layout/four_video_layout_0".equals(tag)) {
                        return new app.binding.VideoOnlineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for four_video_layout is invalid. Received: " + tag);
                case LAYOUT_GROUPLIVEVIDEOMIDDLECTRLPANEL:
                    if ("layout/group_live_video_middle_ctrl_panel_0".equals(tag)) {
                        return new app.binding.GroupLiveVideoControlsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for group_live_video_middle_ctrl_panel is invalid. Received: " + tag);
                // HelpAndFeedbackFragmentBindingImpl and the device-configuration bindings that
                // follow are imported at the top, so they appear here without a package.
                case LAYOUT_HELPANDFEEDBACKFRAGMENT:
                    if ("layout/help_and_feedback_fragment_0".equals(tag)) {
                        return new HelpAndFeedbackFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for help_and_feedback_fragment is invalid. Received: " + tag);
                case LAYOUT_NEWQRADDMAIN:
                    if ("layout/new_qr_add_main_0".equals(tag)) {
                        return new ResetDeviceTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_qr_add_main is invalid. Received: " + tag);
                // Each of the three device-configuration layouts gets its own binding:
                // device_config_main a DeviceConfigPanelBinding, other_device_config_main a
                // DeviceSettingBinding and doorbell_device_config_main a DevicePositionBinding.
                case LAYOUT_DEVICECONFIGMAIN:
                    if ("layout/device_config_main_0".equals(tag)) {
                        return new DeviceConfigPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_config_main is invalid. Received: " + tag);
                case LAYOUT_OTHERDEVICECONFIGMAIN:
                    if ("layout/other_device_config_main_0".equals(tag)) {
                        return new DeviceSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for other_device_config_main is invalid. Received: " + tag);
                case LAYOUT_DOORBELLDEVICECONFIGMAIN:
                    if ("layout/doorbell_device_config_main_0".equals(tag)) {
                        return new DevicePositionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for doorbell_device_config_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYADDSELECTDEVICETYPE:
                    if ("layout/activity_add_select_device_type_0".equals(tag)) {
                        return new app.binding.AddSelectDeviceTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_select_device_type is invalid. Received: " + tag);
                case LAYOUT_DELETEACCOUNTACTIVITY:
                    if ("layout/delete_account_activity_0".equals(tag)) {
                        return new app.binding.DeleteAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for delete_account_activity is invalid. Received: " + tag);
                // The preset and cruise layouts from here through case 38 form the largest group;
                // each one still needs its own constant, lookup entry, case and tag entry.
                case LAYOUT_PRESETFRAGMENT:
                    if ("layout/preset_fragment_0".equals(tag)) {
                        return new app.binding.PresetFragmentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preset_fragment is invalid. Received: " + tag);
                case LAYOUT_NOCRUISESUPPORTLAYOUT:
                    if ("layout/no_cruise_support_layout_0".equals(tag)) {
                        return new app.binding.PresetPositionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for no_cruise_support_layout is invalid. Received: " + tag);
                case LAYOUT_NOTPRESETLAYOUT:
                    if ("layout/not_preset_layout_0".equals(tag)) {
                        return new app.binding.NotPresetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for not_preset_layout is invalid. Received: " + tag);
                case LAYOUT_PRESETITEMLAYOUT:
                    if ("layout/preset_item_layout_0".equals(tag)) {
                        return new app.binding.PresetItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preset_item_layout is invalid. Received: " + tag);
                case LAYOUT_CRUISINGTASKITEMLAYOUT:
                    if ("layout/cruising_task_item_layout_0".equals(tag)) {
                        return new app.binding.IntelligentCruiseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cruising_task_item_layout is invalid. Received: " + tag);
                // The layout name in_cruise_dilog_layout is used exactly as spelled, both in the
                // tag literal and in R.layout; the tag must match it character for character.
                case LAYOUT_INCRUISEDILOGLAYOUT:
                    if ("layout/in_cruise_dilog_layout_0".equals(tag)) {
                        return new app.binding.CruiseStopBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for in_cruise_dilog_layout is invalid. Received: " + tag);
                case LAYOUT_MORESELECTDIALOGLAYOUT:
                    if ("layout/more_select_dialog_layout_0".equals(tag)) {
                        return new app.binding.IntelligentCruiseBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for more_select_dialog_layout is invalid. Received: " + tag);
                case LAYOUT_PRESETEDITACTIVITY:
                    if ("layout/preset_edit_activity_0".equals(tag)) {
                        return new app.binding.PresetEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preset_edit_activity is invalid. Received: " + tag);
                case LAYOUT_PRESETEDITITEMLAYOUT:
                    if ("layout/preset_edit_item_layout_0".equals(tag)) {
                        return new app.binding.PresetItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preset_edit_item_layout is invalid. Received: " + tag);
                case LAYOUT_PRESETEDITDIALOGLAYOUT:
                    if ("layout/preset_edit_dialog_layout_0".equals(tag)) {
                        return new app.binding.PresetPositionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preset_edit_dialog_layout is invalid. Received: " + tag);
                case LAYOUT_PRESETRENAMEDIALOGLAYOUT:
                    if ("layout/preset_rename_dialog_layout_0".equals(tag)) {
                        return new app.binding.RenameDeviceDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preset_rename_dialog_layout is invalid. Received: " + tag);
                // Case 39 holds the highest local number; its binding is named with the full
                // protection.ui path, although other classes from that package are imported above.
                case LAYOUT_EDITHUBIOTACTIVITY:
                    if ("layout/edit_hubiot_activity_0".equals(tag)) {
                        return new protection.ui.EditHubiotActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_hubiot_activity is invalid. Received: " + tag);
                // Reached only if the lookup returned a positive number with no case, which the
                // matching tables above rule out; it then drops through to return null.
                default:
                    break;
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id, so a merged
        // mapper can go on to others, such as those from collectDependencies.
        return null;
    }

    /**
     * The multi-root form returns null for every id, so a layout with several root views gets no
     * binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from a root tag to its resource id, for tags of the form layout/name_0.
     * Example: "layout/light_setting_0" gives R.layout.light_setting, while null, an unlisted tag
     * or a tag with another suffix gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag short-circuits to 0 before the map is touched.
        if (tag == null) {
            return 0;
        }
        // The first access here initializes InnerLayoutIdLookup and fills its map, so that map is
        // built only when a tag is first looked up, not when this class loads.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Only local BR id 0 has a name, "_all"; SparseArray.get returns null for any other id, so
     * callers receive null rather than an exception.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns a fresh list of six mappers on every call, in a fixed order: the data-binding base
     * adapters, the com.chad library, then four torrelia modules. The capacity 6 matches the six
     * adds; another module with its own mapper would need its own line here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.torrelia.hubiotmodule.DataBinderMapperImpl());
        result.add(new com.torrelia.calrevel.DataBinderMapperImpl());
        result.add(new com.torrelia.login.DataBinderMapperImpl());
        result.add(new com.torrelia.grouping.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so that, by Java's class initialization rule, the array is created
     * only when convertBrIdToString first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Index 0 is the BR entry that data binding reserves under the name "_all".
            sKeys.put(0, "_all");
        }
    }

    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
     * checks; each tag here must equal the literal in its case, or a view could be identified by
     * its tag and then rejected by getDataBinder.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

        static {
            // Each tag is "layout/" plus the layout file name plus "_0"; keeping the same order as
            // the constants makes the three tables easy to compare line by line.
            sKeys.put("layout/protection_activity_0", R.layout.protection_activity);
            sKeys.put("layout/protection_alarm_item_layout_0", R.layout.protection_alarm_item_layout);
            sKeys.put("layout/protection_init_button_0", R.layout.protection_init_button);
            sKeys.put("layout/protection_item_layout_0", R.layout.protection_item_layout);
            sKeys.put("layout/a_key_protection_activity_0", R.layout.a_key_protection_activity);
            sKeys.put("layout/live_video_main_0", R.layout.live_video_main);
            sKeys.put("layout/record_or_capture_prompt_live_layout_0", R.layout.record_or_capture_prompt_live_layout);
            sKeys.put("layout/live_video_middle_ctrl_panel_0", R.layout.live_video_middle_ctrl_panel);
            sKeys.put("layout/live_video_bottom_media_ctrl_panel_0", R.layout.live_video_bottom_media_ctrl_panel);
            sKeys.put("layout/live_video_bottom_ptz_ctrl_panel_0", R.layout.live_video_bottom_ptz_ctrl_panel);
            sKeys.put("layout/live_video_land_control_layout_0", R.layout.live_video_land_control_layout);
            sKeys.put("layout/infrared_setting_0", R.layout.infrared_setting);
            sKeys.put("layout/light_setting_0", R.layout.light_setting);
            sKeys.put("layout/weak_alarm_main_0", R.layout.weak_alarm_main);
            sKeys.put("layout/group_live_video_main_0", R.layout.group_live_video_main);
            sKeys.put("layout/one_video_layout_0", R.layout.one_video_layout);
            sKeys.put("layout/two_video_layout_0", R.layout.two_video_layout);
            sKeys.put("layout/three_video_layout_0", R.layout.three_video_layout);
            sKeys.put("layout/four_video_layout_0", R.layout.four_video_layout);
            sKeys.put("layout/group_live_video_middle_ctrl_panel_0", R.layout.group_live_video_middle_ctrl_panel);
            sKeys.put("layout/help_and_feedback_fragment_0", R.layout.help_and_feedback_fragment);
            sKeys.put("layout/new_qr_add_main_0", R.layout.new_qr_add_main);
            sKeys.put("layout/device_config_main_0", R.layout.device_config_main);
            sKeys.put("layout/other_device_config_main_0", R.layout.other_device_config_main);
            sKeys.put("layout/doorbell_device_config_main_0", R.layout.doorbell_device_config_main);
            sKeys.put("layout/activity_add_select_device_type_0", R.layout.activity_add_select_device_type);
            sKeys.put("layout/delete_account_activity_0", R.layout.delete_account_activity);
            sKeys.put("layout/preset_fragment_0", R.layout.preset_fragment);
            sKeys.put("layout/no_cruise_support_layout_0", R.layout.no_cruise_support_layout);
            sKeys.put("layout/not_preset_layout_0", R.layout.not_preset_layout);
            sKeys.put("layout/preset_item_layout_0", R.layout.preset_item_layout);
            sKeys.put("layout/cruising_task_item_layout_0", R.layout.cruising_task_item_layout);
            sKeys.put("layout/in_cruise_dilog_layout_0", R.layout.in_cruise_dilog_layout);
            sKeys.put("layout/more_select_dialog_layout_0", R.layout.more_select_dialog_layout);
            sKeys.put("layout/preset_edit_activity_0", R.layout.preset_edit_activity);
            sKeys.put("layout/preset_edit_item_layout_0", R.layout.preset_edit_item_layout);
            sKeys.put("layout/preset_edit_dialog_layout_0", R.layout.preset_edit_dialog_layout);
            sKeys.put("layout/preset_rename_dialog_layout_0", R.layout.preset_rename_dialog_layout);
            sKeys.put("layout/edit_hubiot_activity_0", R.layout.edit_hubiot_activity);
        }
    }
}
