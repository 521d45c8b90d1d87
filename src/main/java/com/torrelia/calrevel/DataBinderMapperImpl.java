/*
 * Maps this module's data-binding layouts to their binding classes and back. A layout resource id
 * is turned into a local code 1 to 8 through LAYOUT_CODE_MAP, then the root view's tag is checked
 * against "layout/<name>_0" before the matching binding is built. LayoutTagMap does the reverse
 * lookup from tag to layout id, and VariableNameMap turns binding variable ids into names. Layouts
 * not listed here give null or 0, leaving them to other mappers such as those from
 * collectDependencies.
 */
package com.torrelia.calrevel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ItemTitleBindingImpl;
import databinding.CalreVelSettingBindingImpl;
import databinding.PromptTontListMoreSettingBindingImpl;
import databinding.PromyToneActivityBindingImpl;
import databinding.RecodingFragmentBindingImpl;
import databinding.SelectCycleNumItemBindingImpl;
import databinding.ToneSettingDefaultLayoutBindingImpl;
import databinding.ToneSettingItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_CODE_ITEM_TITLE = 1;
  public static final int LAYOUT_CODE_PROMPT_TONE_SETTING = 2;
  public static final int LAYOUT_CODE_PROMPT_TONT_LIST_MORE = 3;
  public static final int LAYOUT_CODE_PROMPY_TONE_ACTIVITY = 4;
  public static final int LAYOUT_CODE_RECODING_FRAGMENT = 5;
  public static final int LAYOUT_CODE_SELECT_CYCLE_NUM_ITEM = 6;
  public static final int LAYOUT_CODE_TONE_SETTING_DEFAULT = 7;
  public static final int LAYOUT_CODE_TONE_SETTING_ITEM = 8;
  /**
   * Keys are R.layout ids and values the local codes above; SparseIntArray.get returns 0 for an
   * absent key, which is why lookups test for a code above 0.
   */
  public static final SparseIntArray LAYOUT_CODE_MAP = new SparseIntArray(8);
  static {
    LAYOUT_CODE_MAP.put(R.layout.item_title_layout, LAYOUT_CODE_ITEM_TITLE);
    LAYOUT_CODE_MAP.put(R.layout.prompt_tone_setting_layout, LAYOUT_CODE_PROMPT_TONE_SETTING);
    LAYOUT_CODE_MAP.put(R.layout.prompt_tont_list_more_setting, LAYOUT_CODE_PROMPT_TONT_LIST_MORE);
    LAYOUT_CODE_MAP.put(R.layout.prompy_tone_activity, LAYOUT_CODE_PROMPY_TONE_ACTIVITY);
    LAYOUT_CODE_MAP.put(R.layout.recoding_fragment, LAYOUT_CODE_RECODING_FRAGMENT);
    LAYOUT_CODE_MAP.put(R.layout.select_cycle_num_item, LAYOUT_CODE_SELECT_CYCLE_NUM_ITEM);
    LAYOUT_CODE_MAP.put(R.layout.tone_setting_default_layout, LAYOUT_CODE_TONE_SETTING_DEFAULT);
    LAYOUT_CODE_MAP.put(R.layout.tone_setting_item_layout, LAYOUT_CODE_TONE_SETTING_ITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mappers this one depends on, from the base adapters library, the com.chad adapter
    // library and the framework module; each is created anew on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torrelia.framwork.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int variableId) {
    // Ids 0 to 15 have names; any other id gives null, as SparseArray.get does for absent keys.
    return VariableNameMap.ID_TO_VARIABLE.get(variableId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.recoding_fragment maps to 5, and a root tagged
    // "layout/recoding_fragment_0" yields a RecodingFragmentBindingImpl; a layout from another
    // module maps to 0 and falls through to the null return.
    int localizedLayoutId = LAYOUT_CODE_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag fails with an exception instead of returning null,
      // as does one whose tag names a different layout in the cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CODE_ITEM_TITLE: {
          if ("layout/item_title_layout_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CODE_PROMPT_TONE_SETTING: {
          // prompt_tone_setting_layout is bound by CalreVelSettingBindingImpl, whose name does not
          // follow the layout's.
          if ("layout/prompt_tone_setting_layout_0".equals(tag)) {
            return new CalreVelSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prompt_tone_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CODE_PROMPT_TONT_LIST_MORE: {
          if ("layout/prompt_tont_list_more_setting_0".equals(tag)) {
            return new PromptTontListMoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prompt_tont_list_more_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CODE_PROMPY_TONE_ACTIVITY: {
          if ("layout/prompy_tone_activity_0".equals(tag)) {
            return new PromyToneActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prompy_tone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CODE_RECODING_FRAGMENT: {
          if ("layout/recoding_fragment_0".equals(tag)) {
            return new RecodingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recoding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CODE_SELECT_CYCLE_NUM_ITEM: {
          if ("layout/select_cycle_num_item_0".equals(tag)) {
            return new SelectCycleNumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_cycle_num_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CODE_TONE_SETTING_DEFAULT: {
          if ("layout/tone_setting_default_layout_0".equals(tag)) {
            return new ToneSettingDefaultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tone_setting_default_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CODE_TONE_SETTING_ITEM: {
          if ("layout/tone_setting_item_layout_0".equals(tag)) {
            return new ToneSettingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tone_setting_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this module's map, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form only validates the first view's tag: for every layout in this map it
    // returns null after the check, and it throws when that tag is missing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODE_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag checks above: "layout/item_title_layout_0" gives
    // R.layout.item_title_layout, while an unknown tag gives 0 because the Integer is unboxed only
    // when present.
    Integer tmpVal = LayoutTagMap.TAG_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

public static class LayoutTagMap {
  public static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(8);
  static  {
    TAG_TO_LAYOUT.put("layout/item_title_layout_0", R.layout.item_title_layout);
    TAG_TO_LAYOUT.put("layout/prompt_tone_setting_layout_0", R.layout.prompt_tone_setting_layout);
    TAG_TO_LAYOUT.put("layout/prompt_tont_list_more_setting_0", R.layout.prompt_tont_list_more_setting);
    TAG_TO_LAYOUT.put("layout/prompy_tone_activity_0", R.layout.prompy_tone_activity);
    TAG_TO_LAYOUT.put("layout/recoding_fragment_0", R.layout.recoding_fragment);
    TAG_TO_LAYOUT.put("layout/select_cycle_num_item_0", R.layout.select_cycle_num_item);
    TAG_TO_LAYOUT.put("layout/tone_setting_default_layout_0", R.layout.tone_setting_default_layout);
    TAG_TO_LAYOUT.put("layout/tone_setting_item_layout_0", R.layout.tone_setting_item_layout);
  }
}
    public static class VariableNameMap {
      /**
       * Index 0, "_all", is the data binding entry for the whole binding; the other fifteen names
       * follow in alphabetical order.
       */
      public static final SparseArray<String> ID_TO_VARIABLE = new SparseArray<String>(16);
    static {
      ID_TO_VARIABLE.put(0, "_all");
      ID_TO_VARIABLE.put(1, "activity");
      ID_TO_VARIABLE.put(2, "adapter");
      ID_TO_VARIABLE.put(3, "baseView");
      ID_TO_VARIABLE.put(4, "callBack");
      ID_TO_VARIABLE.put(5, "click");
      ID_TO_VARIABLE.put(6, "dialogBean");
      ID_TO_VARIABLE.put(7, "fileName");
      ID_TO_VARIABLE.put(8, "fileSize");
      ID_TO_VARIABLE.put(9, "helper");
      ID_TO_VARIABLE.put(10, "name");
      ID_TO_VARIABLE.put(11, "position");
      ID_TO_VARIABLE.put(12, "rightTextColor");
      ID_TO_VARIABLE.put(13, "selectStatu");
      ID_TO_VARIABLE.put(14, "status");
      ID_TO_VARIABLE.put(15, "ui");
    }
    }
  }
