/*
 * Holds typed references to the views of an album screen layout that has no bound expressions. The
 * static table gives each view id a slot in the array that mapBindings fills from the inflated
 * tree. The constructor hands those slots to the parent binding class and keeps slot 0 as the
 * root. The dirty-flag methods only track whether a rebind is pending, since executeBindings has
 * nothing to write into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

public class AiAlbumBinding extends AiAlbumActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ai_album_device_info_cl, 1);
        sViewsWithIds.put(R.id.album_header_left_cl, 2);
        sViewsWithIds.put(R.id.device_ic_img, 3);
        sViewsWithIds.put(R.id.ai_album_name_cl, 4);
        sViewsWithIds.put(R.id.ai_album_device_name_txt, 5);
        sViewsWithIds.put(R.id.ai_album_service_status_txt, 6);
        sViewsWithIds.put(R.id.ai_album_service_time_txt, 7);
        sViewsWithIds.put(R.id.ai_album_set_img, 8);
        sViewsWithIds.put(R.id.ai_album_list_title_cl, 9);
        sViewsWithIds.put(R.id.ai_album_title_txt, 10);
        sViewsWithIds.put(R.id.ai_album_edit_img, 11);
        sViewsWithIds.put(R.id.ai_album_calendar_img, 12);
        sViewsWithIds.put(R.id.ai_album_tag_rv, 13);
        sViewsWithIds.put(R.id.al_album_dec_cl, 14);
        sViewsWithIds.put(R.id.al_album_dec_img, 15);
        sViewsWithIds.put(R.id.ai_album_dec_txt, 16);
        sViewsWithIds.put(R.id.ai_album_no_data_cl, 17);
        sViewsWithIds.put(R.id.ai_album_no_data_bg_iv, 18);
        sViewsWithIds.put(R.id.ai_album_no_data_tv, 19);
        sViewsWithIds.put(R.id.ai_album_no_open_cl, 20);
        sViewsWithIds.put(R.id.ai_album_no_cl, 21);
        sViewsWithIds.put(R.id.ai_album_pets_bg_iv, 22);
        sViewsWithIds.put(R.id.ai_album_pets_desc_tv, 23);
        sViewsWithIds.put(R.id.ai_album_package_name_tv, 24);
        sViewsWithIds.put(R.id.ai_album_no_open_tv, 25);
        sViewsWithIds.put(R.id.album_smart_refresh_layout, 26);
        sViewsWithIds.put(R.id.ai_album_list_rv, 27);
        sViewsWithIds.put(R.id.refresh_bottom_tv, 28);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * reaches invalidateAll.
     */
    public long mDirtyFlags = -1;

    public AiAlbumBinding(@Nullable DataBindingComponent componentI, @NonNull View root) {
        // 29 is the array length: slot 0 for the root plus the 28 slots in sViewsWithIds, so a new
        // slot number needs this length raised too.
        this(componentI, root, ViewDataBinding.mapBindings(componentI, root, 29, sIncludes, sViewsWithIds));
    }

    public AiAlbumBinding(DataBindingComponent componentI, View root, Object[] components) {
        // Each slot is cast to the view class its position in the parent constructor expects, and
        // a layout with another class at that id makes the cast throw ClassCastException. The
        // local field count of 0 matches onFieldChange, which observes nothing.
        super(componentI, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) components[12]
                , (android.widget.TextView) components[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) components[1]
                , (android.widget.TextView) components[5]
                , (androidx.appcompat.widget.AppCompatImageView) components[11]
                , (androidx.recyclerview.widget.RecyclerView) components[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) components[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) components[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) components[21]
                , (androidx.appcompat.widget.AppCompatImageView) components[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) components[17]
                , (androidx.appcompat.widget.AppCompatTextView) components[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) components[20]
                , (androidx.appcompat.widget.AppCompatTextView) components[25]
                , (androidx.appcompat.widget.AppCompatTextView) components[24]
                , (androidx.appcompat.widget.AppCompatImageView) components[22]
                , (androidx.appcompat.widget.AppCompatTextView) components[23]
                , (android.widget.TextView) components[6]
                , (android.widget.TextView) components[7]
                , (androidx.appcompat.widget.AppCompatImageView) components[8]
                , (androidx.recyclerview.widget.RecyclerView) components[13]
                , (android.widget.TextView) components[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) components[14]
                , (androidx.appcompat.widget.AppCompatImageView) components[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) components[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) components[26]
                , (androidx.appcompat.widget.AppCompatImageView) components[3]
                , (android.widget.TextView) components[28]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) components[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root so
        // later lookups of the view's binding find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, so a flag set here is not
        // lost to a concurrent clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a binding pass only resets the flags, and
        // hasPendingBindings returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
