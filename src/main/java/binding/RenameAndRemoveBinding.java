/*
 * Declares the data-binding holder for the rename_and_remove layout, exposing three text views and
 * a LinearLayout container as final fields. Being abstract, the class is never instantiated
 * directly. Every inflate and bind overload routes through ViewDataBinding with the layout ID and,
 * unless one is passed, DataBindingUtil's default component. The returned instance is typed as
 * this class.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class RenameAndRemoveBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout container;

  /**
   * Only subclasses can call this; the first three arguments go straight to ViewDataBinding, and
   * the four views must already be resolved.
   */
  public RenameAndRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.container = container;
  }

  @NonNull
  public static RenameAndRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component; the overload it calls is deprecated but still does the
    // inflation.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenameAndRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, using the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rename_and_remove, null, false, component);
  }

  @NonNull
  public static RenameAndRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the one-argument form, but passes the parent and attach flag through unchanged with the
    // default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenameAndRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rename_and_remove, root, attachToRoot, component);
  }

  public static RenameAndRemoveBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenameAndRemoveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding chooses the binding for this layout ID; the cast narrows it to this type.
    return (RenameAndRemoveBinding) ViewDataBinding.bind(component, view, R.layout.rename_and_remove);
  }
}
