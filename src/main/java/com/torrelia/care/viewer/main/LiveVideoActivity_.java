/*
 * Extends LiveVideoActivity with the setup it needs before and after its layout exists. onCreate
 * loads a set of animations into inherited fields and registers this activity as a view listener.
 * Each later setContentView call then runs onViewChanged, which looks up every view by id and
 * stores it in an inherited field. captureImage and release are moved onto BackgroundExecutor
 * tasks, and failures are sent to the thread's default uncaught-exception handler. IntentBuilder
 * launches this class from a Context, a platform Fragment or a support Fragment.
 */
package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.track.PageTrack;

import org.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.bean.BeanHolder;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.care.view.LiveVideoDogControlView;
import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.view.RockerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Final subclass that serves as its own view source (HasViews), its own listener for view binding
 * (OnViewChangedListener) and a per-instance store of beans keyed by class (BeanHolder).
 */
@PageTrack
public final class LiveVideoActivity_ extends LiveVideoActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-activity notifier. Only this activity registers with it, so notifyViewChanged reaches
     * only this activity's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Runs before the parent's onCreate, so the parent's onCreate and anything it calls can
     * already use the animation fields. savedInstanceState is accepted here but not read.
     */
    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current. onCreate makes onViewChangedNotifier_
        // current just before this call, so the listener lands there and not on a shared notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each Animation is loaded fresh for this instance. The fields are filled once per
        // onCreate and are not reloaded when the layout changes.
        this.alpha_in = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        this.alpha_out = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        this.slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        this.slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        this.slide_left_in = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        this.slide_left_out = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        this.slide_right_in = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        this.slide_right_out = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        this.slide_up_alpha_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_in);
        this.slide_up_alpha_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_out);
    }

    /**
     * Factory for a launch builder whose target is this class, not LiveVideoActivity. Launching
     * the parent class directly would skip the binding and background wiring in this file.
     */
    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    /**
     * Overload for the platform android.app.Fragment. startForResult then delivers the result to
     * that fragment instead of its host activity.
     */
    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    /**
     * Overload for the AndroidX Fragment. It takes priority over the other launch routes in
     * startForResult.
     */
    public static IntentBuilder intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void captureImage() {
        // Runs the parent capture on a BackgroundExecutor task instead of the calling thread, so the
        // caller returns at once and the capture completes later.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Qualified super call from the anonymous task. It runs the parent's capture,
                    // not this override, so the task cannot schedule itself again.
                    LiveVideoActivity_.super.captureImage();
                } catch (Throwable e) {
                    // Errors are not swallowed inside the background thread. They go to the same
                    // process-wide handler that would receive an uncaught exception from this
                    // thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void release() {
        // Release is also handed to a BackgroundExecutor task, so code that runs right after release()
        // in the caller may run before the parent's release has finished.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Same pattern as captureImage: the parent's release runs on the executor
                    // thread, and any failure is reported to the default uncaught handler.
                    LiveVideoActivity_.super.release();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Plain HashMap with no locking, so beans should be read and written from one thread. Each
     * class maps to at most one object.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    @SuppressWarnings({"unchecked"})
    public <T> T getBean(Class<T> cls) {
        // Returns null when nothing was stored for cls. The unchecked cast holds while entries are
        // added only through putBean, whose signature ties each value to its key's type.
        return (T) beans_.get(cls);
    }

    @Override
    public <T> void putBean(Class<T> cls, T obj) {
        // A second put for the same class replaces the earlier object.
        beans_.put(cls, obj);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier for the length of creation and keeps the previous one.
        // This way init_ and any view binding during super.onCreate use onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        // If the parent's onCreate calls setContentView, onViewChanged runs inside this call. The
        // view fields are then filled before super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier. Listeners registered after creation then do not end up on
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast means a wrong target type does not fail here. It fails with
        // ClassCastException where the caller assigns the result.
        return (T) findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notification comes after super so the new layout is already attached and
        // findViewById can see its views.
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Same as the layout-id overload: the views are rebound after the supplied view becomes
        // the content.
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        // All three setContentView overloads notify. Replacing the content by any route rebinds
        // every view field to the new hierarchy.
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Rebinds every field on each call. An id missing from the current layout makes
        // findViewById return null and leaves that field null. A view of another class than the
        // cast fails with ClassCastException.
        this.back_ll = (LinearLayout) hasViews.internalFindViewById(R.id.back_ll);
        this.double_screen_back_ll = (LinearLayout) hasViews.internalFindViewById(R.id.double_screen_back_ll);
        this.quality_btn_ll = (LinearLayout) hasViews.internalFindViewById(R.id.quality_btn_ll);
        this.land_quality_btn_ll = (LinearLayout) hasViews.internalFindViewById(R.id.land_quality_btn_ll);
        this.record_capture_prompt_layout = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_layout);
        this.record_capture_prompt_look = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_look);
        this.record_capture_prompt_share = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_share);
        this.record_capture_prompt_close = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_close);
        this.device_close_rl = (LinearLayout) hasViews.internalFindViewById(R.id.device_close_rl);
        this.mic_layout = (LinearLayout) hasViews.internalFindViewById(R.id.mic_layout);
        this.connect_fail_view = (LinearLayout) hasViews.internalFindViewById(R.id.connect_fail_view);
        this.video_bg_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.video_bg_rl);
        this.relative_up = (RelativeLayout) hasViews.internalFindViewById(R.id.relative_up);
        this.title_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.title_rl);
        this.double_screen_title_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.double_screen_title_rl);
        this.land_screen_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.land_screen_rl);
        this.dac_layout = (RelativeLayout) hasViews.internalFindViewById(R.id.dac_layout);
        this.land_left_rocker_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.land_left_rocker_rl);
        this.recording_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.recording_rl);
        this.no_dac_view = (RelativeLayout) hasViews.internalFindViewById(R.id.no_dac_view);
        this.mic_image = (ImageView) hasViews.internalFindViewById(R.id.mic_image);
        this.control_up_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.control_up_pressed_iv);
        this.control_left_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.control_left_pressed_iv);
        this.control_down_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.control_down_pressed_iv);
        this.control_right_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.control_right_pressed_iv);
        this.land_left_control_up_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_left_control_up_pressed_iv);
        this.land_left_control_left_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_left_control_left_pressed_iv);
        this.land_left_control_down_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_left_control_down_pressed_iv);
        this.land_left_control_right_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_left_control_right_pressed_iv);
        this.last_image_iv = (ImageView) hasViews.internalFindViewById(R.id.last_image_iv);
        this.ir_close_10_iv = (ImageView) hasViews.internalFindViewById(R.id.ir_close_10_iv);
        this.ir_auto_iv = (ImageView) hasViews.internalFindViewById(R.id.ir_auto_iv);
        this.light_open_1_iv = (ImageView) hasViews.internalFindViewById(R.id.light_open_1_iv);
        this.light_open_3_iv = (ImageView) hasViews.internalFindViewById(R.id.light_open_3_iv);
        this.light_open_6_iv = (ImageView) hasViews.internalFindViewById(R.id.light_open_6_iv);
        this.light_open_10_iv = (ImageView) hasViews.internalFindViewById(R.id.light_open_10_iv);
        this.light_auto_iv = (ImageView) hasViews.internalFindViewById(R.id.light_auto_iv);
        this.light_ir_iv = (ImageView) hasViews.internalFindViewById(R.id.light_ir_iv);
        this.message_type_iv = (ImageView) hasViews.internalFindViewById(R.id.message_type_iv);
        this.landscape_mic_image = (ImageView) hasViews.internalFindViewById(R.id.landscape_mic_image);
        this.landscape_record_video = (ImageView) hasViews.internalFindViewById(R.id.landscape_record_video);
        this.land_record_capture_prompt_close = (ImageView) hasViews.internalFindViewById(R.id.land_record_capture_prompt_close);
        this.sound_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.sound_imgBtn);
        this.fullScreen_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.fullScreen_imgBtn);
        this.record_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.record_imgBtn);
        this.capture_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.capture_imgBtn);
        this.direction_up_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.direction_up_imgBtn);
        this.direction_down_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.direction_down_imgBtn);
        this.infrared_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.infrared_imgBtn);
        this.light_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.light_imgBtn);
        this.weak_close_btn = (ImageButton) hasViews.internalFindViewById(R.id.weak_close_btn);
        // No cast is written here; the target type comes from the inherited field's declaration
        // through internalFindViewById's generic return.
        this.bottom_view = hasViews.internalFindViewById(R.id.bottom_view);
        this.loading_video_layout = hasViews.internalFindViewById(R.id.loading_video_layout);
        this.disable_view = hasViews.internalFindViewById(R.id.disable_view);
        this.ir_close_10 = hasViews.internalFindViewById(R.id.ir_close_10);
        this.control_content_layout = hasViews.internalFindViewById(R.id.control_content_layout);
        this.ir_auto = hasViews.internalFindViewById(R.id.ir_auto);
        this.light_open_1 = hasViews.internalFindViewById(R.id.light_open_1);
        this.light_open_3 = hasViews.internalFindViewById(R.id.light_open_3);
        this.light_open_6 = hasViews.internalFindViewById(R.id.light_open_6);
        this.light_open_10 = hasViews.internalFindViewById(R.id.light_open_10);
        this.light_auto = hasViews.internalFindViewById(R.id.light_auto);
        this.light_ir = hasViews.internalFindViewById(R.id.light_ir);
        this.loading_progressbar = (ProgressBar) hasViews.internalFindViewById(R.id.loading_progressbar);
        // rocker_view and land_left_rocker are bound separately. Both must exist in the layout for
        // both fields to be non-null.
        this.rocker_view = (RockerView) hasViews.internalFindViewById(R.id.rocker_view);
        this.land_left_rocker = (RockerView) hasViews.internalFindViewById(R.id.land_left_rocker);
        this.camera_name = (TextView) hasViews.internalFindViewById(R.id.camera_name);
        this.double_screen_camera_name = (TextView) hasViews.internalFindViewById(R.id.double_screen_camera_name);
        this.land_camera_name = (TextView) hasViews.internalFindViewById(R.id.land_camera_name);
        this.land_camera_name_dog = (TextView) hasViews.internalFindViewById(R.id.land_camera_name_dog);
        this.current_quality_tv = (TextView) hasViews.internalFindViewById(R.id.current_quality_tv);
        this.land_current_quality_tv = (TextView) hasViews.internalFindViewById(R.id.land_current_quality_tv);
        this.recording_time_tv = (TextView) hasViews.internalFindViewById(R.id.recording_time_tv);
        this.record_capture_prompt_label = (TextView) hasViews.internalFindViewById(R.id.record_capture_prompt_label);
        this.land_record_capture_prompt_label = (TextView) hasViews.internalFindViewById(R.id.land_record_capture_prompt_label);
        this.open_device_tv = (TextView) hasViews.internalFindViewById(R.id.open_device_tv);
        this.decoder_tv = (TextView) hasViews.internalFindViewById(R.id.decoder_tv);
        this.awaken_device_tv = (TextView) hasViews.internalFindViewById(R.id.awaken_device_tv);
        this.message_type_tv = (TextView) hasViews.internalFindViewById(R.id.message_type_tv);
        this.message_info_tv = (TextView) hasViews.internalFindViewById(R.id.message_info_tv);
        this.device_switch = (SwitchCompat) hasViews.internalFindViewById(R.id.device_switch);
        // Assigned like any other view. If a new layout omits hmMediaRenderView, this field
        // becomes null.
        this.hmMediaRenderView = (ZJMediaRenderView) hasViews.internalFindViewById(R.id.hmMediaRenderView);
        this.recycler_view = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        this.ptz_layout = (ConstraintLayout) hasViews.internalFindViewById(R.id.ptz_layout);
        this.weak_alarm_view = (ConstraintLayout) hasViews.internalFindViewById(R.id.weak_alarm_view);
        this.infrared_setting = (LinearLayout) hasViews.internalFindViewById(R.id.infrared_setting);
        this.light_setting = hasViews.internalFindViewById(R.id.light_setting);
        this.fish_zoom_layout = (Group) hasViews.internalFindViewById(R.id.fish_zoom_layout);
        this.ir_cancel_btn = (Button) hasViews.internalFindViewById(R.id.ir_cancel_btn);
        this.lvDogControl = (LiveVideoDogControlView) hasViews.internalFindViewById(R.id.lvDogControl);
        this.liveLandControlLayout = hasViews.internalFindViewById(R.id.liveLandControlLayout);
        // Last binding in the list. The order of these lookups does not matter because each one
        // only reads the hierarchy and writes its own field.
        this.change_inner_record_mode = (CheckBox) hasViews.internalFindViewById(R.id.change_inner_record_mode);
    }

    /**
     * Builder that targets LiveVideoActivity_ and picks how to start it from whichever constructor
     * was used. The builder type parameter lets chained setters from ActivityIntentBuilder return
     * this type.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        /**
         * Set only by the platform-Fragment constructor. Each constructor sets at most one of
         * these two fields, and startForResult checks them in a fixed order.
         */
        public Fragment fragment;
        public androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, LiveVideoActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the context, read at construction time. The
            // fragment should be attached when the builder is created.
            super(fragment.getActivity(), LiveVideoActivity_.class);
            this.fragment = fragment;
        }

        /**
         * AndroidX counterpart of the platform-Fragment constructor, storing the fragment in
         * supportFragment.
         */
        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LiveVideoActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then the context.
            // Example: a builder from intent(androidx fragment) always takes this branch, and the
            // result returns to that fragment's onActivityResult.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // An Activity context can receive a result. ActivityCompat is used so the options
                // bundle in lastOptions is passed through.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result. The activity is
                    // started without one, and requestCode has no effect on this route.
                    context.startActivity(intent, lastOptions);
                }
            }
            // Returned for chaining follow-up steps after launch, bound to the builder's context
            // rather than to a fragment.
            return new PostActivityStarter(context);
        }

    }

}
