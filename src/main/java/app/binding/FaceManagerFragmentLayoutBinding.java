/*
 * Binds the face_manager_fragment_layout layout: a LinearLayout root holding a switch row, a
 * scroll area with a RecyclerView, a SmartRefreshLayout, text views, two plain View entries and an
 * included title section with its own nested binding. inflate builds the view tree and hands the
 * root to bind. bind looks up all twelve ids in a fixed order and wraps the title view in
 * BaseTitleLayoutBinding before it constructs the holder. The first id not found stops the lookups
 * and is reported in a thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sqcom.shangqing.R;

import app.ui.binding.BaseTitleLayoutBinding;

public final class FaceManagerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout autoInputRl;

  @NonNull
  public final SwitchCompat autoInputSwitch;

  @NonNull
  public final NestedScrollView faceListLayout;

  @NonNull
  public final TextView faceListTv;

  @NonNull
  public final RecyclerView faceListView;

  @NonNull
  public final TextView faceManageInstructions;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; line2 is the
   * same.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView manualInputTv;

  @NonNull
  public final LinearLayout notFaceParompt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A nested binding rather than a view: bind wraps the view found under R.id.title_layout with
   * BaseTitleLayoutBinding.bind.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  public FaceManagerFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout autoInputRl, @NonNull SwitchCompat autoInputSwitch,
      @NonNull NestedScrollView faceListLayout, @NonNull TextView faceListTv,
      @NonNull RecyclerView faceListView, @NonNull TextView faceManageInstructions,
      @NonNull View line1, @NonNull View line2, @NonNull TextView manualInputTv,
      @NonNull LinearLayout notFaceParompt, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull BaseTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.autoInputRl = autoInputRl;
    this.autoInputSwitch = autoInputSwitch;
    this.faceListLayout = faceListLayout;
    this.faceListTv = faceListTv;
    this.faceListView = faceListView;
    this.faceManageInstructions = faceManageInstructions;
    this.line1 = line1;
    this.line2 = line2;
    this.manualInputTv = manualInputTv;
    this.notFaceParompt = notFaceParompt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceManagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached; the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceManagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent, which is what
    // bind needs; the addView below attaches it when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.face_manager_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceManagerFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Example of the order: if the first six views exist but line1 does not, id holds R.id.line1
      // at the break and the message names it, whether or not later ids such as title_layout are
      // also missing.
      id = R.id.auto_input_rl;
      RelativeLayout autoInputRl = ViewBindings.findChildViewById(rootView, id);
      if (autoInputRl == null) {
        break missingId;
      }

      id = R.id.auto_input_switch;
      SwitchCompat autoInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoInputSwitch == null) {
        break missingId;
      }

      id = R.id.face_list_layout;
      NestedScrollView faceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceListLayout == null) {
        break missingId;
      }

      id = R.id.face_list_tv;
      TextView faceListTv = ViewBindings.findChildViewById(rootView, id);
      if (faceListTv == null) {
        break missingId;
      }

      id = R.id.face_list_view;
      RecyclerView faceListView = ViewBindings.findChildViewById(rootView, id);
      if (faceListView == null) {
        break missingId;
      }

      id = R.id.face_manage_instructions;
      TextView faceManageInstructions = ViewBindings.findChildViewById(rootView, id);
      if (faceManageInstructions == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // line2's id comes from a different R class than line1's; the lookup compares only the
      // integer id, so changing which class supplies it changes which view is found.
      id = com.torrelia.login.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.manual_input_tv;
      TextView manualInputTv = ViewBindings.findChildViewById(rootView, id);
      if (manualInputTv == null) {
        break missingId;
      }

      id = R.id.not_face_parompt;
      LinearLayout notFaceParompt = ViewBindings.findChildViewById(rootView, id);
      if (notFaceParompt == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs only after title_layout was found; any exception it throws is not
      // caught and leaves this method before the outer binding is built.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException after every lookup has passed.
      return new FaceManagerFragmentLayoutBinding((LinearLayout) rootView, autoInputRl,
          autoInputSwitch, faceListLayout, faceListTv, faceListView, faceManageInstructions, line1,
          line2, manualInputTv, notFaceParompt, smartRefreshLayout, binding_titleLayout);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
