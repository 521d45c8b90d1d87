/*
 * Tells the data-binding runtime which binding class to build for each of seven layouts, and maps
 * back from tags and BR ids to layout ids and names. getDataBinder turns a layout resource id into
 * a local code through layoutCodes, checks that the view's tag is the expected "layout/<name>_0"
 * string, and only then constructs the binding. getLayoutId and convertBrIdToString read the two
 * static lookup tables at the bottom of the class. collectDependencies adds two further mappers
 * for the runtime to use alongside this one.
 */
package com.torrelia.framwork;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AlexaAuthBindingImpl;
import app.ui.binding.AuthorizationPromptBinding;
import app.ui.binding.ConfirmAuthorizationBinding;
import app.ui.binding.IrDialogBinding;
import app.ui.binding.RemarkDialogBinding;
import app.ui.binding.RenameDialogBinding;
import app.ui.binding.TitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ALEXA = 1;

  public static final int LAYOUT_CARE_VIEWER = 2;

  public static final int LAYOUT_DEVICE_SETTING = 3;

  public static final int LAYOUT_GOOGLEHOME = 4;

  public static final int LAYOUT_PROPMT_DIALOG = 5;

  public static final int LAYOUT_ROOT_DIALOG = 6;

  public static final int LAYOUT_TITLE = 7;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local codes start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(7);

  static {
    layoutCodes.put(R.layout.alexa_femagtig_activity, LAYOUT_ALEXA);
    layoutCodes.put(R.layout.care_viewerpro_link_amazon, LAYOUT_CARE_VIEWER);
    layoutCodes.put(R.layout.device_setting_infrared_setting, LAYOUT_DEVICE_SETTING);
    layoutCodes.put(R.layout.googlehome_femagtig_activity, LAYOUT_GOOGLEHOME);
    layoutCodes.put(R.layout.propmt_dialog_layout, LAYOUT_PROPMT_DIALOG);
    layoutCodes.put(R.layout.root_dialog_layout, LAYOUT_ROOT_DIALOG);
    layoutCodes.put(R.layout.title_layout, LAYOUT_TITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Layouts missing from the table give 0 and fall through to return null.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.title_layout gives code 7; a tag of "layout/title_layout_0" yields a
      // TitleLayoutBindingImpl, and any other tag throws an exception that names the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ALEXA: {
          if("layout/alexa_femagtig_activity_0".equals(tag)) {
            return new ConfirmAuthorizationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alexa_femagtig_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CARE_VIEWER: {
          if("layout/care_viewerpro_link_amazon_0".equals(tag)) {
            return new AlexaAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for care_viewerpro_link_amazon is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICE_SETTING: {
          if("layout/device_setting_infrared_setting_0".equals(tag)) {
            return new IrDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for device_setting_infrared_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_GOOGLEHOME: {
          if("layout/googlehome_femagtig_activity_0".equals(tag)) {
            return new AuthorizationPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for googlehome_femagtig_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPMT_DIALOG: {
          if("layout/propmt_dialog_layout_0".equals(tag)) {
            return new RenameDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for propmt_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOT_DIALOG: {
          if("layout/root_dialog_layout_0".equals(tag)) {
            return new RemarkDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for root_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLE: {
          if("layout/title_layout_0".equals(tag)) {
            return new TitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every outcome of this multi-view variant is null. Its only other effect is the tag check on
    // the first view, which throws when that view belongs to a known layout but has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, which is the same answer as an unknown tag.
      return 0;
    }
    // Example: "layout/root_dialog_layout_0" gives R.layout.root_dialog_layout; an unmatched
    // string gives a null Integer, and that becomes 0 rather than failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR ids 0 to 6 mapped to their binding variable names; id 0 is the "_all" entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "baseView");
      sKeys.put(3, "callBack");
      sKeys.put(4, "dialogBean");
      sKeys.put(5, "helper");
      sKeys.put(6, "rightTextColor");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tag strings that getDataBinder compares against, so a tag that
     * resolves here also passes that check.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/alexa_femagtig_activity_0", R.layout.alexa_femagtig_activity);
      sKeys.put("layout/care_viewerpro_link_amazon_0", R.layout.care_viewerpro_link_amazon);
      sKeys.put("layout/device_setting_infrared_setting_0", R.layout.device_setting_infrared_setting);
      sKeys.put("layout/googlehome_femagtig_activity_0", R.layout.googlehome_femagtig_activity);
      sKeys.put("layout/propmt_dialog_layout_0", R.layout.propmt_dialog_layout);
      sKeys.put("layout/root_dialog_layout_0", R.layout.root_dialog_layout);
      sKeys.put("layout/title_layout_0", R.layout.title_layout);
    }
  }
}
