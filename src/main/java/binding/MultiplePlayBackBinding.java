package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.ChannelSelectIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract data binding for activity_multiple_play_back; the concrete subclass is found through
 * the layout id, so every factory here must keep passing that same id.
 */
public abstract class MultiplePlayBackBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final ChannelSelectIndicator channelIndicator;

    @NonNull
    public final AppCompatTextView dateTv;

    @NonNull
    public final AppCompatTextView subtitleTv;

    @NonNull
    public final AppCompatImageView playIv;

    @NonNull
    public final AppCompatImageView recordIv;

    /**
     * An included layout exposed as its own binding, so its views are reached through this field
     * rather than directly.
     */
    @NonNull
    public final MultiplePlayBackToolbarBinding toolbarLayout;

    @NonNull
    public final AppCompatImageButton backBtn;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final AppCompatImageButton captureBtn;

    @NonNull
    public final AppCompatImageButton forwardBtn;

    @NonNull
    public final AppCompatImageButton fullScreenBtn;

    @NonNull
    public final AppCompatImageButton muteBtn;

    @NonNull
    public final AppCompatImageView speakerIv;

    @NonNull
    public final LinearLayoutCompat controlLayout;

    @NonNull
    public final AppCompatImageButton nextBtn;

    @NonNull
    public final AppCompatButton speakButton;

    @NonNull
    public final AppCompatImageButton pauseBtn;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final RelativeLayout timeLayout;

    @NonNull
    public final AppCompatImageButton prevBtn;

    @NonNull
    public final AppCompatImageButton rewindBtn;

    @NonNull
    public final AppCompatImageButton stopBtn;

    @NonNull
    public final ViewPager2 pager;

    public MultiplePlayBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView backIv, ChannelSelectIndicator channelIndicator,
                                   AppCompatTextView dateTv, AppCompatTextView subtitleTv,
                                   AppCompatImageView playIv, AppCompatImageView recordIv,
                                   MultiplePlayBackToolbarBinding toolbarLayout, AppCompatImageButton backBtn,
                                   RelativeLayout bottomLayout, AppCompatImageButton captureBtn,
                                   AppCompatImageButton forwardBtn, AppCompatImageButton fullScreenBtn,
                                   AppCompatImageButton muteBtn, AppCompatImageView speakerIv,
                                   LinearLayoutCompat controlLayout, AppCompatImageButton nextBtn,
                                   AppCompatButton speakButton, AppCompatImageButton pauseBtn,
                                   AppCompatTextView titleTv, RelativeLayout timeLayout,
                                   AppCompatImageButton prevBtn, AppCompatImageButton rewindBtn,
                                   AppCompatImageButton stopBtn, ViewPager2 pager) {
        // The local field count sizes the observable-field tracking in the base class, so it has
        // to match the number of observed fields of the concrete subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.channelIndicator = channelIndicator;
        this.dateTv = dateTv;
        this.subtitleTv = subtitleTv;
        this.playIv = playIv;
        this.recordIv = recordIv;
        this.toolbarLayout = toolbarLayout;
        this.backBtn = backBtn;
        this.bottomLayout = bottomLayout;
        this.captureBtn = captureBtn;
        this.forwardBtn = forwardBtn;
        this.fullScreenBtn = fullScreenBtn;
        this.muteBtn = muteBtn;
        this.speakerIv = speakerIv;
        this.controlLayout = controlLayout;
        this.nextBtn = nextBtn;
        this.speakButton = speakButton;
        this.pauseBtn = pauseBtn;
        this.titleTv = titleTv;
        this.timeLayout = timeLayout;
        this.prevBtn = prevBtn;
        this.rewindBtn = rewindBtn;
        this.stopBtn = stopBtn;
        this.pager = pager;
    }

    @NonNull
    public static MultiplePlayBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, which may be null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MultiplePlayBackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers do not have to choose one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MultiplePlayBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal both inflates and binds, returning the subclass registered for this
        // layout; root and attachToRoot behave as in LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_multiple_play_back, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MultiplePlayBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_multiple_play_back, null, false,
                component);
    }


    /**
     * Binds a view that was already inflated; the view has to come from
     * activity_multiple_play_back or the base class's bind will not produce this type.
     */
    public static MultiplePlayBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultiplePlayBackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which generated binding is created for the given view.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.activity_multiple_play_back);
    }
}
