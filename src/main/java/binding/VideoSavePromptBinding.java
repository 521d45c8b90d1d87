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

import c.n0_2;
import c.p0_2;

import com.torrelia.hubiotmodule.R;

/**
 * Abstract binding for video_save_prompt_layout. A subclass must implement setContext, which
 * stores the bindable context that getContext returns.
 */
public abstract class VideoSavePromptBinding extends ViewDataBinding {
    @Bindable
    public Context context;
    @n0_2
    public final AppCompatImageView imageView;
    @n0_2
    public final AppCompatTextView titleTextView;
    @n0_2
    public final View firstView;
    @n0_2
    public final View secondView;
    @n0_2
    public final View thirdView;
    @n0_2
    public final AppCompatTextView firstTextView;
    @n0_2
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
    public static VideoSavePromptBinding bind(@n0_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoSavePromptBinding bindWithComponent(@n0_2 View view, @p0_2 Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.video_save_prompt_layout);
    }

    @n0_2
    public static VideoSavePromptBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @n0_2
    public static VideoSavePromptBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @n0_2
    public static VideoSavePromptBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_save_prompt_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @n0_2
    public static VideoSavePromptBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_save_prompt_layout, null, false, bindingComponent);
    }

    @p0_2
    public Context getContext() {
        return this.context;
    }

    public abstract void setContext(@p0_2 Context context);
}
