/*
 * Declares the data-binding holder for a screen of three rows, each a RelativeLayout with an icon
 * and a text, plus a RecyclerView and one bindable activity reference. Subclasses implement
 * setActivity. The static inflate and bind methods have the library pick the binding class from
 * this layout id, then cast the result to this type. The overloads without a component use the
 * library's default component.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity;

public abstract class NvrLocalStorageBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * Read by getActivity; it stays null until a subclass's setActivity assigns it.
   */
  @Bindable
  public NVRLocalStorageActivity mActivity;

  public NvrLocalStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, RelativeLayout firstLayout,
      AppCompatImageView thirdIcon, RelativeLayout secondLayout, AppCompatTextView firstText,
      RecyclerView recyclerView, AppCompatTextView secondText, RelativeLayout thirdLayout,
      AppCompatTextView thirdText) {
    // The base class sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLayout = firstLayout;
    this.thirdIcon = thirdIcon;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
    this.thirdLayout = thirdLayout;
    this.thirdText = thirdText;
  }

  public abstract void setActivity(@Nullable NVRLocalStorageActivity activity);

  @Nullable
  public NVRLocalStorageActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static NvrLocalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NvrLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the cast relies on the library mapping this layout
    // id to a subclass of this type.
    return (NvrLocalStorageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nvr_local_storage,
      null, false, component);
  }

  @NonNull
  public static NvrLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NvrLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (NvrLocalStorageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nvr_local_storage,
      parent, attachToParent, component);
  }

  public static NvrLocalStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvrLocalStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of inflating; the library picks the binding
    // class from the layout id.
    return (NvrLocalStorageBinding)ViewDataBinding.bind(component, view, R.layout.activity_nvr_local_storage);
  }
}
