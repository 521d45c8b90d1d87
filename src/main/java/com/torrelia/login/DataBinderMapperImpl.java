/*
 * Maps data-binding variable ids to names and layout tags to layout ids for this module, and lists
 * the mappers of its dependencies. Both layout lookup tables are empty. As a result getLayoutId
 * yields 0 for every tag, and both getDataBinder overloads return null for any layout id.
 */
package com.torrelia.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray tagRequiredIds;

  static  {
    final SparseIntArray lookup = new SparseIntArray(0);
    tagRequiredIds = lookup;
  }

  @Override
  public String convertBrIdToString(int codeId) {
    // Ids 0 through 6 have names, and any other id gives null.
    return IdToNameHolder.idToNameMap.get(codeId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = NameToIdHolder.nameToIdMap.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  public static class IdToNameHolder {
    public static final SparseArray<String> idToNameMap;

    static  {
      // Sized for the seven entries put below.
      final SparseArray<String> names = new SparseArray<>(7);
      idToNameMap = names;
      names.put(0, "_all");
      names.put(1, "activity");
      names.put(2, "baseView");
      names.put(3, "callBack");
      names.put(4, "dialogBean");
      names.put(5, "helper");
      names.put(6, "rightTextColor");
    }
  }

  public static class NameToIdHolder {
    public static final HashMap<String, Integer> nameToIdMap;

    static  {
      final HashMap<String, Integer> ids = new HashMap<>(0);

      nameToIdMap = ids;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.chad.library.DataBinderMapperImpl());
    mappers.add(new com.torrelia.framwork.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the table is empty, so the tag check is
    // skipped and null is returned.
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) return null;
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
