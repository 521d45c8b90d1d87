/*
 * Holds typed references for video_setting_cloud_fragment: a FrameLayout root with twenty-two
 * required children. By name prefix they are cloud, day cloud, event cloud and video resolution
 * views. Two of them are containers of different types: cloudStorageNotOpenLayout is a ScrollView
 * and cloudStorageOpenLayout a ConstraintLayout. Both inflate overloads produce a detached tree,
 * optionally add it to a parent and pass it to bind. bind resolves each id in the constructor's
 * parameter order and either returns a complete binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoSettingCloudFragmentBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it typed as FrameLayout, and bind casts the inflated root
   * to this type only after every child lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * cloudLine1 and cloudLine2 are typed as plain View, so bind casts neither of them and a view of
   * any class with these ids satisfies the lookup.
   */
  @NonNull
  public final View cloudLine1;

  @NonNull
  public final View cloudLine2;

  @NonNull
  public final ImageView cloudStorageDescIv;

  @NonNull
  public final TextView cloudStorageDescTv;

  /**
   * Declared as a TextView, so a Button in the layout also fits because Button extends TextView. A
   * view of an unrelated type fails the cast in bind.
   */
  @NonNull
  public final TextView cloudStorageEnableBtn;

  @NonNull
  public final ImageView cloudStorageIv;

  /**
   * The two cloud storage containers differ in type, so exchanging their ids in the layout would
   * fail a cast in bind rather than a null check.
   */
  @NonNull
  public final ScrollView cloudStorageNotOpenLayout;

  @NonNull
  public final ConstraintLayout cloudStorageOpenLayout;

  @NonNull
  public final TextView cloudStorageTv;

  @NonNull
  public final ImageView dayCloudIv;

  @NonNull
  public final TextView dayCloudOpenedDesc;

  @NonNull
  public final TextView dayCloudOpenedTv;

  @NonNull
  public final TextView dayCloudTitleTv;

  @NonNull
  public final TextView dayCloudUnOpenedTv;

  @NonNull
  public final ImageView eventCloudIv;

  @NonNull
  public final TextView eventCloudOpenedDesc;

  @NonNull
  public final TextView eventCloudOpenedTv;

  @NonNull
  public final TextView eventCloudTitleTv;

  @NonNull
  public final TextView eventCloudUnOpenedTv;

  @NonNull
  public final ImageView videoResolutionIv;

  @NonNull
  public final TextView videoResolutionTitle;

  @NonNull
  public final TextView videoResolutionValue;

  /**
   * Takes all twenty-two children in the same order bind looks them up. It only assigns fields, so
   * a binding built directly here gets none of bind's null checks.
   */
  public VideoSettingCloudFragmentBinding(@NonNull FrameLayout rootView, @NonNull View cloudLine1,
      @NonNull View cloudLine2, @NonNull ImageView cloudStorageDescIv,
      @NonNull TextView cloudStorageDescTv, @NonNull TextView cloudStorageEnableBtn,
      @NonNull ImageView cloudStorageIv, @NonNull ScrollView cloudStorageNotOpenLayout,
      @NonNull ConstraintLayout cloudStorageOpenLayout, @NonNull TextView cloudStorageTv,
      @NonNull ImageView dayCloudIv, @NonNull TextView dayCloudOpenedDesc,
      @NonNull TextView dayCloudOpenedTv, @NonNull TextView dayCloudTitleTv,
      @NonNull TextView dayCloudUnOpenedTv, @NonNull ImageView eventCloudIv,
      @NonNull TextView eventCloudOpenedDesc, @NonNull TextView eventCloudOpenedTv,
      @NonNull TextView eventCloudTitleTv, @NonNull TextView eventCloudUnOpenedTv,
      @NonNull ImageView videoResolutionIv, @NonNull TextView videoResolutionTitle,
      @NonNull TextView videoResolutionValue) {
    this.rootView = rootView;
    this.cloudLine1 = cloudLine1;
    this.cloudLine2 = cloudLine2;
    this.cloudStorageDescIv = cloudStorageDescIv;
    this.cloudStorageDescTv = cloudStorageDescTv;
    this.cloudStorageEnableBtn = cloudStorageEnableBtn;
    this.cloudStorageIv = cloudStorageIv;
    this.cloudStorageNotOpenLayout = cloudStorageNotOpenLayout;
    this.cloudStorageOpenLayout = cloudStorageOpenLayout;
    this.cloudStorageTv = cloudStorageTv;
    this.dayCloudIv = dayCloudIv;
    this.dayCloudOpenedDesc = dayCloudOpenedDesc;
    this.dayCloudOpenedTv = dayCloudOpenedTv;
    this.dayCloudTitleTv = dayCloudTitleTv;
    this.dayCloudUnOpenedTv = dayCloudUnOpenedTv;
    this.eventCloudIv = eventCloudIv;
    this.eventCloudOpenedDesc = eventCloudOpenedDesc;
    this.eventCloudOpenedTv = eventCloudOpenedTv;
    this.eventCloudTitleTv = eventCloudTitleTv;
    this.eventCloudUnOpenedTv = eventCloudUnOpenedTv;
    this.videoResolutionIv = videoResolutionIv;
    this.videoResolutionTitle = videoResolutionTitle;
    this.videoResolutionValue = videoResolutionValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingCloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSettingCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attachment happens by hand below. With
    // attachToParent true, a null parent fails at addView before bind runs.
    View root = inflater.inflate(R.layout.video_setting_cloud_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingCloudFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cloudLine1;
      // Each lookup searches beneath rootView, not the root itself. A null result jumps straight
      // to the error path with id naming this view.
      View cloudLine1 = ViewBindings.findChildViewById(rootView, id);
      if (cloudLine1 == null) {
        break missingId;
      }

      id = R.id.cloudLine2;
      View cloudLine2 = ViewBindings.findChildViewById(rootView, id);
      if (cloudLine2 == null) {
        break missingId;
      }

      id = R.id.cloudStorageDescIv;
      ImageView cloudStorageDescIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageDescIv == null) {
        break missingId;
      }

      id = R.id.cloudStorageDescTv;
      TextView cloudStorageDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageDescTv == null) {
        break missingId;
      }

      id = R.id.cloudStorageEnableBtn;
      TextView cloudStorageEnableBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageEnableBtn == null) {
        break missingId;
      }

      id = R.id.cloudStorageIv;
      ImageView cloudStorageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageIv == null) {
        break missingId;
      }

      id = R.id.cloudStorageNotOpenLayout;
      // The null check only proves a view with this id exists. The cast then requires a
      // ScrollView, otherwise a ClassCastException escapes instead of the missing-view error.
      ScrollView cloudStorageNotOpenLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageNotOpenLayout == null) {
        break missingId;
      }

      id = R.id.cloudStorageOpenLayout;
      ConstraintLayout cloudStorageOpenLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageOpenLayout == null) {
        break missingId;
      }

      id = R.id.cloudStorageTv;
      TextView cloudStorageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageTv == null) {
        break missingId;
      }

      id = R.id.dayCloudIv;
      ImageView dayCloudIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dayCloudIv == null) {
        break missingId;
      }

      // Example: if dayCloudOpenedDesc is the first absent view, the ten lookups before it succeed
      // and id is left at R.id.dayCloudOpenedDesc. Every later lookup is skipped, and the message
      // ends with id/dayCloudOpenedDesc.
      id = R.id.dayCloudOpenedDesc;
      TextView dayCloudOpenedDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayCloudOpenedDesc == null) {
        break missingId;
      }

      id = R.id.dayCloudOpenedTv;
      TextView dayCloudOpenedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayCloudOpenedTv == null) {
        break missingId;
      }

      id = R.id.dayCloudTitleTv;
      TextView dayCloudTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayCloudTitleTv == null) {
        break missingId;
      }

      id = R.id.dayCloudUnOpenedTv;
      TextView dayCloudUnOpenedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayCloudUnOpenedTv == null) {
        break missingId;
      }

      id = R.id.eventCloudIv;
      ImageView eventCloudIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventCloudIv == null) {
        break missingId;
      }

      id = R.id.eventCloudOpenedDesc;
      TextView eventCloudOpenedDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCloudOpenedDesc == null) {
        break missingId;
      }

      id = R.id.eventCloudOpenedTv;
      TextView eventCloudOpenedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCloudOpenedTv == null) {
        break missingId;
      }

      id = R.id.eventCloudTitleTv;
      TextView eventCloudTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCloudTitleTv == null) {
        break missingId;
      }

      id = R.id.eventCloudUnOpenedTv;
      TextView eventCloudUnOpenedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCloudUnOpenedTv == null) {
        break missingId;
      }

      id = R.id.videoResolutionIv;
      ImageView videoResolutionIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionIv == null) {
        break missingId;
      }

      id = R.id.videoResolutionTitle;
      TextView videoResolutionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionTitle == null) {
        break missingId;
      }

      // Last of the twenty-two lookups. Reaching the return below means every earlier check
      // passed.
      id = R.id.videoResolutionValue;
      TextView videoResolutionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionValue == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only here, after all children are found, so a root of
      // another type throws ClassCastException, not the missing-view message.
      return new VideoSettingCloudFragmentBinding((FrameLayout) rootView, cloudLine1, cloudLine2,
          cloudStorageDescIv, cloudStorageDescTv, cloudStorageEnableBtn, cloudStorageIv,
          cloudStorageNotOpenLayout, cloudStorageOpenLayout, cloudStorageTv, dayCloudIv,
          dayCloudOpenedDesc, dayCloudOpenedTv, dayCloudTitleTv, dayCloudUnOpenedTv, eventCloudIv,
          eventCloudOpenedDesc, eventCloudOpenedTv, eventCloudTitleTv, eventCloudUnOpenedTv,
          videoResolutionIv, videoResolutionTitle, videoResolutionValue);
    }
    // getResourceName maps id to its package:type/entry name. The exception thrown is a
    // NullPointerException, even though no dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
