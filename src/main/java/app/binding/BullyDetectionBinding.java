/*
 * Holds the views of the activity_bully_detection_layout layout: audio playback controls (current
 * time, duration, play button, seek bar), a download button, and text views whose names refer to
 * the event time and device alarm details. Either inflate overload inflates the layout, attaches
 * it to a parent only when asked, and then passes the root to bind. bind looks up each required
 * child by id in a fixed order and builds the binding from the results. The first lookup that
 * returns null ends the search, and bind throws a NullPointerException naming that id's resource.
 * Every field is final and set once by the constructor, so a binding never changes which views it
 * points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class BullyDetectionBinding implements ViewBinding {

    @NonNull
    public final TextView audioCurrPlayTv;

    @NonNull
    public final TextView audioDurationTv;

    @NonNull
    public final ImageView audioPlayBtn;

    @NonNull
    public final SeekBar audioSeekBar;

    @NonNull
    public final TextView downloadBtn;

    @NonNull
    public final AppCompatTextView eventCreateTimeTv;

    @NonNull
    public final AppCompatTextView deviceAlarmTypeTv;

    @NonNull
    public final AppCompatTextView deviceNameTv;

    @NonNull
    public final AppCompatTextView deviceIdTv;

    @NonNull
    public final AppCompatTextView deviceAlarmStatusTv;

    @NonNull
    public final AppCompatTextView deviceAlarmAreaTv;

    @NonNull
    public final AppCompatTextView deviceKeyWordTv;

    @NonNull
    public final AppCompatTextView deviceAlarmOwnerTv;

    /**
     * The inflated root, returned by getRoot; bind casts rootView to ConstraintLayout, so a layout
     * whose root is another type fails with a ClassCastException there.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order and matches the call in bind: root, four
     * audio views, then the device text views, download button and event time. Several parameters
     * share the type AppCompatTextView, so swapping two of them still compiles but silently binds
     * the wrong view to a field.
     */
    public BullyDetectionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout aConstraintLayout, @NonNull TextView aAudioCurPlayTv,
                                 @NonNull TextView aAudioDurationTv,
                                 @NonNull ImageView aAudioPlayBtn,
                                 @NonNull SeekBar aAudioSeekBar,
                                 @NonNull AppCompatTextView aDeviceAlarmAreaTv,
                                 @NonNull AppCompatTextView aDeviceAlarmOwnerTv,
                                 @NonNull AppCompatTextView aDeviceAlarmStatusTv,
                                 @NonNull AppCompatTextView aDeviceAlarmTypeTv,
                                 @NonNull AppCompatTextView aDeviceIdTv,
                                 @NonNull AppCompatTextView aDeviceKeywardTv,
                                 @NonNull AppCompatTextView aDeviceNameTv,
                                 @NonNull TextView aDownloadBtn,
                                 @NonNull AppCompatTextView aEventCreateTiem)
    {
        this.rootLayout = aConstraintLayout;
        this.audioCurrPlayTv = aAudioCurPlayTv;
        this.audioDurationTv = aAudioDurationTv;
        this.audioPlayBtn = aAudioPlayBtn;
        this.audioSeekBar = aAudioSeekBar;
        this.deviceAlarmAreaTv = aDeviceAlarmAreaTv;
        this.deviceAlarmOwnerTv = aDeviceAlarmOwnerTv;
        this.deviceAlarmStatusTv = aDeviceAlarmStatusTv;
        this.deviceAlarmTypeTv = aDeviceAlarmTypeTv;
        this.deviceIdTv = aDeviceIdTv;
        this.deviceKeyWordTv = aDeviceKeywardTv;
        this.deviceNameTv = aDeviceNameTv;
        this.downloadBtn = aDownloadBtn;
        this.eventCreateTimeTv = aEventCreateTiem;
    }

    @NonNull
    public static BullyDetectionBinding bind(@NonNull View rootView) {
        // A single id variable is reused for every lookup so that, when a lookup fails and control
        // drops out of the nested ifs, it still holds the id of the missing view for the error
        // message.
        int id = R.id.audioCurrPlayTv;
        // findChildViewById searches below rootView; a null result means the inflated layout has
        // no view with this id, which ends the chain.
        TextView audioCurrPlayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (audioCurrPlayTv != null) {
            id = R.id.audioDurationTv;
            TextView audioDurationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (audioDurationTv != null) {
                id = R.id.audioPlayBtn;
                ImageView audioPlayBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (audioPlayBtn != null) {
                    id = R.id.audioSeekBar;
                    SeekBar audioSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                    if (audioSeekBar != null) {
                        id = R.id.device_alarm_area_tv;
                        AppCompatTextView deviceAlarmAreaTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (deviceAlarmAreaTv != null) {
                            id = R.id.device_alarm_owner_tv;
                            AppCompatTextView deviceAlarmOwnerTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (deviceAlarmOwnerTv != null) {
                                id = R.id.device_alarm_status_tv;
                                AppCompatTextView deviceAlarmStatusTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (deviceAlarmStatusTv != null) {
                                    id = R.id.device_alarm_type_tv;
                                    AppCompatTextView deviceAlarmTypeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (deviceAlarmTypeTv != null) {
                                        id = R.id.device_id_tv;
                                        AppCompatTextView deviceIdTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (deviceIdTv != null) {
                                            id = R.id.device_key_word_tv;
                                            AppCompatTextView deviceKeyWordTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (deviceKeyWordTv != null) {
                                                id = R.id.device_name_tv;
                                                AppCompatTextView deviceNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (deviceNameTv != null) {
                                                    id = R.id.download_btn;
                                                    TextView downloadBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (downloadBtn != null) {
                                                        id = R.id.event_create_time_tv;
                                                        AppCompatTextView eventCreateTimeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (eventCreateTimeTv != null) {
                                                            // Reached only when all thirteen lookups returned a
                                                            // view; the cast of rootView is where a
                                                            // non-ConstraintLayout root would fail.
                                                            return new BullyDetectionBinding((ConstraintLayout) rootView, audioCurrPlayTv, audioDurationTv,
                                                                                             audioPlayBtn, audioSeekBar, deviceAlarmAreaTv,
                                                                                             deviceAlarmOwnerTv, deviceAlarmStatusTv, deviceAlarmTypeTv, deviceIdTv,
                                                                                             deviceKeyWordTv, deviceNameTv, downloadBtn, eventCreateTimeTv);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with id naming the view that was missing. For example,
        // if the seek bar is absent, the first three lookups succeed, id is left at
        // R.id.audioSeekBar, and the message ends with that resource's full name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static BullyDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is created standalone and the caller must
        // add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BullyDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that layout params come from parent; it is
        // attached explicitly below only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bully_detection_layout, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been attached, so if a required view is missing, the root
        // is already in parent when the exception is thrown.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
