package binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

/**
 * Abstract binding for video_save_prompt_layout. A subclass must implement setContext, which
 * stores the bindable context that getContext returns.
 */
public abstract class VideoSavePromptBinding extends ViewDataBinding {
    @Bindable
    public Context context;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding unchanged. The seven
     * views are stored as given, with no null check here.
     */
    public VideoSavePromptBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatTextView titleTextView, View firstView, View secondView, View thirdView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Binds an already inflated view using the process-wide default component from
     * DataBindingUtil.
     */
    public static VideoSavePromptBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoSavePromptBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.video_save_prompt_layout);
    }

    @NonNull
    public static VideoSavePromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoSavePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoSavePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_save_prompt_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VideoSavePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_save_prompt_layout, null, false, bindingComponent);
    }

    @Nullable
    public Context getContext() {
        return this.context;
    }

    public abstract void setContext(@Nullable Context context);
}
