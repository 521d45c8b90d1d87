/*
 * Binds the search_bluetooth_dev_dialog_layout tree to typed fields: a button, a close image, a
 * title text, a ViewPager2 and a Vp2IndicatorView under a ConstraintLayout root. inflate creates
 * the tree detached, optionally adds it to a parent, and hands it to bind, which resolves each
 * child by ID and throws on the first missing one. The indicator and the pager are only exposed
 * here; any link between them must be made by the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.hubiotmodule.view.banner.indicator.Vp2IndicatorView;
import com.sqcom.shangqing.R;

public final class SearchBluetoothDevDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addedBtn;

  @NonNull
  public final AppCompatImageView closeWindowIv;

  @NonNull
  public final AppCompatTextView findDeviceNumTitleTv;

  /**
   * Comes from the com.torrelia.hubiotmodule package, so its class must match the widget declared
   * under indicator in the layout.
   */
  @NonNull
  public final Vp2IndicatorView indicator;

  /**
   * The pager is exposed without an adapter; setting one is left to whoever uses this binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public SearchBluetoothDevDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addedBtn, @NonNull AppCompatImageView closeWindowIv,
      @NonNull AppCompatTextView findDeviceNumTitleTv, @NonNull Vp2IndicatorView indicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addedBtn = addedBtn;
    this.closeWindowIv = closeWindowIv;
    this.findDeviceNumTitleTv = findDeviceNumTitleTv;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBluetoothDevDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the ConstraintLayout root's width, height and margins from the XML are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBluetoothDevDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the inflated layout. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.search_bluetooth_dev_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBluetoothDevDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so the catch-all throw below can report exactly which of
      // the five views was absent.
      id = R.id.added_btn;
      AppCompatButton addedBtn = ViewBindings.findChildViewById(rootView, id);
      if (addedBtn == null) {
        break missingId;
      }

      id = R.id.close_window_iv;
      AppCompatImageView closeWindowIv = ViewBindings.findChildViewById(rootView, id);
      if (closeWindowIv == null) {
        break missingId;
      }

      id = R.id.find_device_num_title_tv;
      AppCompatTextView findDeviceNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (findDeviceNumTitleTv == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic result is cast to Vp2IndicatorView here, so a different view type under this
      // ID fails with ClassCastException, not the missing-view message.
      Vp2IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout root to be that type.
      return new SearchBluetoothDevDialogBinding((ConstraintLayout) rootView, addedBtn,
          closeWindowIv, findDeviceNumTitleTv, indicator, viewPager);
    }
    // Only reached through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
