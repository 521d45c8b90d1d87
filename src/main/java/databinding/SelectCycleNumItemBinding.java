package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tone.model.CycleItem;
import app.tone.ui.SelectCycleAdapter;

import com.torrelia.calrevel.R;

/**
 * Binding for the select_cycle_num_item layout; the Impl subclass supplies the setters and pushes
 * the item's name and selected state into the views.
 */
public abstract class SelectCycleNumItemBinding extends ViewDataBinding {
  @Bindable
  public SelectCycleAdapter mCycleNum;

  @Bindable
  public CycleItem mCycleItem;

  /**
   * The local field count is the number of observable variables tracked for change callbacks; the
   * Impl passes 0, so neither variable is observed.
   */
  public SelectCycleNumItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCycleNum(@Nullable SelectCycleAdapter cycleNum);

  @Nullable
  public SelectCycleAdapter getCycleNum() {
    return mCycleNum;
  }

  public abstract void setCycleItem(@Nullable CycleItem cycleItem);

  @Nullable
  public CycleItem getCycleItem() {
    return mCycleItem;
  }

  @NonNull
  public static SelectCycleNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SelectCycleNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectCycleNumItemBinding>inflate(inflater, R.layout.select_cycle_num_item, null, false, component);
  }

  @NonNull
  public static SelectCycleNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SelectCycleNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectCycleNumItemBinding>inflate(inflater, R.layout.select_cycle_num_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a select_cycle_num_item layout; the layout id passed below is
   * what selects the matching Impl.
   */
  public static SelectCycleNumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SelectCycleNumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id fixes which generated binding class is created.
    return (SelectCycleNumItemBinding)bind(component, view, R.layout.select_cycle_num_item);
  }
}
