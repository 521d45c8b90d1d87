package hc;

import androidx.databinding.ObservableList;

import ol.l_2;

/**
 * Gives every list-change callback an empty body, so subclasses override only the events they care
 * about. Any event left alone does nothing.
 */
public abstract class ObservableListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

  @Override
  public void onChanged(@l_2 ObservableList<T> sender) {

  }

  @Override
  public void onItemRangeChanged(@l_2 ObservableList<T> sender, int positionStart, int itemCount) {

  }

  @Override
  public void onItemRangeInserted(@l_2 ObservableList<T> sender, int positionStart, int itemCount) {

  }

  @Override
  public void onItemRangeMoved(@l_2 ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {

  }

  @Override
  public void onItemRangeRemoved(@l_2 ObservableList<T> sender, int positionStart, int itemCount) {

  }
}
