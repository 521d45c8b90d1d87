package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import ui.click.ClickHandler;

/**
 * Binding for the preset fragment layout; it wires three click callbacks to the presenter and
 * drives list and empty-state visibility from observable flags on the view model.
 */
public class PresetFragmentBinding2 extends PresetFragmentBinding implements ClickHandler.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indices 0 to 13 address the bindings array built by mapBindings; includes sit at 6 and 7 and
    // id-only views at 8 to 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The not_preset_layout include lives inside root 0 and is mapped to slot 7, which becomes
    // presetBottom.
    sIncludes.setIncludes(0, new String[] {"not_preset_layout"}, new int[] {7}, new int[] {R.layout.not_preset_layout});
    // The no_cruise_support_layout include lives inside contentLayout2 (slot 4) and is mapped to
    // slot 6.
    sIncludes.setIncludes(4, new String[] {"no_cruise_support_layout"}, new int[] {6}, new int[] {R.layout.no_cruise_support_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.yalantis.ucrop.R.id.title_layout, 8);
    sViewsWithIds.put(R.id.preset_list_title, 9);
    sViewsWithIds.put(R.id.end_view, 10);
    sViewsWithIds.put(R.id.roor_layout, 11);
    sViewsWithIds.put(R.id.preset_img_recycler, 12);
    sViewsWithIds.put(R.id.preset_fragment_group, 13);
  }
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final ConstraintLayout contentLayout2;
  @Nullable
  public final View.OnClickListener clickListenerTwo;
  @Nullable
  public final View.OnClickListener clickListenerThree;
  @Nullable
  public final View.OnClickListener clickListenerOne;

  public PresetFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 must match the slot count above, or bindings lookups go out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public PresetFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields, matching onFieldChange cases 0 to 3.
    super(bindingComponent, root, 4
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.view.View) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (NoCruiseSupportBinding) bindings[6]
        , (NotPresetLayoutBinding) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ScrollView) bindings[11]
        , (android.widget.RelativeLayout) bindings[8]
        );
    // Clearing tags removes the placeholder binding tags so the views are not treated as unbound.
    this.presetRecycler.setTag(null);
    this.backImage.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.contentLayout2.setTag(null);
    // Registering the included bindings makes them follow this binding's lifecycle and rebinds.
    setContainedBinding(this.presetNavigation);
    setContainedBinding(this.presetBottom);
    this.closeImage.setTag(null);
    this.helpImage.setTag(null);
    setRootTag(root);
    // The ids 1 to 3 must match the cases in onClick.
    this.clickListenerTwo = new ClickHandler(this, 2);
    this.clickListenerThree = new ClickHandler(this, 3);
    this.clickListenerOne = new ClickHandler(this, 1);
    // Sets the all-views flag 0x40 so the first executeBindings applies click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets every flag to 0x40 alone; the next pass recomputes everything reachable from it.
      mDirtyFlags = 0x40L;
    }
    presetNavigation.invalidateAll();
    presetBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (presetNavigation.hasPendingBindings()) {
      return true;
    }
    if (presetBottom.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 40 and 41 are the generated variable ids for presenter and viewModel; other ids return false
    // so callers know nothing was set.
    if (40 == variableId) {
      setPresenter((com.torrelia.care.viewer.preset.PresetFragment) variable);
    }
    else if (41 == variableId) {
      setViewModel((com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.torrelia.care.viewer.preset.PresetFragment Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // Flag 0x10 reruns only the presenter propagation to the included bindings.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Flag 0x20 is part of the 0x61 and 0x68 masks, so a new view model also re-reads both
      // observables.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the registration made with updateRegistration(0, ...) for
        // cruiseEnabled.
        return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeNoCruiseLayout((NoCruiseSupportBinding) object, fieldId);
      case 2 :
        return onChangeNotPresetLayout((NotPresetLayoutBinding) object, fieldId);
      case 3 :
        // Local field 3 is the emptyVisible registration; changes to it rerun the 0x68 branch.
        return onChangePresetFlag((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelCruiseEnabled, int fieldId) {
    // Only field id 0 counts as a change; any other property id is ignored and false is returned.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNoCruiseLayout(NoCruiseSupportBinding NoCruiseLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNotPresetLayout(NotPresetLayoutBinding NotPresetLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresetFlag(androidx.databinding.ObservableBoolean PresetFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so changes during binding schedule a fresh
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelCruiseEnabledViewVISIBLEViewGONE = 0;
    com.torrelia.care.viewer.preset.PresetFragment presenter = this.presenter;
    int viewModelEmptyVisibleViewGONEViewVISIBLE = 0;
    com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle viewModel = this.viewModel;
    androidx.databinding.ObservableBoolean viewModelCruiseEnabled = null;
    androidx.databinding.ObservableBoolean viewModelEmptyVisible = null;
    boolean viewModelCruiseEnabledGet = false;
    boolean viewModelEmptyVisibleGet = false;

        // 0x61 covers cruiseEnabled changing, viewModel changing or a full rebind.
        if ((dirtyFlags & 0x61L) != 0) {
          if (viewModel != null) {
            // read viewModel.cruiseEnabled
            viewModelCruiseEnabled = viewModel.getCruiseEnabled();
          }
          // Re-registering replaces the old observable, so listeners follow a swapped view model;
          // a null view model registers null and stops observing.
          updateRegistration(0, viewModelCruiseEnabled);


          if (viewModelCruiseEnabled != null) {
            // read viewModel.cruiseEnabled.get()
            viewModelCruiseEnabledGet = viewModelCruiseEnabled.get();
          }
        if((dirtyFlags & 0x61L) != 0) {
          if(viewModelCruiseEnabledGet) {
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x80L;
          }
        }

          // With a null view model or null flag this stays false and the recycler is GONE.
          viewModelCruiseEnabledViewVISIBLEViewGONE = ((viewModelCruiseEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
        // 0x68 covers emptyVisible changing, viewModel changing or a full rebind.
        if ((dirtyFlags & 0x68L) != 0) {
          if (viewModel != null) {
            // read viewModel.emptyVisible
            viewModelEmptyVisible = viewModel.getEmptyVisible();
          }
          updateRegistration(3, viewModelEmptyVisible);


          if (viewModelEmptyVisible != null) {
            // read viewModel.emptyVisible.get()
            viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
          }
        if((dirtyFlags & 0x68L) != 0) {
          if(viewModelEmptyVisibleGet) {
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x200L;
          }
        }

          // Inverted: a true emptyVisible hides the navigation binding, and a missing value shows
          // it.
          viewModelEmptyVisibleViewGONEViewVISIBLE = ((viewModelEmptyVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    if ((dirtyFlags & 0x61L) != 0) {
      this.presetRecycler.setVisibility(viewModelCruiseEnabledViewVISIBLEViewGONE);
    }
    // Listeners are set only on a full rebind, since they never change after construction.
    if ((dirtyFlags & 0x40L) != 0) {
      this.backImage.setOnClickListener(clickListenerOne);
      this.closeImage.setOnClickListener(clickListenerTwo);
      this.helpImage.setOnClickListener(clickListenerThree);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.presetNavigation.setPresenter(presenter);
      this.presetBottom.setPresetHandler(presenter);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.presetNavigation.setViewModel(viewModel);
      this.presetBottom.setPresetViewModel(viewModel);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      this.presetNavigation.getRoot().setVisibility(viewModelEmptyVisibleViewGONEViewVISIBLE);
    }
    // Included bindings run their pending work synchronously within this pass.
    ViewDataBinding.executeBindingsOn(this.presetNavigation);
    ViewDataBinding.executeBindingsOn(this.presetBottom);
  }
  @Override
  public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        com.torrelia.care.viewer.preset.PresetFragment presenter = this.presenter;


        // A click before a presenter is set is ignored rather than throwing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



          presenter.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        com.torrelia.care.viewer.preset.PresetFragment presenter = this.presenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



          presenter.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        com.torrelia.care.viewer.preset.PresetFragment presenter = this.presenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



          presenter.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Included bindings need the same owner to observe LiveData.
    presetNavigation.setLifecycleOwner(lifecycleOwner);
    presetBottom.setLifecycleOwner(lifecycleOwner);
  }
  /**
   * Starts with every bit set so the first pass treats all inputs as changed.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.cruiseEnabled
    flag 1 (0x2L): noCruiseLayout
    flag 2 (0x4L): notPresetLayout
    flag 3 (0x8L): viewModel.emptyVisible
    flag 4 (0x10L): presenter
    flag 5 (0x20L): viewModel
    flag 6 (0x40L): null
    flag 7 (0x80L): viewModel.cruiseEnabled.get() ? (View.VISIBLE) : (View.GONE)
    flag 8 (0x100L): viewModel.cruiseEnabled.get() ? (View.VISIBLE) : (View.GONE)
    flag 9 (0x200L): viewModel.emptyVisible.get() ? (View.GONE) : (View.VISIBLE)
    flag 10 (0x400L): viewModel.emptyVisible.get() ? (View.GONE) : (View.VISIBLE)
  flag mapping end*/
}
