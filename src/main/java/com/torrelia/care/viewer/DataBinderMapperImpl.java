package com.torrelia.care.viewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import protection.ui.ActivityKeyProtectionBindingImpl;
import protection.ui.InitButtonBindingImpl;
import protection.ui.ItemLayoutBindingImpl;
import protection.ui.ProtectionActivityBindingImpl;
import protection.ui.SceneItemBindingImpl;

/**
 * Maps the app module's data-bound layouts (by layout id and the "layout/..._0" tag on their root)
 * to their binding classes; the modules' own layouts are left to their mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_PROTECTIONACTIVITY = 1;
    private static final int LAYOUT_PROTECTIONALARMITEMLAYOUT = 2;
    private static final int LAYOUT_PROTECTIONINITBUTTON = 3;
    private static final int LAYOUT_PROTECTIONITEMLAYOUT = 4;
    private static final int LAYOUT_AKEYPROTECTIONACTIVITY = 5;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_activity, LAYOUT_PROTECTIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_alarm_item_layout, LAYOUT_PROTECTIONALARMITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_init_button, LAYOUT_PROTECTIONINITBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_item_layout, LAYOUT_PROTECTIONITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_key_protection_activity, LAYOUT_AKEYPROTECTIONACTIVITY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_PROTECTIONACTIVITY:
                    if ("layout/protection_activity_0".equals(tag)) {
                        return new ProtectionActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for protection_activity is invalid. Received: " + tag);
                case LAYOUT_PROTECTIONALARMITEMLAYOUT:
                    if ("layout/protection_alarm_item_layout_0".equals(tag)) {
                        return new SceneItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for protection_alarm_item_layout is invalid. Received: " + tag);
                case LAYOUT_PROTECTIONINITBUTTON:
                    if ("layout/protection_init_button_0".equals(tag)) {
                        return new InitButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for protection_init_button is invalid. Received: " + tag);
                case LAYOUT_PROTECTIONITEMLAYOUT:
                    if ("layout/protection_item_layout_0".equals(tag)) {
                        return new ItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for protection_item_layout is invalid. Received: " + tag);
                case LAYOUT_AKEYPROTECTIONACTIVITY:
                    if ("layout/a_key_protection_activity_0".equals(tag)) {
                        return new ActivityKeyProtectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_key_protection_activity is invalid. Received: " + tag);
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.torrelia.hubiotmodule.DataBinderMapperImpl());
        result.add(new com.torrelia.calrevel.DataBinderMapperImpl());
        result.add(new com.torrelia.login.DataBinderMapperImpl());
        result.add(new com.torrelia.grouping.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/protection_activity_0", R.layout.protection_activity);
            sKeys.put("layout/protection_alarm_item_layout_0", R.layout.protection_alarm_item_layout);
            sKeys.put("layout/protection_init_button_0", R.layout.protection_init_button);
            sKeys.put("layout/protection_item_layout_0", R.layout.protection_item_layout);
            sKeys.put("layout/a_key_protection_activity_0", R.layout.a_key_protection_activity);
        }
    }
}
