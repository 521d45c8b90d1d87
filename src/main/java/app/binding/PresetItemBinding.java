package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.click.ClickHandler;
import androidx.core.content.ContextCompat;

import com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;
import com.torrelia.login.R;

/**
 * Data binding for one preset row: it binds a model's name and watched state and routes three
 * click sources to the adapter.
 */
public class PresetItemBinding extends PresetEditItemBinding implements ClickHandler.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootView;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(com.hm.base.R.id.line, 6);
        sViewsWithIds.put(com.sqcom.shangqing.R.id.preset_img_iv, 7);
    }

    public PresetItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must cover the highest slot used, 7, or the constructor's indexing
        // fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PresetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[6]
                , (View) bindings[5]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[1]
        );
        this.presetIcon.setTag(null);
        this.directionIcon.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.presetNameText.setTag(null);
        this.deleteIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Sets the full dirty mask so the first executeBindings also installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks the one-time listener setup; 0x1 is the model and 0x2 the adapter.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 36 and 3 must match the ids passed to notifyPropertyChanged in setModel and
        // setAdapter.
        if (36 == variableId) {
            setModel((PresetModel) variable);
        } else if (3 == variableId) {
            setAdapter((PresetEditListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PresetModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable PresetEditListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock so changes made during binding mark a
            // fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelName = null;
        Drawable rooViewBackgroud = null;
        PresetModel model = this.model;
        boolean modelWatched = false;

        // Mask 0x5 reruns model-dependent bindings on a model change or a full invalidate; an
        // adapter change alone (0x2) only affects clicks.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves the name null and watched false, so the row shows no text and
            // the unwatched background.
            if (model != null) {
                modelWatched = model.isWatched();
                modelName = model.getName();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelWatched) {
                    // The 0x10 and 0x8 bits are set only on the local copy and no later check
                    // reads them.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // watched presets show the pressed icon
            rooViewBackgroud = modelWatched ? ContextCompat.getDrawable(deleteIcon.getContext(), com.sqcom.shangqing.R.drawable.watch_pos_pressed) : ContextCompat.getDrawable(deleteIcon.getContext(), com.sqcom.shangqing.R.drawable.watch_pos);
        }
        // Listeners are attached only on a full invalidate, since the callbacks read model and
        // adapter at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.presetIcon.setOnClickListener(mCallback3);
            this.directionIcon.setOnClickListener(mCallback2);
            this.deleteIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.presetNameText, modelName);
            ViewBindingAdapter.setBackground(this.deleteIcon, rooViewBackgroud);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // All three sources, 1 delete, 2 direction and 3 preset icon, forward the clicked view and
        // current model; the adapter tells them apart by the view. A null adapter drops the click.
        switch (sourceId) {
            case 1: {
                PresetModel model = this.model;
                PresetEditListAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.dispatchViewClick(callbackArg_0, model);
                }
                break;
            }
            case 3: {
                PresetModel model = this.model;
                PresetEditListAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.dispatchViewClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                PresetModel model = this.model;
                PresetEditListAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.dispatchViewClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
}
