/*
 * Maps the activity_search_help_layout tree onto eleven AppCompatTextView fields under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind fetches each text
 * view by ID in a fixed order, stops at the first absent one with an exception naming its ID, and
 * otherwise constructs the binding. The fields are public and final, so callers set text on them
 * directly; nothing here writes any text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class SearchHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The six noSearchTips fields are numbered one to six and are found by the IDs no_search_tips1
   * through no_search_tips6 respectively.
   */
  @NonNull
  public final AppCompatTextView noSearchTips1;

  @NonNull
  public final AppCompatTextView noSearchTips2;

  @NonNull
  public final AppCompatTextView noSearchTips3;

  @NonNull
  public final AppCompatTextView noSearchTips4;

  @NonNull
  public final AppCompatTextView noSearchTips5;

  @NonNull
  public final AppCompatTextView noSearchTips6;

  @NonNull
  public final AppCompatTextView text4gTipTv;

  @NonNull
  public final AppCompatTextView textDoorbellTipTv;

  @NonNull
  public final AppCompatTextView textGatewaysTipTv;

  @NonNull
  public final AppCompatTextView textLowPowerTipTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * All twelve parameters after rootView share the AppCompatTextView type, so the arguments are
   * matched by position only. Swapping any two compiles and silently puts text into the wrong
   * view.
   */
  public SearchHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noSearchTips1, @NonNull AppCompatTextView noSearchTips2,
      @NonNull AppCompatTextView noSearchTips3, @NonNull AppCompatTextView noSearchTips4,
      @NonNull AppCompatTextView noSearchTips5, @NonNull AppCompatTextView noSearchTips6,
      @NonNull AppCompatTextView text4gTipTv, @NonNull AppCompatTextView textDoorbellTipTv,
      @NonNull AppCompatTextView textGatewaysTipTv, @NonNull AppCompatTextView textLowPowerTipTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.noSearchTips1 = noSearchTips1;
    this.noSearchTips2 = noSearchTips2;
    this.noSearchTips3 = noSearchTips3;
    this.noSearchTips4 = noSearchTips4;
    this.noSearchTips5 = noSearchTips5;
    this.noSearchTips6 = noSearchTips6;
    this.text4gTipTv = text4gTipTv;
    this.textDoorbellTipTv = textDoorbellTipTv;
    this.textGatewaysTipTv = textGatewaysTipTv;
    this.textLowPowerTipTv = textLowPowerTipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller owns placing the root and its
    // layout parameters come from the eventual container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the layout root, not the parent. An
    // attachToParent of true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHelpBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The eleven lookups run in field order. If no_search_tips3 and title_tv are both absent,
      // only no_search_tips3 is reported, because the break happens at the third check.
      id = R.id.no_search_tips1;
      // The generic lookup is cast to AppCompatTextView at assignment, so a plain TextView in the
      // layout with this ID would throw ClassCastException.
      AppCompatTextView noSearchTips1 = ViewBindings.findChildViewById(rootView, id);
      if (noSearchTips1 == null) {
        break missingId;
      }

      id = R.id.no_search_tips2;
      AppCompatTextView noSearchTips2 = ViewBindings.findChildViewById(rootView, id);
      if (noSearchTips2 == null) {
        break missingId;
      }

      id = R.id.no_search_tips3;
      AppCompatTextView noSearchTips3 = ViewBindings.findChildViewById(rootView, id);
      if (noSearchTips3 == null) {
        break missingId;
      }

      id = R.id.no_search_tips4;
      AppCompatTextView noSearchTips4 = ViewBindings.findChildViewById(rootView, id);
      if (noSearchTips4 == null) {
        break missingId;
      }

      id = R.id.no_search_tips5;
      AppCompatTextView noSearchTips5 = ViewBindings.findChildViewById(rootView, id);
      if (noSearchTips5 == null) {
        break missingId;
      }

      id = R.id.no_search_tips6;
      AppCompatTextView noSearchTips6 = ViewBindings.findChildViewById(rootView, id);
      if (noSearchTips6 == null) {
        break missingId;
      }

      // The Java field drops the underscores of text_4g_tip_tv, so the field name and the ID
      // differ in form.
      id = R.id.text_4g_tip_tv;
      AppCompatTextView text4gTipTv = ViewBindings.findChildViewById(rootView, id);
      if (text4gTipTv == null) {
        break missingId;
      }

      id = R.id.text_doorbell_tip_tv;
      AppCompatTextView textDoorbellTipTv = ViewBindings.findChildViewById(rootView, id);
      if (textDoorbellTipTv == null) {
        break missingId;
      }

      id = R.id.text_gateways_tip_tv;
      AppCompatTextView textGatewaysTipTv = ViewBindings.findChildViewById(rootView, id);
      if (textGatewaysTipTv == null) {
        break missingId;
      }

      id = R.id.text_low_power_tip_tv;
      AppCompatTextView textLowPowerTipTv = ViewBindings.findChildViewById(rootView, id);
      if (textLowPowerTipTv == null) {
        break missingId;
      }

      // Unlike every other ID in this method, this one is qualified with com.hm.base, so title_tv
      // is looked up through that package's constant.
      id = com.hm.base.R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all eleven
      // lookups succeed.
      return new SearchHelpBinding((ConstraintLayout) rootView, noSearchTips1, noSearchTips2,
          noSearchTips3, noSearchTips4, noSearchTips5, noSearchTips6, text4gTipTv,
          textDoorbellTipTv, textGatewaysTipTv, textLowPowerTipTv, titleTv);
    }
    // id still holds the ID from the failed lookup, and getResourceName converts it to its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
