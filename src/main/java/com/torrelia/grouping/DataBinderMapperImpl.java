/*
 * Creates the binding object for each of the data-bound layouts it handles. A layout id is first
 * turned into a private constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then
 * map back to that same layout id through TAG_TO_LAYOUT before the matching binding class is
 * built. Layouts it does not know give null or 0, and collectDependencies names the base adapters
 * mapper as a further mapper.
 */
package com.torrelia.grouping;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.DeviceSelectItemBinding;
import app.binding.DeviceStatusBinding;
import app.binding.DeviceVideoStatusBinding;
import app.binding.DeviceVideoStatusBinding2;
import app.binding.DeviceVideoStatusBinding3;
import app.binding.GroupVideoStatusBinding;
import app.binding.NameInputBinding;

/**
 * Maps the device-group screens' data-bound layouts (by layout id and the "layout/..._0" tag on
 * their root) to their binding classes: the new-group page with its four preview slots, the device
 * rows and the name page.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled here.
     */
    private static final int LAYOUT_ADDEDGROUPFRAGMENT = 1;
    private static final int LAYOUT_ADDEDGROUPIMAGE1 = 2;
    private static final int LAYOUT_ADDEDGROUPIMAGE2 = 3;
    private static final int LAYOUT_ADDEDGROUPIMAGE3 = 4;
    private static final int LAYOUT_ADDEDGROUPIMAGE4 = 5;
    private static final int LAYOUT_ADDEDDEVICELISTITEM = 6;
    private static final int LAYOUT_CREATENAMEFRAGMENT = 7;

    /**
     * Sized for the seven layouts; both maps must list the same seven.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);
    /**
     * Tags take the form "layout/<name>_0" on the root view, and this map turns such a tag back
     * into the layout's resource id.
     */
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.added_group_fragment, LAYOUT_ADDEDGROUPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.added_group_image1_layout, LAYOUT_ADDEDGROUPIMAGE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.added_group_image2_layout, LAYOUT_ADDEDGROUPIMAGE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.added_group_image3_layout, LAYOUT_ADDEDGROUPIMAGE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.added_group_image4_layout, LAYOUT_ADDEDGROUPIMAGE4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.added_device_list_item, LAYOUT_ADDEDDEVICELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_name_fragment, LAYOUT_CREATENAMEFRAGMENT);
        TAG_TO_LAYOUT.put("layout/added_group_fragment_0", R.layout.added_group_fragment);
        TAG_TO_LAYOUT.put("layout/added_group_image1_layout_0", R.layout.added_group_image1_layout);
        TAG_TO_LAYOUT.put("layout/added_group_image2_layout_0", R.layout.added_group_image2_layout);
        TAG_TO_LAYOUT.put("layout/added_group_image3_layout_0", R.layout.added_group_image3_layout);
        TAG_TO_LAYOUT.put("layout/added_group_image4_layout_0", R.layout.added_group_image4_layout);
        TAG_TO_LAYOUT.put("layout/added_device_list_item_0", R.layout.added_device_list_item);
        TAG_TO_LAYOUT.put("layout/create_name_fragment_0", R.layout.create_name_fragment);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout not handled here gives 0 and so a null binding.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A root with no tag cannot be checked against the layout, so it throws.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer tagLayout = TAG_TO_LAYOUT.get(tag);
        // The tag must belong to exactly the layout asked for; a tag from another of these layouts
        // throws as well, and the message names both.
        if (tagLayout == null || tagLayout != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // The image1 to image4 layouts map in order to DeviceStatusBinding,
        // DeviceVideoStatusBinding, DeviceVideoStatusBinding2 and DeviceVideoStatusBinding3.
        switch (localizedLayoutId) {
            case LAYOUT_ADDEDGROUPFRAGMENT:
                return new GroupVideoStatusBinding(component, view);
            case LAYOUT_ADDEDGROUPIMAGE1:
                return new DeviceStatusBinding(component, view);
            case LAYOUT_ADDEDGROUPIMAGE2:
                return new DeviceVideoStatusBinding(component, view);
            case LAYOUT_ADDEDGROUPIMAGE3:
                return new DeviceVideoStatusBinding2(component, view);
            case LAYOUT_ADDEDGROUPIMAGE4:
                return new DeviceVideoStatusBinding3(component, view);
            case LAYOUT_ADDEDDEVICELISTITEM:
                return new DeviceSelectItemBinding(component, view);
            default:
                // Only LAYOUT_CREATENAMEFRAGMENT reaches this branch, because the lookup above
                // lets through only the seven constants.
                return new NameInputBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not handled here, and the result is always null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name: "_all", the data binding id for a change to every property. Any
        // other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper is returned so the library consults it as well as this one.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
