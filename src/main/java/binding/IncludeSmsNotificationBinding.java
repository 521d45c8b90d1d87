/*
 * Wraps the views of the sms_notice_layout layout in a final, plain ViewBinding, with no data
 * binding base class or bindable variable. Both inflate overloads end in bind, which finds each
 * required child by id, stops at the first one that is missing, and only then builds the object.
 * Its root must be a ConstraintLayout, returned from getRoot. The constructor only stores the
 * views it is given, so bind is where the layout's shape is checked.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * The IncludeSmsNotificationBinding class is a ViewBinding implementation for the R.layout.sms_notice_layout layout resource file.
 * It provides direct access to all of the views in the sms_notice_layout layout with the specified IDs.
 */
public final class IncludeSmsNotificationBinding implements ViewBinding {
  /**
   * The inflated root itself, kept apart from the child views. The cast in bind requires it to be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bindPhoneNumLayout;

  @NonNull
  public final AppCompatTextView bindPhoneNumResult;

  @NonNull
  public final AppCompatTextView bindPhoneNumTv;

  @NonNull
  public final Button gotoOpenSms;

  @NonNull
  public final AppCompatImageView notificationSmsNumArrow;

  @NonNull
  public final RelativeLayout notificationSmsNumLayout;

  @NonNull
  public final AppCompatTextView notificationSmsNumResult;

  @NonNull
  public final AppCompatTextView notificationSmsNumTv;

  @NonNull
  public final Group smsNoticeStatusGroup;

  @NonNull
  public final RelativeLayout smsNotificationLayout;

  @NonNull
  public final SwitchCompat smsNotificationSwitch;

  @NonNull
  public final AppCompatTextView smsNotificationTv;

  /**
   * Stores each argument in its same-named field with no checks. bind passes only views it has
   * already null-checked.
   */
  public IncludeSmsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bindPhoneNumLayout, @NonNull AppCompatTextView bindPhoneNumResult,
      @NonNull AppCompatTextView bindPhoneNumTv, @NonNull Button gotoOpenSms,
      @NonNull AppCompatImageView notificationSmsNumArrow,
      @NonNull RelativeLayout notificationSmsNumLayout,
      @NonNull AppCompatTextView notificationSmsNumResult,
      @NonNull AppCompatTextView notificationSmsNumTv, @NonNull Group smsNoticeStatusGroup,
      @NonNull RelativeLayout smsNotificationLayout, @NonNull SwitchCompat smsNotificationSwitch,
      @NonNull AppCompatTextView smsNotificationTv) {
    this.rootView = rootView;
    this.bindPhoneNumLayout = bindPhoneNumLayout;
    this.bindPhoneNumResult = bindPhoneNumResult;
    this.bindPhoneNumTv = bindPhoneNumTv;
    this.gotoOpenSms = gotoOpenSms;
    this.notificationSmsNumArrow = notificationSmsNumArrow;
    this.notificationSmsNumLayout = notificationSmsNumLayout;
    this.notificationSmsNumResult = notificationSmsNumResult;
    this.notificationSmsNumTv = notificationSmsNumTv;
    this.smsNoticeStatusGroup = smsNoticeStatusGroup;
    this.smsNotificationLayout = smsNotificationLayout;
    this.smsNotificationSwitch = smsNotificationSwitch;
    this.smsNotificationTv = smsNotificationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which is the view passed to bind and not a parent it was attached
    // to.
    return rootView;
  }

  @NonNull
  public static IncludeSmsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSmsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because LayoutInflater.inflate returns the parent
    // instead of the new view when attaching. bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.sms_notice_layout, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore needs a non-null parent, or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached, if requested, before the child views are looked up; the lookup does
    // not depend on that.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself. A match
   * on the root's own id would not count.
   */
  @NonNull
  public static IncludeSmsNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Any failed lookup breaks out of this labelled block. Leaving it without returning leads
    // straight to the exception below.
    missingId: {
      // id is updated before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.bind_phone_num_layout;
      RelativeLayout bindPhoneNumLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneNumLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_num_result;
      AppCompatTextView bindPhoneNumResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneNumResult == null) {
        break missingId;
      }

      id = R.id.bind_phone_num_tv;
      AppCompatTextView bindPhoneNumTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneNumTv == null) {
        break missingId;
      }

      id = R.id.goto_open_sms;
      Button gotoOpenSms = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotoOpenSms == null) {
        break missingId;
      }

      id = R.id.notification_sms_num_arrow;
      AppCompatImageView notificationSmsNumArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationSmsNumArrow == null) {
        break missingId;
      }

      id = R.id.notification_sms_num_layout;
      RelativeLayout notificationSmsNumLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationSmsNumLayout == null) {
        break missingId;
      }

      id = R.id.notification_sms_num_result;
      AppCompatTextView notificationSmsNumResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationSmsNumResult == null) {
        break missingId;
      }

      id = R.id.notification_sms_num_tv;
      AppCompatTextView notificationSmsNumTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationSmsNumTv == null) {
        break missingId;
      }

      id = R.id.sms_notice_status_group;
      Group smsNoticeStatusGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (smsNoticeStatusGroup == null) {
        break missingId;
      }

      id = R.id.sms_notification_layout;
      RelativeLayout smsNotificationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationLayout == null) {
        break missingId;
      }

      id = R.id.sms_notification_switch;
      SwitchCompat smsNotificationSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.sms_notification_tv;
      AppCompatTextView smsNotificationTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. A root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new IncludeSmsNotificationBinding((ConstraintLayout) rootView, bindPhoneNumLayout,
          bindPhoneNumResult, bindPhoneNumTv, gotoOpenSms, notificationSmsNumArrow,
          notificationSmsNumLayout, notificationSmsNumResult, notificationSmsNumTv,
          smsNoticeStatusGroup, smsNotificationLayout, smsNotificationSwitch, smsNotificationTv);
    }
    // getResourceName turns the numeric id into its resource name for the message. Example: if
    // notification_sms_num_arrow is absent, the first four lookups succeed and the fifth breaks
    // with id set to R.id.notification_sms_num_arrow, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views checked after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
