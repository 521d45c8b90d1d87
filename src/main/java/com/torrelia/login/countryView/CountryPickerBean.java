package com.torrelia.login.countryView;

import androidx.annotation.Keep;

import java.util.ArrayList;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0007\u0018\u00002\u0012\u0012\u0004\u0012\u00020\u00020\u0001j\b\u0012\u0004\u0012\u00020\u0002`\u0003B\u0007\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006"}, d2 = {"Lcom/torrelia/login/countryView/CountryPickerBean;", "Ljava/util/ArrayList;", "Lcom/torrelia/login/countryView/CountryPickerBeanItem;", "Lkotlin/collections/ArrayList;", "<init>", "()V", "login_module_foreignRelease"}, k = 1, mv = {2, 1, 0}, xi = 48)
@Keep
public final class CountryPickerBean extends ArrayList<CountryPickerBeanItem> {
  public boolean contains(CountryPickerBeanItem element) { return super.contains(element); }

  public int getSize() { return super.size(); }

  public int indexOf(CountryPickerBeanItem element) { return super.indexOf(element); }

  public int lastIndexOf(CountryPickerBeanItem element) { return super.lastIndexOf(element); }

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
    return remove((CountryPickerBeanItem)element);
  }

  public boolean remove(CountryPickerBeanItem element) { return super.remove(element); }
}
