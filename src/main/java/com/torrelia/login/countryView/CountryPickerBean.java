/*
 * A list of CountryPickerBeanItem that adds typed overloads of contains, indexOf, lastIndexOf and
 * remove. The Object-typed versions return false or -1 for anything that is not an item, null
 * included. Otherwise they cast and call the typed overload, which delegates to ArrayList.
 */
package com.torrelia.login.countryView;

import androidx.annotation.Keep;

import java.util.ArrayList;


@Keep
public final class CountryPickerBean extends ArrayList<CountryPickerBeanItem> {
  public boolean contains(CountryPickerBeanItem element) { return super.contains(element); }

  public int getSize() { return super.size(); }

  public int indexOf(CountryPickerBeanItem element) { return super.indexOf(element); }

  public int lastIndexOf(CountryPickerBeanItem element) { return super.lastIndexOf(element); }

  /**
   * remove(int) goes through removeAt, so both remove by index and return the removed item.
   */
  public final CountryPickerBeanItem remove(int index) { return removeAt(index); }

  public CountryPickerBeanItem removeAt(int index) { return super.remove(index); }

  public final int size() { return getSize(); }

  public final boolean contains(Object element) {
    if (!(element instanceof CountryPickerBeanItem)) return false; 
    return contains((CountryPickerBeanItem)element);
  }

  public final int indexOf(Object element) {
    if (!(element instanceof CountryPickerBeanItem)) return -1; 
    return indexOf((CountryPickerBeanItem)element);
  }

  public final int lastIndexOf(Object element) {
    if (!(element instanceof CountryPickerBeanItem)) return -1; 
    return lastIndexOf((CountryPickerBeanItem)element);
  }

  public final boolean remove(Object element) {
    if (!(element instanceof CountryPickerBeanItem)) return false; 
    // The cast selects the typed overload, so this call does not recurse into itself.
    return remove((CountryPickerBeanItem)element);
  }

  public boolean remove(CountryPickerBeanItem element) { return super.remove(element); }
}
