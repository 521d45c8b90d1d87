package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.mineza.MineZaActionHandler;
import ap.direct.MineZaConnectViewModel;
import com.torrelia.hubiotmodule.R;
import android.util.SparseIntArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;

/**
 * Data binding base class for the AP direct connect screen; setters are abstract because the
 * generated implementation wires the bindable fields into the layout expressions.
 */
public abstract class MineZaConnectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceList;

  @Bindable
  public MineZaActionHandler mListener;

  @Bindable
  public MineZaConnectViewModel mViewModel;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its per-field observer
   * tracking from it; it must match the number of observable fields the layout expressions use.
   */
  public MineZaConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceList, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Setting null is allowed, and expressions that read the listener then see null.
   */
  public abstract void setListener(@Nullable MineZaActionHandler listener);

  @Nullable
  public MineZaActionHandler getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MineZaConnectViewModel viewModel);

  @Nullable
  public MineZaConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineZaConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component so that callers not using a
    // custom binding component get the same layout and behaviour.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineZaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineZaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ap_direct_connect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineZaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ap_direct_connect, null, false, component);
  }

  /**
   * Returns whatever binding ViewDataBinding.bind produces for this layout; the view must have
   * been inflated from activity_ap_direct_connect for the cast to hold.
   */
  public static MineZaConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineZaConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineZaConnectBinding)ViewDataBinding.bind(component, view, R.layout.activity_ap_direct_connect);
  }
}

/**
 * Data binding for the AP direct connect screen; the superclass receives the button, text and
 * image views.
 */
class NotMineZaConnectBindingImpl extends ToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.not_ap_direct_img, 1);
        sViewsWithIds.put(R.id.not_ap_direct_connect_tv, 2);
        sViewsWithIds.put(R.id.goto_ap_direct_connect, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NotMineZaConnectBindingImpl(@p0_2 androidx.databinding.DataBindingComponent bindingComponent, @n0_2 View root) {
        // Passes 4 as the array size: slot 0 plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NotMineZaConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are passed in the order button, text, image, the reverse of their slot
        // numbers.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout so it is not treated as a binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, then requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only pending flag set here; it replaces, and does not add to, the
                // earlier value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel or stateModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MineZaConnectViewModel) variable);
        }
        else if (BR.stateModel == variableId) {
            setStateModel((MineZaActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineZaConnectViewModel ViewModel) {
        // Only stores the model; it does not set a dirty flag or request a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setStateModel(@Nullable MineZaActionHandler StateModel) {
        this.mStateModel = StateModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all flags; this binding sets no views from its variables.
            mDirtyFlags = 0;
        }
    }

    // Pending binding flags; all bits are set until the first invalidation.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
