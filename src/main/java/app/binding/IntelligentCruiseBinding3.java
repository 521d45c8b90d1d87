package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ClickHandler;
import cn.smssdk.R;

import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;

/**
 * Also serves as the click target for the four ClickListener instances, routed by source id in
 * onViewClicked.
 */
public class IntelligentCruiseBinding3 extends MoreSelectDialogBinding implements ClickHandler.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1L: cruiseModel, 0x2L: presetData, 0x4L: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    static {
        // Slots 5 to 7 are the divider lines, which have ids but no binding expressions; slots 0
        // to 4 hold tagged views.
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(com.torrelia.login.R.id.line2, 6);
        sViewsWithIds.put(R.id.line3, 7);
    }

    public IntelligentCruiseBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count: root plus four tagged text views plus three lines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public IntelligentCruiseBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        // Tags are cleared after mapBindings so they do not collide with later setTag use on these
        // views.
        this.titleTv.setTag(null);
        this.descriptionTv.setTag(null);
        this.confirmTv.setTag(null);
        this.cancelTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 must match the cases in onViewClicked; each listener is created once
        // and reused across rebinds.
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 36 and 40 are the variable ids for cruiseModel and presetData, the same ids passed to
        // notifyPropertyChanged below; any other id returns false.
        if (36 == variableId) {
            setCruiseModel((IntelligentCruiseModel) variable);
        } else {
            if (40 != variableId) {
                return false;
            }
            setPresetData((PresetFragment) variable);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so the dirty flags alone decide.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled
        // here.
        return false;
    }

    /**
     * Clicks are dropped while presetData is null. Sources 1 to 3 pass cruiseModel along; source 4
     * uses the plain click handler.
     */
    @Override
    public final void onPositionClick(int sourceId, View callbackArg0) {
        switch(sourceId) {
            case 1: {
                IntelligentCruiseModel cruiseModel = mCruiseModel;
                boolean presetDataJavaLangObjectNull = false;
                PresetFragment presetData = mPresetData;
                presetDataJavaLangObjectNull = (presetData) != (null);
                if (presetDataJavaLangObjectNull) {
                    presetData.onViewClick(callbackArg0, cruiseModel);
                }
                break;
            }
            case 2: {
                IntelligentCruiseModel cruiseModel = mCruiseModel;
                PresetFragment presetData = mPresetData;
                boolean presetDataJavaLangObjectNull = false;
                presetDataJavaLangObjectNull = (presetData) != (null);
                if (presetDataJavaLangObjectNull) {
                    presetData.onViewClick(callbackArg0, cruiseModel);
                }
                break;
            }
            case 3: {
                IntelligentCruiseModel cruiseModel = mCruiseModel;
                boolean presetDataJavaLangObjectNull = false;
                PresetFragment presetData = mPresetData;
                presetDataJavaLangObjectNull = (presetData) != (null);
                if (presetDataJavaLangObjectNull) {
                    presetData.onViewClick(callbackArg0, cruiseModel);
                }
                break;
            }
            case 4: {
                boolean presetDataJavaLangObjectNull = false;
                PresetFragment presetData = mPresetData;
                presetDataJavaLangObjectNull = (presetData) != (null);
                if (presetDataJavaLangObjectNull) {
                    presetData.onClick(callbackArg0);
                }
                break;
            }
        }
    }

    @Override
    public void setCruiseModel(@Nullable IntelligentCruiseModel cruiseModel) {
        this.mCruiseModel = cruiseModel;
        synchronized(this) {
            // Only the variable's own bit is set; executeBindings acts only on 0x4, so a change
            // here rebinds nothing visible.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPresetData(@Nullable PresetFragment presetData) {
        this.mPresetData = presetData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; they read the variables at click time, so
        // later variable changes need no rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleTv.setOnClickListener(mCallback1);
            // Source 4 goes to descriptionTv, the one wired to presetData.onClick instead of
            // onViewClick.
            this.descriptionTv.setOnClickListener(mCallback4);
            this.confirmTv.setOnClickListener(mCallback3);
            this.cancelTv.setOnClickListener(mCallback2);
        }
    }
}
