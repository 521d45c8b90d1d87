/*
 * Binds the lansearch_add_device layout, whose root is a ConstraintLayout, to twelve typed views:
 * a ListView, a Button, an ImageView, three ConstraintLayout Group views and six TextViews.
 * inflate creates the view tree and passes it to bind, or bind is called on an existing view. bind
 * finds each id below the root in a fixed order. It either builds the binding from all twelve or
 * throws, naming the first id it could not find. Fields are final and set only by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanSearchAddDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group controls the visibility of the views it references rather than
     * holding children; the same holds for listviewGroup and searchAddDeviceGroup.
     */
    @NonNull
    public final Group addTipsView;

    @NonNull
    public final TextView deviceCountTv;

    /**
     * Bound from id device_listView, whose mixed case differs from the other ids in this layout.
     */
    @NonNull
    public final ListView deviceListView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final TextView lansearchDeviceTips;

    @NonNull
    public final Group listviewGroup;

    @NonNull
    public final TextView noCameraFound;

    @NonNull
    public final Group searchAddDeviceGroup;

    @NonNull
    public final Button searchDeviceBtn;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Parameter order must follow the call at the end of bind. The three Group and six TextView
     * parameters share types, so a swapped argument compiles and binds the wrong view to a field.
     */
    public LanSearchAddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Group addTipsView,
            @NonNull TextView deviceCountTv, @NonNull ListView deviceListView,
            @NonNull ImageView imageView1, @NonNull TextView lansearchDeviceTips,
            @NonNull Group listviewGroup, @NonNull TextView noCameraFound,
            @NonNull Group searchAddDeviceGroup, @NonNull Button searchDeviceBtn,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.addTipsView = addTipsView;
        this.deviceCountTv = deviceCountTv;
        this.deviceListView = deviceListView;
        this.imageView1 = imageView1;
        this.lansearchDeviceTips = lansearchDeviceTips;
        this.listviewGroup = listviewGroup;
        this.noCameraFound = noCameraFound;
        this.searchAddDeviceGroup = searchAddDeviceGroup;
        this.searchDeviceBtn = searchDeviceBtn;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanSearchAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanSearchAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so parent only supplies layout params; attaching is done by
        // hand below, and bind receives the same root on both paths.
        View root = inflater.inflate(R.layout.lansearch_add_device, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanSearchAddDeviceBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups run in alphabetical order of id name and stop at the first null. For example, if
        // add_tips_view and device_count_tv exist but device_listView does not, id is left at
        // R.id.device_listView and the message reports that name.
        missingId: {
            id = R.id.add_tips_view;
            // The search covers only the subtrees of the root's children, in child order, so
            // rootView itself is never matched and the first view found with a shared id wins.
            Group addTipsView = ViewBindings.findChildViewById(rootView, id);
            if (addTipsView == null) {
                break missingId;
            }

            id = R.id.device_count_tv;
            TextView deviceCountTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceCountTv == null) {
                break missingId;
            }

            id = R.id.device_listView;
            ListView deviceListView = ViewBindings.findChildViewById(rootView, id);
            if (deviceListView == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.lansearch_device_tips;
            TextView lansearchDeviceTips = ViewBindings.findChildViewById(rootView, id);
            if (lansearchDeviceTips == null) {
                break missingId;
            }

            id = R.id.listview_group;
            Group listviewGroup = ViewBindings.findChildViewById(rootView, id);
            if (listviewGroup == null) {
                break missingId;
            }

            id = R.id.no_camera_found;
            TextView noCameraFound = ViewBindings.findChildViewById(rootView, id);
            if (noCameraFound == null) {
                break missingId;
            }

            id = R.id.search_add_device_group;
            Group searchAddDeviceGroup = ViewBindings.findChildViewById(rootView, id);
            if (searchAddDeviceGroup == null) {
                break missingId;
            }

            id = R.id.search_device_btn;
            Button searchDeviceBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchDeviceBtn == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // Unlike the lookups above, the id constant here and for textView3 is read from a
            // different class, so the view in the layout must carry that exact value or this
            // lookup fails.
            id = com.hm.base.R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = com.hm.base.R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. A root that is not a ConstraintLayout
            // throws a ClassCastException at this cast.
            return new LanSearchAddDeviceBinding((ConstraintLayout) rootView, addTipsView,
                    deviceCountTv, deviceListView, imageView1, lansearchDeviceTips, listviewGroup,
                    noCameraFound, searchAddDeviceGroup, searchDeviceBtn, textView1, textView2,
                    textView3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
