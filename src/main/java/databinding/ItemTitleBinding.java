/*
 * Gives typed access to the two TextViews of the item_title_layout title row, along with static
 * entry points that inflate the layout or bind an existing view built from it. Overloads without a
 * component delegate to their component-taking twins using DataBindingUtil's default component.
 * The twins hand the layout id to ViewDataBinding, which builds and returns the matching concrete
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.calrevel.R;

public abstract class ItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleEndTv;

  @NonNull
  public final TextView titleTextTv;

  public ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleEndTv, TextView titleTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleEndTv = titleEndTv;
    // Both views are fixed at construction; the subclass passes them in the order end, then text,
    // which is not the order of their array slots.
    this.titleTextTv = titleTextTv;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root layout params are not resolved until it is added
    // to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_title_layout, null, false, component);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null so the inflated row can be added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_title_layout, root, attachToRoot, component);
  }

  public static ItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view tree inflated from item_title_layout.
    return (ItemTitleBinding)ViewDataBinding.bind(component, view, R.layout.item_title_layout);
  }
}
