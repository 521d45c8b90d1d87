/*
 * Declares the data-binding class for the landscapelivevideocontrol layout. It keeps final
 * references to the layout's buttons, texts, check boxes, two RockerViews and an included
 * device-status binding. It also has four bindable variables: a StatusModel, a
 * GroupLiveVideoActivity1, a GroupingViewModel and a device id string. The class is abstract: its
 * four setters are implemented by the concrete subclass that the data binding runtime creates for
 * this layout, and that subclass is what inflate and bind return. Every inflate and bind overload
 * routes through ViewDataBinding, either with an explicit binding component or with
 * DataBindingUtil's default one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.LiveVideoDeviceStatusBinding;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.grouping.ui.GroupingViewModel;
import com.torrelia.hubiotmodule.view.RockerView;
import com.sqcom.shangqing.R;
import app.viewmodel.StatusModel;

public abstract class LandscapeLiveVideoControlBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox callRecordImageCheckbox;

  @NonNull
  public final LinearLayout allParent2;

  @NonNull
  public final AppCompatImageView callRecordImageBack;

  @NonNull
  public final TextView callRecordText0;

  @NonNull
  public final TextView callRecordText1;

  @NonNull
  public final ImageView callRecordImageClose;

  @NonNull
  public final ImageView callRecordImageJy;

  @NonNull
  public final RelativeLayout callRecordRelMute;

  @NonNull
  public final TextView callRecordText2;

  @NonNull
  public final ImageView callRecordImageMai;

  @NonNull
  public final ImageView callRecordImageReject;

  @NonNull
  public final ImageView callRecordImageTz;

  @NonNull
  public final ImageView callRecordImageCut;

  @NonNull
  public final RockerView callRecordRocker1;

  @NonNull
  public final RelativeLayout callRecordRelCamera;

  @NonNull
  public final ImageView callRecordImageJy01;

  @NonNull
  public final TextView callRecordText3;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView callRecordImageLu;

  @NonNull
  public final ImageView callRecordImageTp;

  @NonNull
  public final ImageView callRecordImageAdd;

  @NonNull
  public final ImageView callRecordImageRel;

  @NonNull
  public final RockerView callRecordRocker2;

  @NonNull
  public final RelativeLayout callRecordLinearLayout6;

  @NonNull
  public final RelativeLayout includeGroup;

  @NonNull
  public final AppCompatImageView callRecordImageSet;

  @NonNull
  public final AppCompatTextView callRecordText00;

  @NonNull
  public final AppCompatImageView callRecordImageSet00;

  /**
   * A nested binding for an included layout, so the included views are reached through it rather
   * than as View fields of this class.
   */
  @NonNull
  public final LiveVideoDeviceStatusBinding includeGroupBar;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView callRecordImageCamera;

  @NonNull
  public final ImageView callRecordImageSx;

  @NonNull
  public final ImageView callRecordImageAuto;

  @NonNull
  public final ImageView callRecordImagePai;

  @NonNull
  public final CheckBox callRecordImageMsg2;

  @NonNull
  public final CheckBox callRecordImageMsg1;

  @NonNull
  public final View callRecordView1;

  @NonNull
  public final View callRecordView2;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final ConstraintLayout callRecordNotice1;

  @NonNull
  public final RelativeLayout bottom1;

  @NonNull
  public final LinearLayout relVideoOperation;

  @NonNull
  public final ImageView callRecordImageGd;

  @NonNull
  public final View callRecordView3;

  /**
   * This field is public, but setGroup is the path through which the subclass handles a new value.
   * Writing the field directly bypasses whatever that setter does.
   */
  @androidx.databinding.Bindable
  public StatusModel mGroup;

  /**
   * Filled only through setLiveActivity, or by direct assignment, which likewise bypasses the
   * setter.
   */
  @androidx.databinding.Bindable
  public GroupLiveVideoActivity1 mLiveActivity;

  @androidx.databinding.Bindable
  public GroupingViewModel mGroupViewModel;

  /**
   * A plain string variable that is null by Java default until a value is stored, like the other
   * three bindable fields.
   */
  @androidx.databinding.Bindable
  public String mDeviceId;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, where _localFieldCount is
   * the number of observable fields the binding tracks. The remaining arguments are views already
   * located by the caller and are stored unchanged.
   */
  public LandscapeLiveVideoControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox callRecordImageCheckbox, LinearLayout allParent2,
      AppCompatImageView callRecordImageBack, TextView callRecordText0, TextView callRecordText1,
      ImageView callRecordImageClose, ImageView callRecordImageJy,
      RelativeLayout callRecordRelMute, TextView callRecordText2, ImageView callRecordImageMai,
      ImageView callRecordImageReject, ImageView callRecordImageTz, ImageView callRecordImageCut,
      RockerView callRecordRocker1, RelativeLayout callRecordRelCamera,
      ImageView callRecordImageJy01, TextView callRecordText3, LinearLayout linearLayout3,
      ImageView callRecordImageLu, ImageView callRecordImageTp, ImageView callRecordImageAdd,
      ImageView callRecordImageRel, RockerView callRecordRocker2,
      RelativeLayout callRecordLinearLayout6, RelativeLayout includeGroup,
      AppCompatImageView callRecordImageSet, AppCompatTextView callRecordText00,
      AppCompatImageView callRecordImageSet00, LiveVideoDeviceStatusBinding includeGroupBar,
      LinearLayout linearLayout7, ImageView callRecordImageCamera, ImageView callRecordImageSx,
      ImageView callRecordImageAuto, ImageView callRecordImagePai, CheckBox callRecordImageMsg2,
      CheckBox callRecordImageMsg1, View callRecordView1, View callRecordView2,
      LinearLayoutCompat llTitle, ConstraintLayout callRecordNotice1, RelativeLayout bottom1,
      LinearLayout relVideoOperation, ImageView callRecordImageGd, View callRecordView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callRecordImageCheckbox = callRecordImageCheckbox;
    this.allParent2 = allParent2;
    this.callRecordImageBack = callRecordImageBack;
    this.callRecordText0 = callRecordText0;
    this.callRecordText1 = callRecordText1;
    this.callRecordImageClose = callRecordImageClose;
    this.callRecordImageJy = callRecordImageJy;
    this.callRecordRelMute = callRecordRelMute;
    this.callRecordText2 = callRecordText2;
    this.callRecordImageMai = callRecordImageMai;
    this.callRecordImageReject = callRecordImageReject;
    this.callRecordImageTz = callRecordImageTz;
    this.callRecordImageCut = callRecordImageCut;
    this.callRecordRocker1 = callRecordRocker1;
    this.callRecordRelCamera = callRecordRelCamera;
    this.callRecordImageJy01 = callRecordImageJy01;
    this.callRecordText3 = callRecordText3;
    this.linearLayout3 = linearLayout3;
    this.callRecordImageLu = callRecordImageLu;
    this.callRecordImageTp = callRecordImageTp;
    this.callRecordImageAdd = callRecordImageAdd;
    this.callRecordImageRel = callRecordImageRel;
    this.callRecordRocker2 = callRecordRocker2;
    this.callRecordLinearLayout6 = callRecordLinearLayout6;
    this.includeGroup = includeGroup;
    this.callRecordImageSet = callRecordImageSet;
    this.callRecordText00 = callRecordText00;
    this.callRecordImageSet00 = callRecordImageSet00;
    this.includeGroupBar = includeGroupBar;
    this.linearLayout7 = linearLayout7;
    this.callRecordImageCamera = callRecordImageCamera;
    this.callRecordImageSx = callRecordImageSx;
    this.callRecordImageAuto = callRecordImageAuto;
    this.callRecordImagePai = callRecordImagePai;
    this.callRecordImageMsg2 = callRecordImageMsg2;
    this.callRecordImageMsg1 = callRecordImageMsg1;
    this.callRecordView1 = callRecordView1;
    this.callRecordView2 = callRecordView2;
    this.llTitle = llTitle;
    this.callRecordNotice1 = callRecordNotice1;
    this.bottom1 = bottom1;
    this.relVideoOperation = relVideoOperation;
    this.callRecordImageGd = callRecordImageGd;
    this.callRecordView3 = callRecordView3;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored in mGroup and what storing
   * it triggers; the getter below only reads the field.
   */
  public abstract void setGroup(@Nullable StatusModel group);

  @Nullable
  public StatusModel getGroup() {
    // Returns whatever the field holds, which is null before any value is set.
    return mGroup;
  }

  /**
   * As with setGroup, the subclass supplies the behaviour; the value read back by getLiveActivity
   * is mLiveActivity.
   */
  public abstract void setLiveActivity(@Nullable GroupLiveVideoActivity1 liveActivity);

  @Nullable
  public GroupLiveVideoActivity1 getLiveActivity() {
    return mLiveActivity;
  }

  public abstract void setGroupViewModel(@Nullable GroupingViewModel groupViewModel);

  @Nullable
  public GroupingViewModel getGroupViewModel() {
    return mGroupViewModel;
  }

  /**
   * The subclass implements storing the id; getDeviceId only returns mDeviceId, possibly null.
   */
  public abstract void setDeviceId(@Nullable String deviceId);

  @Nullable
  public String getDeviceId() {
    return mDeviceId;
  }

  @NonNull
  public static LandscapeLiveVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, the one configured app-wide through
    // DataBindingUtil.setDefaultComponent, and inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LandscapeLiveVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component filled in, so root and
    // attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandscapeLiveVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal, unlike the view bindings here, passes attachToRoot straight to the
    // inflater and builds the binding from the inflated layout.
    return ViewDataBinding.<LandscapeLiveVideoControlBinding>inflateInternal(inflater, R.layout.landscapelivevideocontrol, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LandscapeLiveVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no root and no attach flag, so the layout is inflated detached, as in the
    // single-argument overload.
    return ViewDataBinding.<LandscapeLiveVideoControlBinding>inflateInternal(inflater, R.layout.landscapelivevideocontrol, null, false, component);
  }

  public static LandscapeLiveVideoControlBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component; the view is expected to
    // come from the landscapelivevideocontrol layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandscapeLiveVideoControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind, which creates the binding class registered
    // for this layout id around the view; the cast narrows that result to this type.
    return (LandscapeLiveVideoControlBinding)bind(component, view, R.layout.landscapelivevideocontrol);
  }
}
