/*
 * Abstract adapter over ObservableList's change callback in which all five handlers do nothing, so
 * a subclass overrides only the events it needs.
 */
package hc;

import androidx.databinding.ObservableList;

import org.jetbrains.annotations.Nullable;

/**
 * Binds the callback's list type to ObservableList<T>, so overrides receive a typed sender; the
 * base versions ignore every argument.
 */
public abstract class ObservableListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

  @Override
  public void onChanged(@Nullable ObservableList<T> sender) {

  }

  @Override
  public void onItemRangeChanged(@Nullable ObservableList<T> sender, int positionStart, int itemCount) {

  }

  @Override
  public void onItemRangeInserted(@Nullable ObservableList<T> sender, int positionStart, int itemCount) {

  }

  @Override
  public void onItemRangeMoved(@Nullable ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {

  }

  @Override
  public void onItemRangeRemoved(@Nullable ObservableList<T> sender, int positionStart, int itemCount) {

  }
}
