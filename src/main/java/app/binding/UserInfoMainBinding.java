/*
 * Gives typed access to the user_info_main layout: its root ConstraintLayout and every child view
 * that bind requires, including several ConstraintLayout Group helpers and several views typed
 * only as View. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and pass the root to bind. bind looks each child up by id in a fixed order, stops at the
 * first one that is absent and throws NullPointerException naming it, and otherwise passes all
 * references to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and public: callers use the views directly but cannot replace them, so a
 * re-inflated layout needs a new binding from inflate or bind.
 */
public final class UserInfoMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as SwitchCompat, like channelSwitch and sdkDevSwitch; bind fails with ClassCastException
   * if the layout puts another view class under app_dev_switch.
   */
  @NonNull
  public final SwitchCompat appDevSwitch;

  @NonNull
  public final Button bindEmailBtn;

  @NonNull
  public final RelativeLayout bindEmailLayout;

  @NonNull
  public final AppCompatTextView bindEmailTv;

  @NonNull
  public final Button bindPhoneBtn;

  /**
   * Typed as plain View, as are channelView, nicknameView, privacyView and the other View fields,
   * so only View methods are available without a cast; the layout may hold any view class under
   * these ids.
   */
  @NonNull
  public final View bindPhoneLayout;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references in the layout,
   * so changing it here changes those views rather than anything drawn by the Group itself.
   */
  @NonNull
  public final Group bindPhoneLayoutGroup;

  @NonNull
  public final TextView bindPhoneNumTv;

  @NonNull
  public final SwitchCompat channelSwitch;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final View channelView;

  @NonNull
  public final AppCompatTextView deleteAccount;

  @NonNull
  public final Button deleteAccountBtn;

  /**
   * Another Group; which views it controls is set in the layout, not in this class.
   */
  @NonNull
  public final Group devEnvironmentGroup;

  @NonNull
  public final TextView environmentTv;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView nicknameTv;

  /**
   * Typed as LinearLayout, so the layout must use LinearLayout or a subclass under
   * nickname_tv_layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout nicknameTvLayout;

  @NonNull
  public final View nicknameView;

  @NonNull
  public final ImageView phoneNumberArrow;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final ImageView privacyIv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final View privacyView;

  /**
   * Declared with RoundImageView from com.torrelia.framwork.view; the layout must use that class
   * under profile_photo_iv for the lookup's cast to succeed.
   */
  @NonNull
  public final RoundImageView profilePhotoIv;

  @NonNull
  public final View sdkDevEnvironmentView;

  @NonNull
  public final SwitchCompat sdkDevSwitch;

  @NonNull
  public final TextView sdkEnvironmentTv;

  @NonNull
  public final View switchDevEnvironment;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View thirdSdkManifest;

  @NonNull
  public final ImageView thirdSdkManifestIv;

  @NonNull
  public final TextView thirdSdkManifestTv;

  @NonNull
  public final View userAgreement;

  @NonNull
  public final TextView userAgreementTv;

  /**
   * Like the other Group fields, it is looked up and stored exactly like an ordinary view.
   */
  @NonNull
  public final Group userCollectThirdGroup;

  @NonNull
  public final View userInfoCollect;

  @NonNull
  public final ImageView userInfoCollectIv;

  @NonNull
  public final TextView userInfoCollectTv;

  @NonNull
  public final View userPhotoLayout;

  /**
   * view4, view5, view7, view8 and view9 are stored as plain Views; view5's id is resolved
   * differently in bind.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  public UserInfoMainBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat appDevSwitch,
      @NonNull Button bindEmailBtn, @NonNull RelativeLayout bindEmailLayout,
      @NonNull AppCompatTextView bindEmailTv, @NonNull Button bindPhoneBtn,
      @NonNull View bindPhoneLayout, @NonNull Group bindPhoneLayoutGroup,
      @NonNull TextView bindPhoneNumTv, @NonNull SwitchCompat channelSwitch,
      @NonNull TextView channelTv, @NonNull View channelView,
      @NonNull AppCompatTextView deleteAccount, @NonNull Button deleteAccountBtn,
      @NonNull Group devEnvironmentGroup, @NonNull TextView environmentTv,
      @NonNull ImageView imageView6, @NonNull TextView nicknameTv,
      @NonNull LinearLayout nicknameTvLayout, @NonNull View nicknameView,
      @NonNull ImageView phoneNumberArrow, @NonNull TextView phoneNumberTv,
      @NonNull ImageView privacyIv, @NonNull TextView privacyTv, @NonNull View privacyView,
      @NonNull RoundImageView profilePhotoIv, @NonNull View sdkDevEnvironmentView,
      @NonNull SwitchCompat sdkDevSwitch, @NonNull TextView sdkEnvironmentTv,
      @NonNull View switchDevEnvironment, @NonNull TextView textView13,
      @NonNull View thirdSdkManifest, @NonNull ImageView thirdSdkManifestIv,
      @NonNull TextView thirdSdkManifestTv, @NonNull View userAgreement,
      @NonNull TextView userAgreementTv, @NonNull Group userCollectThirdGroup,
      @NonNull View userInfoCollect, @NonNull ImageView userInfoCollectIv,
      @NonNull TextView userInfoCollectTv, @NonNull View userPhotoLayout, @NonNull View view4,
      @NonNull View view5, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.root = root;
    this.appDevSwitch = appDevSwitch;
    this.bindEmailBtn = bindEmailBtn;
    this.bindEmailLayout = bindEmailLayout;
    this.bindEmailTv = bindEmailTv;
    this.bindPhoneBtn = bindPhoneBtn;
    this.bindPhoneLayout = bindPhoneLayout;
    this.bindPhoneLayoutGroup = bindPhoneLayoutGroup;
    this.bindPhoneNumTv = bindPhoneNumTv;
    this.channelSwitch = channelSwitch;
    this.channelTv = channelTv;
    this.channelView = channelView;
    this.deleteAccount = deleteAccount;
    this.deleteAccountBtn = deleteAccountBtn;
    this.devEnvironmentGroup = devEnvironmentGroup;
    this.environmentTv = environmentTv;
    this.imageView6 = imageView6;
    this.nicknameTv = nicknameTv;
    this.nicknameTvLayout = nicknameTvLayout;
    this.nicknameView = nicknameView;
    this.phoneNumberArrow = phoneNumberArrow;
    this.phoneNumberTv = phoneNumberTv;
    this.privacyIv = privacyIv;
    this.privacyTv = privacyTv;
    this.privacyView = privacyView;
    this.profilePhotoIv = profilePhotoIv;
    this.sdkDevEnvironmentView = sdkDevEnvironmentView;
    this.sdkDevSwitch = sdkDevSwitch;
    this.sdkEnvironmentTv = sdkEnvironmentTv;
    this.switchDevEnvironment = switchDevEnvironment;
    this.textView13 = textView13;
    this.thirdSdkManifest = thirdSdkManifest;
    this.thirdSdkManifestIv = thirdSdkManifestIv;
    this.thirdSdkManifestTv = thirdSdkManifestTv;
    this.userAgreement = userAgreement;
    this.userAgreementTv = userAgreementTv;
    this.userCollectThirdGroup = userCollectThirdGroup;
    this.userInfoCollect = userInfoCollect;
    this.userInfoCollectIv = userInfoCollectIv;
    this.userInfoCollectTv = userInfoCollectTv;
    this.userPhotoLayout = userPhotoLayout;
    this.view4 = view4;
    this.view5 = view5;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the inflated user_info_main
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserInfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true, LayoutInflater would return the parent instead of
    // the layout root, and bind would search and cast the wrong view. The parent is still passed
    // so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.user_info_main, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for an absent child and ClassCastException for a child or root of
   * an unexpected class; it never returns null.
   */
  @NonNull
  public static UserInfoMainBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing id is reported.
    int id;
    // Each failed lookup leaves this labeled block early, skipping the constructor call and
    // landing on the error code below with id set to the id just tried.
    missingId: {
      id = R.id.app_dev_switch;
      // findChildViewById returns its match cast to the variable's type, so a view of another
      // class under app_dev_switch raises ClassCastException here rather than the missing-view
      // error.
      SwitchCompat appDevSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appDevSwitch == null) {
        break missingId;
      }

      id = R.id.bind_email_btn;
      Button bindEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailBtn == null) {
        break missingId;
      }

      id = R.id.bind_email_layout;
      RelativeLayout bindEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailLayout == null) {
        break missingId;
      }

      id = R.id.bind_email_tv;
      AppCompatTextView bindEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailTv == null) {
        break missingId;
      }

      id = R.id.bind_phone_btn;
      Button bindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.bind_phone_layout;
      View bindPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_layout_group;
      // A Group sits in the view hierarchy like any other view, so it is found by the same search,
      // and a missing one also aborts the bind.
      Group bindPhoneLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLayoutGroup == null) {
        break missingId;
      }

      id = R.id.bind_phone_num_tv;
      TextView bindPhoneNumTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneNumTv == null) {
        break missingId;
      }

      id = R.id.channel_switch;
      SwitchCompat channelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (channelSwitch == null) {
        break missingId;
      }

      id = R.id.channel_tv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.channel_view;
      View channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.delete_account;
      // AppCompatTextView here, as for bindEmailTv, while the other text fields are plain
      // TextView; the declared type decides which class the layout must supply.
      AppCompatTextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.delete_account_btn;
      Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.dev_environment_group;
      Group devEnvironmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (devEnvironmentGroup == null) {
        break missingId;
      }

      id = R.id.environment_tv;
      TextView environmentTv = ViewBindings.findChildViewById(rootView, id);
      if (environmentTv == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.nickname_tv_layout;
      LinearLayout nicknameTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTvLayout == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      View nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.phone_number_arrow;
      ImageView phoneNumberArrow = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberArrow == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.privacy_iv;
      ImageView privacyIv = ViewBindings.findChildViewById(rootView, id);
      if (privacyIv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.privacy_view;
      View privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      // The found view must be a RoundImageView; a stock ImageView under profile_photo_iv fails
      // the cast.
      RoundImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.sdk_dev_environment_view;
      View sdkDevEnvironmentView = ViewBindings.findChildViewById(rootView, id);
      if (sdkDevEnvironmentView == null) {
        break missingId;
      }

      id = R.id.sdk_dev_switch;
      SwitchCompat sdkDevSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sdkDevSwitch == null) {
        break missingId;
      }

      id = R.id.sdk_environment_tv;
      TextView sdkEnvironmentTv = ViewBindings.findChildViewById(rootView, id);
      if (sdkEnvironmentTv == null) {
        break missingId;
      }

      id = R.id.switch_dev_environment;
      View switchDevEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (switchDevEnvironment == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.third_sdk_manifest;
      View thirdSdkManifest = ViewBindings.findChildViewById(rootView, id);
      if (thirdSdkManifest == null) {
        break missingId;
      }

      id = R.id.third_sdk_manifest_iv;
      ImageView thirdSdkManifestIv = ViewBindings.findChildViewById(rootView, id);
      if (thirdSdkManifestIv == null) {
        break missingId;
      }

      id = R.id.third_sdk_manifest_tv;
      TextView thirdSdkManifestTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdSdkManifestTv == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      View userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.user_collect_third_group;
      Group userCollectThirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (userCollectThirdGroup == null) {
        break missingId;
      }

      id = R.id.user_info_collect;
      View userInfoCollect = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollect == null) {
        break missingId;
      }

      id = R.id.user_info_collect_iv;
      ImageView userInfoCollectIv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollectIv == null) {
        break missingId;
      }

      id = R.id.user_info_collect_tv;
      TextView userInfoCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollectTv == null) {
        break missingId;
      }

      id = R.id.user_photo_layout;
      View userPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoLayout == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // This id comes from com.torrelia.login.R, not from this module's R. Renaming it in that
      // module's resources changes this lookup.
      id = com.torrelia.login.R.id.view5;
      // If this lookup fails, id holds the login module's view5 constant, so the name in the error
      // message is resolved from that id.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      // Last lookup; passing this check means every required child view was found.
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child lookup succeeded.
      return new UserInfoMainBinding((ConstraintLayout) rootView, appDevSwitch, bindEmailBtn,
          bindEmailLayout, bindEmailTv, bindPhoneBtn, bindPhoneLayout, bindPhoneLayoutGroup,
          bindPhoneNumTv, channelSwitch, channelTv, channelView, deleteAccount, deleteAccountBtn,
          devEnvironmentGroup, environmentTv, imageView6, nicknameTv, nicknameTvLayout, nicknameView,
          phoneNumberArrow, phoneNumberTv, privacyIv, privacyTv, privacyView, profilePhotoIv,
          sdkDevEnvironmentView, sdkDevSwitch, sdkEnvironmentTv, switchDevEnvironment, textView13,
          thirdSdkManifest, thirdSdkManifestIv, thirdSdkManifestTv, userAgreement, userAgreementTv,
          userCollectThirdGroup, userInfoCollect, userInfoCollectIv, userInfoCollectTv,
          userPhotoLayout, view4, view5, view7, view8, view9);
    }
    // Only reached through a break: for example, if bind_phone_layout_group is absent, the lookups
    // from app_dev_switch to bind_phone_layout pass and the message ends in
    // id/bind_phone_layout_group. getResourceName gives the package:type/name form and throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException; the resource name from the line above is what
    // identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
