package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ClickHandler;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;
import com.torrelia.hubiotmodule.view.UnderlineTextView;
import binding.BR;

/**
 * Data binding for the added-device settings screen: views come from the superclass constructor,
 * and six click sources (1 to 6) all forward to the bound AddedDeviceConfigActivity.
 */
public class AddedDeviceSettingBinding extends ActivityCloudSupportedConfigBinding implements ClickHandler.Listener {
      @Nullable
      public static final ViewDataBinding.IncludedLayouts sIncludes = null;

      /**
       * Maps view ids that take no binding expression to their slot in the bindings array; slots 7
       * to 24 here, while slots 0 to 6 are the root and the views with listeners or tags.
       */
      @Nullable
      public static final SparseIntArray sViewsWithIds = new SparseIntArray();

      static {
            // Slot numbers must match the indices read in the three-argument constructor, or a
            // view is cast to the wrong type or left null.
            sViewsWithIds.put(R.id.device_used_look_house, 7);
            sViewsWithIds.put(R.id.add_device_motion_detect_prompt, 8);
            sViewsWithIds.put(R.id.motion_detect_layout, 9);
            sViewsWithIds.put(R.id.motion_detect_switch, 10);
            sViewsWithIds.put(R.id.motion_detect_instructions, 11);
            sViewsWithIds.put(R.id.time_tv, 12);
            sViewsWithIds.put(R.id.week_tv, 13);
            sViewsWithIds.put(R.id.right_arrow_img, 14);
            sViewsWithIds.put(R.id.alarm_time_prompt_tv, 15);
            sViewsWithIds.put(R.id.cloud_storage_layout_bg, 16);
            sViewsWithIds.put(R.id.storage_type_tv, 17);
            sViewsWithIds.put(R.id.open_cloud_lookback_cl, 18);
            sViewsWithIds.put(R.id.open_cloud_lookback_tv, 19);
            sViewsWithIds.put(R.id.line1, 20);
            sViewsWithIds.put(R.id.open_cloud_lookback_prompt1_tv, 21);
            sViewsWithIds.put(R.id.open_cloud_lookback_prompt2_tv, 22);
            sViewsWithIds.put(R.id.line2, 23);
            sViewsWithIds.put(R.id.line4, 24);
      }

      // views
      @NonNull
      public final ScrollView scrollView;

      /**
       * The click source numbers behind these listeners are set in the constructor and must match
       * the cases in dispatchClick.
       */
      @Nullable
      public final View.OnClickListener saveButtonClickListener;

      @Nullable
      public final View.OnClickListener secondSwitchClickListener;

      @Nullable
      public final View.OnClickListener sectionLayoutClickListener;

      @Nullable
      public final View.OnClickListener linkTextClickListener;

      @Nullable
      public final View.OnClickListener cancelButtonClickListener;

      @Nullable
      public final View.OnClickListener radioButtonClickListener;

      // property
      public long dirtyFlags = -1;

      /**
       * The 25 passed to mapBindings is the size of the bindings array; it must exceed the highest
       * slot used, 24, or mapping that view fails.
       */
      public AddedDeviceSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
      }

      public AddedDeviceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 0 is the count of observable local fields; onFieldChange always returns false,
            // consistent with there being none.
            super(bindingComponent, root, 0
                    , (AppCompatTextView) bindings[8]
                    , (RelativeLayout) bindings[1]
                    , (AppCompatTextView) bindings[15]
                    , (UnderlineTextView) bindings[6]
                    , (View) bindings[16]
                    , (AppCompatTextView) bindings[7]
                    , (View) bindings[20]
                    , (View) bindings[23]
                    , (View) bindings[24]
                    , (AppCompatTextView) bindings[11]
                    , (RelativeLayout) bindings[9]
                    , (SwitchCompat) bindings[10]
                    , (RadioButton) bindings[2]
                    , (ConstraintLayout) bindings[18]
                    , (AppCompatTextView) bindings[21]
                    , (AppCompatTextView) bindings[22]
                    , (SwitchCompat) bindings[3]
                    , (AppCompatTextView) bindings[19]
                    , (AppCompatImageView) bindings[14]
                    , (AppCompatButton) bindings[5]
                    , (AppCompatTextView) bindings[17]
                    , (AppCompatTextView) bindings[12]
                    , (AppCompatTextView) bindings[13]
                    , (AppCompatButton) bindings[4]);
            // Clearing the tags on the bound views after mapping keeps their layout tags from
            // being mapped again on a later bind.
            this.sectionLayout.setTag(null);
            this.linkText.setTag(null);
            this.scrollView = (ScrollView) bindings[0];
            this.scrollView.setTag(null);
            this.radioButton.setTag(null);
            this.secondSwitch.setTag(null);
            this.saveButton.setTag(null);
            this.cancelButton.setTag(null);
            setRootTag(root);
            // Each listener carries a source id that dispatchClick switches on: 1 section layout,
            // 2 radio button, 3 second switch, 4 cancel, 5 save, 6 link text.
            this.saveButtonClickListener = new ClickHandler(this, 5);
            this.secondSwitchClickListener = new ClickHandler(this, 3);
            this.sectionLayoutClickListener = new ClickHandler(this, 1);
            this.linkTextClickListener = new ClickHandler(this, 6);
            this.cancelButtonClickListener = new ClickHandler(this, 4);
            this.radioButtonClickListener = new ClickHandler(this, 2);
            // Sets the flags to the full-rebind bit so the first executeBindings attaches all six
            // listeners.
            invalidateAll();
      }

      /**
       * Accepts only BR.deviceConfigActivity; any other id returns false so the caller knows this
       * layout has no such variable. A value of the wrong type throws ClassCastException.
       */
      @Override
      public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;
            if (BR.deviceConfigActivity == variableId) {
                  setDeviceConfigActivity((AddedDeviceConfigActivity) variable);
            } else {
                  variableSet = false;
            }
            return variableSet;
      }

      @Override
      public boolean hasPendingBindings() {
            synchronized (this) {
                  return dirtyFlags != 0;
            }
      }

      /**
       * Bit 0x2 is the full-rebind flag; it replaces any pending bits, including bit 0x1 from
       * setDeviceConfigActivity.
       */
      @Override
      public void invalidateAll() {
            synchronized (this) {
                  dirtyFlags = 2;
            }
            requestRebind();
      }

      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
      }

      /**
       * Reads the activity field at click time, so a click before it is set, or after it is set to
       * null, is ignored instead of throwing.
       */
      @Override
      public final void onPositionClick(int sourceId, @Nullable View view1) {
            switch (sourceId) {
                  case 1: {
                        // deviceConfigActivity
                        AddedDeviceConfigActivity deviceConfigActivity = this.deviceConfigActivity;
                        // deviceConfigActivity != null
                        boolean deviceConfigActivityJavaLangObjectNull = false;
                        // deviceConfigActivity != null
                        deviceConfigActivityJavaLangObjectNull = (deviceConfigActivity) != (null);
                        if (deviceConfigActivityJavaLangObjectNull) {


                              deviceConfigActivity.onClick(view1);
                        }
                        break;
                  }
                  case 2: {
                        // deviceConfigActivity
                        AddedDeviceConfigActivity deviceConfigActivity = this.deviceConfigActivity;
                        // deviceConfigActivity != null
                        boolean deviceConfigActivityJavaLangObjectNull = false;
                        // deviceConfigActivity != null
                        deviceConfigActivityJavaLangObjectNull = (deviceConfigActivity) != (null);
                        if (deviceConfigActivityJavaLangObjectNull) {


                              deviceConfigActivity.onClick(view1);
                        }
                        break;
                  }
                  case 3: {
                        // deviceConfigActivity
                        AddedDeviceConfigActivity deviceConfigActivity = this.deviceConfigActivity;
                        // deviceConfigActivity != null
                        boolean deviceConfigActivityJavaLangObjectNull = false;
                        // deviceConfigActivity != null
                        deviceConfigActivityJavaLangObjectNull = (deviceConfigActivity) != (null);
                        if (deviceConfigActivityJavaLangObjectNull) {


                              deviceConfigActivity.onClick(view1);
                        }
                        break;
                  }
                  case 4: {
                        // deviceConfigActivity
                        AddedDeviceConfigActivity deviceConfigActivity = this.deviceConfigActivity;
                        // deviceConfigActivity != null
                        boolean deviceConfigActivityJavaLangObjectNull = false;
                        // deviceConfigActivity != null
                        deviceConfigActivityJavaLangObjectNull = (deviceConfigActivity) != (null);
                        if (deviceConfigActivityJavaLangObjectNull) {


                              deviceConfigActivity.onClick(view1);
                        }
                        break;
                  }
                  case 5: {
                        // deviceConfigActivity
                        AddedDeviceConfigActivity deviceConfigActivity = this.deviceConfigActivity;
                        // deviceConfigActivity != null
                        boolean deviceConfigActivityJavaLangObjectNull = false;
                        // deviceConfigActivity != null
                        deviceConfigActivityJavaLangObjectNull = (deviceConfigActivity) != (null);
                        if (deviceConfigActivityJavaLangObjectNull) {


                              deviceConfigActivity.onClick(view1);
                        }
                        break;
                  }
                  case 6: {
                        // deviceConfigActivity
                        AddedDeviceConfigActivity deviceConfigActivity = this.deviceConfigActivity;
                        // deviceConfigActivity != null
                        boolean deviceConfigActivityJavaLangObjectNull = false;
                        // deviceConfigActivity != null
                        deviceConfigActivityJavaLangObjectNull = (deviceConfigActivity) != (null);
                        if (deviceConfigActivityJavaLangObjectNull) {


                              deviceConfigActivity.onClick(view1);
                        }
                        break;
                  }
            }
      }

      /**
       * Sets bit 0x1, but executeBindings acts only on bit 0x2, so changing the activity
       * reattaches no listeners; the listeners read the field at click time anyway.
       */
      @Override
      public void setDeviceConfigActivity(@Nullable AddedDeviceConfigActivity deviceConfigActivity) {
            this.deviceConfigActivity = deviceConfigActivity;
            synchronized (this) {
                  dirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.deviceConfigActivity);
            super.requestRebind();
      }

      /**
       * The flags are copied and cleared under the lock so a change made during binding sets fresh
       * bits and triggers another pass instead of being lost.
       */
      @Override
      public void executeBindings() {
            long dirtyFlags = 0;
            synchronized (this) {
                  dirtyFlags = this.dirtyFlags;
                  this.dirtyFlags = 0;
            }
            // Listeners are set only on a full rebind, normally once after construction, because
            // they never change.
            if ((dirtyFlags & 0x2L) != 0) {
                  this.sectionLayout.setOnClickListener(this.sectionLayoutClickListener);
                  this.linkText.setOnClickListener(this.linkTextClickListener);
                  this.radioButton.setOnClickListener(this.radioButtonClickListener);
                  this.secondSwitch.setOnClickListener(this.secondSwitchClickListener);
                  this.saveButton.setOnClickListener(this.saveButtonClickListener);
                  this.cancelButton.setOnClickListener(this.cancelButtonClickListener);

            }
      }
}
