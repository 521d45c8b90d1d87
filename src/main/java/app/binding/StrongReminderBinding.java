/*
 * Binds the activity_strong_reminder_layout tree to seventeen typed child views under a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand it to bind, which
 * searches each id in order and throws a NullPointerException naming the first one it cannot find.
 * When all are present, the constructor stores them once as final fields. Four of the fields are
 * plain View, so for those ids any view class is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrelia.framwork.view.SlideButton;
import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StrongReminderBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout rather than searched for.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView bannersRemindImage;

    @NonNull
    public final AppCompatRadioButton bannersRemindRadio;

    @NonNull
    public final AppCompatTextView bannersRemindTv;

    /**
     * Together with bannersRemindRadio, one of two radio buttons in the layout; bind only checks
     * that each is present and is an AppCompatRadioButton.
     */
    @NonNull
    public final AppCompatRadioButton fullScreenRemindRadio;

    @NonNull
    public final AppCompatTextView fullScreenRemindTv;

    @NonNull
    public final AppCompatTextView remindModelActv;

    /**
     * Declared as plain View, so bind accepts any view class at this id and performs no cast;
     * switchView, vibrationSwitchView and voiceSwitchView work the same way.
     */
    @NonNull
    public final View remindModelView;

    /**
     * A ConstraintLayout Group is a helper view that refers to other views by id; bind only checks
     * that it is present, not which views it lists.
     */
    @NonNull
    public final Group strongReminderGroup;

    @NonNull
    public final AppCompatImageView strongReminderImage;

    /**
     * One of three fields of the imported SlideButton type, with vibrationSwitch and voiceSwitch;
     * bind checks only presence and type.
     */
    @NonNull
    public final SlideButton strongReminderSwitch;

    @NonNull
    public final View switchView;

    @NonNull
    public final SlideButton vibrationSwitch;

    @NonNull
    public final View vibrationSwitchView;

    @NonNull
    public final AppCompatTextView vibrationTv;

    @NonNull
    public final SlideButton voiceSwitch;

    @NonNull
    public final View voiceSwitchView;

    @NonNull
    public final AppCompatTextView voiceText;

    /**
     * Stores every argument unchecked; bind is the path that ensures none is null.
     */
    public StrongReminderBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView bannersRemindImage,
            @NonNull AppCompatRadioButton bannersRemindRadio,
            @NonNull AppCompatTextView bannersRemindTv,
            @NonNull AppCompatRadioButton fullScreenRemindRadio,
            @NonNull AppCompatTextView fullScreenRemindTv,
            @NonNull AppCompatTextView remindModelActv, @NonNull View remindModelView,
            @NonNull Group strongReminderGroup, @NonNull AppCompatImageView strongReminderImage,
            @NonNull SlideButton strongReminderSwitch, @NonNull View switchView,
            @NonNull SlideButton vibrationSwitch, @NonNull View vibrationSwitchView,
            @NonNull AppCompatTextView vibrationTv, @NonNull SlideButton voiceSwitch,
            @NonNull View voiceSwitchView, @NonNull AppCompatTextView voiceText) {
        this.root = root;
        this.bannersRemindImage = bannersRemindImage;
        this.bannersRemindRadio = bannersRemindRadio;
        this.bannersRemindTv = bannersRemindTv;
        this.fullScreenRemindRadio = fullScreenRemindRadio;
        this.fullScreenRemindTv = fullScreenRemindTv;
        this.remindModelActv = remindModelActv;
        this.remindModelView = remindModelView;
        this.strongReminderGroup = strongReminderGroup;
        this.strongReminderImage = strongReminderImage;
        this.strongReminderSwitch = strongReminderSwitch;
        this.switchView = switchView;
        this.vibrationSwitch = vibrationSwitch;
        this.vibrationSwitchView = vibrationSwitchView;
        this.vibrationTv = vibrationTv;
        this.voiceSwitch = voiceSwitch;
        this.voiceSwitchView = voiceSwitchView;
        this.voiceText = voiceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StrongReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null or addView throws; with false, parent only
     * informs the root's LayoutParams.
     */
    @NonNull
    public static StrongReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the attach can be done explicitly and separately from
        // bind.
        View root = inflater.inflate(R.layout.activity_strong_reminder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StrongReminderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any null lookup breaks past this block with id left at that lookup; for example, a
        // missing remind_model_view stops the search before strong_reminder_group and is the id
        // reported.
        missingId: {
            id = R.id.banners_remind_image;
            AppCompatImageView bannersRemindImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannersRemindImage == null) {
                break missingId;
            }

            id = R.id.banners_remind_radio;
            AppCompatRadioButton bannersRemindRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (bannersRemindRadio == null) {
                break missingId;
            }

            id = R.id.banners_remind_tv;
            AppCompatTextView bannersRemindTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bannersRemindTv == null) {
                break missingId;
            }

            id = R.id.full_screen_remind_radio;
            AppCompatRadioButton fullScreenRemindRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (fullScreenRemindRadio == null) {
                break missingId;
            }

            id = R.id.full_screen_remind_tv;
            AppCompatTextView fullScreenRemindTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fullScreenRemindTv == null) {
                break missingId;
            }

            id = R.id.remind_model_actv;
            AppCompatTextView remindModelActv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (remindModelActv == null) {
                break missingId;
            }

            id = R.id.remind_model_view;
            // No cast is applied because the field is a plain View, so this lookup can fail only
            // by the id being absent, never by its type.
            View remindModelView = ViewBindings.findChildViewById(rootView, id);
            if (remindModelView == null) {
                break missingId;
            }

            id = R.id.strong_reminder_group;
            // The cast throws ClassCastException if strong_reminder_group names a view that is not
            // a Group.
            Group strongReminderGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (strongReminderGroup == null) {
                break missingId;
            }

            id = R.id.strong_reminder_image;
            AppCompatImageView strongReminderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (strongReminderImage == null) {
                break missingId;
            }

            id = R.id.strong_reminder_switch;
            SlideButton strongReminderSwitch = (SlideButton) ViewBindings.findChildViewById(rootView, id);
            if (strongReminderSwitch == null) {
                break missingId;
            }

            id = R.id.switch_view;
            View switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.vibration_switch;
            SlideButton vibrationSwitch = (SlideButton) ViewBindings.findChildViewById(rootView, id);
            if (vibrationSwitch == null) {
                break missingId;
            }

            id = R.id.vibration_switch_view;
            View vibrationSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (vibrationSwitchView == null) {
                break missingId;
            }

            id = R.id.vibration_tv;
            AppCompatTextView vibrationTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (vibrationTv == null) {
                break missingId;
            }

            id = R.id.voice_switch;
            SlideButton voiceSwitch = (SlideButton) ViewBindings.findChildViewById(rootView, id);
            if (voiceSwitch == null) {
                break missingId;
            }

            id = R.id.voice_switch_view;
            View voiceSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (voiceSwitchView == null) {
                break missingId;
            }

            id = R.id.voice_text;
            AppCompatTextView voiceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (voiceText == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated top view is not a ConstraintLayout, even
            // after every child was found.
            return new StrongReminderBinding((ConstraintLayout) rootView, bannersRemindImage,
                    bannersRemindRadio, bannersRemindTv, fullScreenRemindRadio, fullScreenRemindTv,
                    remindModelActv, remindModelView, strongReminderGroup, strongReminderImage,
                    strongReminderSwitch, switchView, vibrationSwitch, vibrationSwitchView,
                    vibrationTv, voiceSwitch, voiceSwitchView, voiceText);
        }
        // Reached only through a break; getResourceName gives the failing id in package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
