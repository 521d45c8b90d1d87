/*
 * Declares the data-binding class for the layout id used in each factory method and exposes six of
 * its views as public fields. Nothing here searches views by id: inflate goes through
 * ViewDataBinding.inflateInternal and bind goes through ViewDataBinding.bind. Because the class is
 * abstract, any instance those calls return is of a concrete subclass, which must pass the views
 * through the single constructor here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

import androidx.databinding.DataBindingUtil;

public abstract class GoogleHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  @NonNull
  public final AppCompatTextView quaternaryText;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding unchanged and
   * keeps the six views as given.
   */
  public GoogleHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText, AppCompatImageView imageView, AppCompatButton actionButton,
      AppCompatTextView secondaryText, AppCompatTextView tertiaryText,
      AppCompatTextView quaternaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
  }

  @NonNull
  public static GoogleHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil.getDefaultComponent(), which is the
    // component registered app-wide through DataBindingUtil.setDefaultComponent, or null if none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.googlehome_femagtig_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GoogleHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.googlehome_femagtig_activity, null, false, component);
  }

  public static GoogleHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoogleHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root inflated from this layout; the binding the library returns
    // for it is cast to this class.
    return (GoogleHomeActivityBinding) ViewDataBinding.bind(component, view, R.layout.googlehome_femagtig_activity);
  }
}
