package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binding with no variables; the root ConstraintLayout and six id-tagged views are the only state.
 */
public class ContentGifBinding extends DeviceDirectExceptionLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ContentGifBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root, and slots 1 to 6 follow the viewsWithIds table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public ContentGifBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views by slot index, so a slot number changed in the static table
        // has to change here too.
        super(bindingComponent, root, 0, (GifImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[5], (TextView) bindings[6], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a pending rebind, since this layout has no data expressions to
            // track.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted and then ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        includes =  null;
        viewsWithIds = new SparseIntArray();
        // The ids come from several R classes but share one table, keyed by the resource int
        // value.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.sqcom.shangqing.R.id.content_title, 2);
        viewsWithIds.put(com.sqcom.shangqing.R.id.content_gif, 3);
        viewsWithIds.put(com.sqcom.shangqing.R.id.content_title_2, 4);
        viewsWithIds.put(com.hm.base.R.id.line, 5);
        viewsWithIds.put(com.torrelia.login.R.id.ok_btn, 6);
    }
}
