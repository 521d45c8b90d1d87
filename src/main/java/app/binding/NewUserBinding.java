/*
 * Holds typed references to every view the user screen layout needs, with a ScrollView as root and
 * two included sub-layouts wrapped in their own binding objects. bind walks the required ids in a
 * fixed order and turns each included layout's view into its nested binding as soon as it is
 * found. It stops at the first id it cannot find by throwing with that id's resource name. The
 * inflate overloads inflate the layout, optionally attach it to a parent and then run the same
 * bind, so both paths end in one fully populated object with final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.userBannerAD.UserBannerView;
import com.torrelia.care.view.userMoreServices.MoreServiceView;
import com.torrelia.framwork.view.MediumBoldTextView;
import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;

public final class NewUserBinding implements ViewBinding {
   @NonNull
   public final ScrollView rootView;


   /**
    * Binding for an included layout rather than a single view; its own fields reach the views
    * inside that include.
    */
   @NonNull
   public final HelpAndClearCacheCamLayoutBinding helpAndClearcatchCamLayout;


   @NonNull
   public final AppCompatImageView helpAndFeedbackIconIv;


   @NonNull
   public final RelativeLayout logoutBtn;


   @NonNull
   public final ConstraintLayout mainLayout;


   @NonNull
   public final MoreServiceView moreServiceView;


   @NonNull
   public final MediumBoldTextView nicknameTv;


   /**
    * Also an included layout's binding, built in bind from the view found under
    * order_and_photo_layout.
    */
   @NonNull
   public final OrderAndPhotoBinding orderAndPhotoLayout;


   @NonNull
   public final AppCompatTextView otherAdLayout;


   @NonNull
   public final RelativeLayout otherAdLayout2;


   @NonNull
   public final RoundImageView profilePhotoIv;


   @NonNull
   public final AppCompatTextView signIntegralTv;


   /**
    * Typed as plain View, so callers get only View methods without a cast.
    */
   @NonNull
   public final View topView;


   @NonNull
   public final UserBannerView userBannerView;


   @NonNull
   public final AppCompatImageView userSettingIv;

   /**
    * Stores references only. No lookup or null check happens here, so a direct caller must pass
    * real views, unlike bind, which checks each one.
    */
   public NewUserBinding(@NonNull ScrollView rootView, @NonNull HelpAndClearCacheCamLayoutBinding helpAndClearcatchCamLayout, @NonNull AppCompatImageView helpAndFeedbackIconIv, @NonNull RelativeLayout logoutBtn, @NonNull ConstraintLayout mainLayout, @NonNull MoreServiceView moreServiceView, @NonNull MediumBoldTextView nicknameTv, @NonNull OrderAndPhotoBinding orderAndPhotoLayout, @NonNull AppCompatTextView otherAdLayout, @NonNull RelativeLayout otherAdLayout2, @NonNull RoundImageView profilePhotoIv, @NonNull AppCompatTextView signIntegralTv, @NonNull View topView, @NonNull UserBannerView userBannerView, @NonNull AppCompatImageView userSettingIv) {
      this.rootView = rootView;
      this.helpAndClearcatchCamLayout = helpAndClearcatchCamLayout;
      this.helpAndFeedbackIconIv = helpAndFeedbackIconIv;
      this.logoutBtn = logoutBtn;
      this.mainLayout = mainLayout;
      this.moreServiceView = moreServiceView;
      this.nicknameTv = nicknameTv;
      this.orderAndPhotoLayout = orderAndPhotoLayout;
      this.otherAdLayout = otherAdLayout;
      this.otherAdLayout2 = otherAdLayout2;
      this.profilePhotoIv = profilePhotoIv;
      this.signIntegralTv = signIntegralTv;
      this.topView = topView;
      this.userBannerView = userBannerView;
      this.userSettingIv = userSettingIv;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static NewUserBinding bind(@NonNull View view) {
      // id holds the view being looked up so a missing one can be reported by name.
      int id;
      // The order of these lookups decides which id is reported when several are missing. For
      // example, with both logout_btn and top_view absent, the break happens at logout_btn and
      // only that name appears in the message.
      missingId: {
         id = R.id.help_and_clearcatch_cam_layout;
         View helpAndClearcatchCamLayout = ViewBindings.findChildViewById(view, id);
         if (helpAndClearcatchCamLayout == null) {
            break missingId;
         }
         // The include's view is bound right away. An exception from that nested bind leaves this
         // method before the later ids are checked, and this block does not catch it.
         HelpAndClearCacheCamLayoutBinding binding_helpAndClearcatchCamLayout = HelpAndClearCacheCamLayoutBinding.bind(helpAndClearcatchCamLayout);

         id = R.id.help_and_feedback_icon_iv;
         AppCompatImageView helpAndFeedbackIconIv = ViewBindings.findChildViewById(view, id);
         if (helpAndFeedbackIconIv == null) {
            break missingId;
         }

         id = R.id.logout_btn;
         RelativeLayout logoutBtn = ViewBindings.findChildViewById(view, id);
         if (logoutBtn == null) {
            break missingId;
         }

         id = R.id.main_layout;
         ConstraintLayout mainLayout = ViewBindings.findChildViewById(view, id);
         if (mainLayout == null) {
            break missingId;
         }

         id = R.id.more_service_view;
         MoreServiceView moreServiceView = ViewBindings.findChildViewById(view, id);
         if (moreServiceView == null) {
            break missingId;
         }

         id = R.id.nickname_tv;
         MediumBoldTextView nicknameTv = ViewBindings.findChildViewById(view, id);
         if (nicknameTv == null) {
            break missingId;
         }

         id = R.id.order_and_photo_layout;
         View orderAndPhotoLayout = ViewBindings.findChildViewById(view, id);
         if (orderAndPhotoLayout == null) {
            break missingId;
         }
         // Same pattern as the first include: find the include's root view, then hand it to its
         // binding class.
         OrderAndPhotoBinding binding_orderAndPhotoLayout = OrderAndPhotoBinding.bind(orderAndPhotoLayout);

         id = R.id.other_ad_layout;
         AppCompatTextView otherAdLayout = ViewBindings.findChildViewById(view, id);
         if (otherAdLayout == null) {
            break missingId;
         }

         id = R.id.other_ad_layout2;
         RelativeLayout otherAdLayout2 = ViewBindings.findChildViewById(view, id);
         if (otherAdLayout2 == null) {
            break missingId;
         }

         id = R.id.profile_photo_iv;
         RoundImageView profilePhotoIv = ViewBindings.findChildViewById(view, id);
         if (profilePhotoIv == null) {
            break missingId;
         }

         id = R.id.sign_integral_tv;
         AppCompatTextView signIntegralTv = ViewBindings.findChildViewById(view, id);
         if (signIntegralTv == null) {
            break missingId;
         }

         id = R.id.top_view;
         View topView = ViewBindings.findChildViewById(view, id);
         if (topView == null) {
            break missingId;
         }

         id = R.id.user_banner_view;
         UserBannerView userBannerView = ViewBindings.findChildViewById(view, id);
         if (userBannerView == null) {
            break missingId;
         }

         id = R.id.user_setting_iv;
         AppCompatImageView userSettingIv = ViewBindings.findChildViewById(view, id);
         if (userSettingIv == null) {
            break missingId;
         }

         // The root is cast to ScrollView here, so a root of another type throws
         // ClassCastException instead of the missing-view message.
         return new NewUserBinding((ScrollView) view, binding_helpAndClearcatchCamLayout,
             helpAndFeedbackIconIv, logoutBtn, mainLayout, moreServiceView, nicknameTv,
             binding_orderAndPhotoLayout, otherAdLayout, otherAdLayout2, profilePhotoIv,
             signIntegralTv, topView, userBannerView, userSettingIv);
      }
      // Reached only through a break, so id names the lookup that returned null.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static NewUserBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static NewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Passing false here and adding the view afterwards keeps root as the inflated layout
      // itself; parent, if given, still supplies its layout params.
      View root = inflater.inflate(R.layout.new_user, parent, false);
      if (attachToParent) {
         // Runs only when attachToParent is true, so parent must be non-null in that case.
         parent.addView(root);
      }
      return bind(root);
   }
}
