/*
 * Declares the data-binding holder for the a_key_protection_activity layout, with one final field
 * per view plus a nested title-layout binding, all filled once by the constructor.
 * ActivityKeyProtectionBindingImpl supplies those views. The static inflate and bind factories end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones, so
 * both paths produce the same binding.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.BasicTitleLayoutBinding;

import com.torrelia.scene_mode.R;

/**
 * Callers reach instances through the static factories below, which return the concrete subclass.
 */
public abstract class ActivityKeyProtectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aKeyProtectionLayout;

  @NonNull
  public final RelativeLayout awayEditLayout;

  @NonNull
  public final ImageView awayEditIcon;

  @NonNull
  public final ImageView awayProtectionImage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View awayProtectionItem;

  @NonNull
  public final ImageView awayProtectionRadio;

  @NonNull
  public final TextView awayProtectionText;

  @NonNull
  public final TextView editProtectionPrompt;

  @NonNull
  public final RelativeLayout homeEditLayout;

  @NonNull
  public final TextView homeProtectionText;

  @NonNull
  public final ImageView homeEditIcon;

  @NonNull
  public final ImageView homeProtectionImage;

  @NonNull
  public final View homeProtectionItem;

  @NonNull
  public final ImageView homeProtectionRadio;

  @NonNull
  public final RecyclerView hubIotRecyclerView;

  @NonNull
  public final View line;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group notOpenProtectionGroup;

  @NonNull
  public final AppCompatTextView protectionModeText;

  @NonNull
  public final TextView removalPrompt;

  @NonNull
  public final ImageView removalProtectionImage;

  @NonNull
  public final View removalProtectionItem;

  @NonNull
  public final ImageView removalProtectionRadio;

  @NonNull
  public final TextView removalProtectionText;

  /**
   * Filled from the view with id sMoRen in the implementation, not from an id matching this field
   * name.
   */
  @NonNull
  public final SwitchCompat defaultSwitch;

  /**
   * Nested binding for the included title layout, built in the implementation from the view at
   * slot 2 only when that view was found.
   */
  @NonNull
  public final BasicTitleLayoutBinding titleLayoutBinding;

  /**
   * Stores each view exactly as passed. The implementation's casts must follow this argument
   * order, not field or layout order; for example, homeProtectionText comes before homeEditIcon.
   * _localFieldCount tells the base class how many observable fields it will track.
   */
  public ActivityKeyProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aKeyProtectionLayout, RelativeLayout awayEditLayout, ImageView awayEditIcon,
      ImageView awayProtectionImage, View awayProtectionItem, ImageView awayProtectionRadio,
      TextView awayProtectionText, TextView editProtectionPrompt, RelativeLayout homeEditLayout,
      TextView homeProtectionText, ImageView homeEditIcon, ImageView homeProtectionImage,
      View homeProtectionItem, ImageView homeProtectionRadio, RecyclerView hubIotRecyclerView,
      View line, Group notOpenProtectionGroup, AppCompatTextView protectionModeText,
      TextView removalPrompt, ImageView removalProtectionImage, View removalProtectionItem,
      ImageView removalProtectionRadio, TextView removalProtectionText,
      SwitchCompat defaultSwitch, BasicTitleLayoutBinding titleLayoutBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aKeyProtectionLayout = aKeyProtectionLayout;
    this.awayEditLayout = awayEditLayout;
    this.awayEditIcon = awayEditIcon;
    this.awayProtectionImage = awayProtectionImage;
    this.awayProtectionItem = awayProtectionItem;
    this.awayProtectionRadio = awayProtectionRadio;
    this.awayProtectionText = awayProtectionText;
    this.editProtectionPrompt = editProtectionPrompt;
    this.homeEditLayout = homeEditLayout;
    this.homeProtectionText = homeProtectionText;
    this.homeEditIcon = homeEditIcon;
    this.homeProtectionImage = homeProtectionImage;
    this.homeProtectionItem = homeProtectionItem;
    this.homeProtectionRadio = homeProtectionRadio;
    this.hubIotRecyclerView = hubIotRecyclerView;
    this.line = line;
    this.notOpenProtectionGroup = notOpenProtectionGroup;
    this.protectionModeText = protectionModeText;
    this.removalPrompt = removalPrompt;
    this.removalProtectionImage = removalProtectionImage;
    this.removalProtectionItem = removalProtectionItem;
    this.removalProtectionRadio = removalProtectionRadio;
    this.removalProtectionText = removalProtectionText;
    this.defaultSwitch = defaultSwitch;
    this.titleLayoutBinding = titleLayoutBinding;
  }

  @NonNull
  public static ActivityKeyProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so both overloads inflate the same layout the same
    // way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached and the layout
    // params in the layout's root tag are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a_key_protection_activity, null, false, component);
  }

  @NonNull
  public static ActivityKeyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form but with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; when attachToRoot is also
    // true, the view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a_key_protection_activity, root, attachToRoot, component);
  }

  public static ActivityKeyProtectionBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeyProtectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an a_key_protection_activity layout, so the library
    // returns this binding type.
    return (ActivityKeyProtectionBinding)ViewDataBinding.bind(component, view, R.layout.a_key_protection_activity);
  }
}
