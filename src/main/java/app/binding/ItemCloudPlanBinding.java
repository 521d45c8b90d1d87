/*
 * Binds one item_cloud_plan row to typed references for ten child views: eight TextViews and two
 * views of unspecified type. inflate builds the view tree and passes its root to bind. bind
 * resolves the children in declaration order and either returns a complete binding or throws at
 * the first id it cannot find, naming that id. The constructor only stores what it is given, so
 * every non-null guarantee on the fields rests on bind having found each view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ItemCloudPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cloudPlanInfoTv;

  /**
   * Typed as plain View, so any view class with the cloudPlanRoot id satisfies the lookup; only
   * View methods are available through this field.
   */
  @NonNull
  public final View cloudPlanRoot;

  @NonNull
  public final TextView cloudPlanTipTv;

  @NonNull
  public final TextView cloudPlanTitleTv;

  /**
   * Also a plain View, so the view behind oriPriceLine can be of any type without making bind
   * fail.
   */
  @NonNull
  public final View oriPriceLine;

  /**
   * The price text, its symbol and the original price with its symbol are four separate fields;
   * nothing here keeps their contents consistent with each other.
   */
  @NonNull
  public final TextView payOriPriceTv;

  @NonNull
  public final TextView payOriSymbolTv;

  @NonNull
  public final TextView payPriceTv;

  @NonNull
  public final TextView paySymbolTv;

  @NonNull
  public final TextView subscribeCloudBtn;

  /**
   * Argument order must follow the field list, because the two plain View parameters sit among
   * TextView ones and a swapped View would still compile.
   */
  public ItemCloudPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cloudPlanInfoTv, @NonNull View cloudPlanRoot,
      @NonNull TextView cloudPlanTipTv, @NonNull TextView cloudPlanTitleTv,
      @NonNull View oriPriceLine, @NonNull TextView payOriPriceTv,
      @NonNull TextView payOriSymbolTv, @NonNull TextView payPriceTv,
      @NonNull TextView paySymbolTv, @NonNull TextView subscribeCloudBtn) {
    this.rootView = rootView;
    this.cloudPlanInfoTv = cloudPlanInfoTv;
    this.cloudPlanRoot = cloudPlanRoot;
    this.cloudPlanTipTv = cloudPlanTipTv;
    this.cloudPlanTitleTv = cloudPlanTitleTv;
    this.oriPriceLine = oriPriceLine;
    this.payOriPriceTv = payOriPriceTv;
    this.payOriSymbolTv = payOriSymbolTv;
    this.payPriceTv = payPriceTv;
    this.paySymbolTv = paySymbolTv;
    this.subscribeCloudBtn = subscribeCloudBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params suited to parent while
    // keeping the inflated view as the returned root.
    View root = inflater.inflate(R.layout.item_cloud_plan, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both payOriPriceTv and paySymbolTv absent the error
      // names payOriPriceTv, the earlier of the two.
      id = R.id.cloudPlanInfoTv;
      TextView cloudPlanInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanInfoTv == null) {
        break missingId;
      }

      id = R.id.cloudPlanRoot;
      View cloudPlanRoot = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanRoot == null) {
        break missingId;
      }

      id = R.id.cloudPlanTipTv;
      TextView cloudPlanTipTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanTipTv == null) {
        break missingId;
      }

      id = R.id.cloudPlanTitleTv;
      TextView cloudPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanTitleTv == null) {
        break missingId;
      }

      id = R.id.oriPriceLine;
      View oriPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (oriPriceLine == null) {
        break missingId;
      }

      id = R.id.payOriPriceTv;
      TextView payOriPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (payOriPriceTv == null) {
        break missingId;
      }

      id = R.id.payOriSymbolTv;
      TextView payOriSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (payOriSymbolTv == null) {
        break missingId;
      }

      id = R.id.payPriceTv;
      TextView payPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (payPriceTv == null) {
        break missingId;
      }

      id = R.id.paySymbolTv;
      TextView paySymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (paySymbolTv == null) {
        break missingId;
      }

      id = R.id.subscribeCloudBtn;
      TextView subscribeCloudBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCloudBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here even after all ten lookups succeed.
      return new ItemCloudPlanBinding((ConstraintLayout) rootView, cloudPlanInfoTv, cloudPlanRoot,
          cloudPlanTipTv, cloudPlanTitleTv, oriPriceLine, payOriPriceTv, payOriSymbolTv, payPriceTv,
          paySymbolTv, subscribeCloudBtn);
    }
    // getResourceName returns the full name; a missing subscribeCloudBtn gives a message ending in
    // "package:id/subscribeCloudBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
