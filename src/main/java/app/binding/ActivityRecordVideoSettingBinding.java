/*
 * Wraps the activity_record_video_setting layout in typed, final references to its root
 * ConstraintLayout and nine child views, among them an indicator strip, a ViewPager2 and several
 * text and image views. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every child by id once, and callers then read the public fields instead of searching
 * the hierarchy themselves. If any required id is missing, bind throws at once, so a returned
 * binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sqcom.shangqing.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRecordVideoSettingBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout whose top element is another type
   * fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View indicatorLine;

  @NonNull
  public final ImageView videoTimeArrow;

  @NonNull
  public final MagicIndicator videoTimeIndicator;

  @NonNull
  public final View videoTimeIndicatorRoot;

  @NonNull
  public final ImageView videoTimeIv;

  @NonNull
  public final View videoTimeRoot;

  @NonNull
  public final TextView videoTimeSwitchTv;

  @NonNull
  public final TextView videoTimeTv;

  @NonNull
  public final ViewPager2 videoTimeVp;

  /**
   * Only stores the views and checks nothing, so callers outside bind must pass views that were
   * found in the same hierarchy.
   */
  public ActivityRecordVideoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicatorLine, @NonNull ImageView videoTimeArrow,
      @NonNull MagicIndicator videoTimeIndicator, @NonNull View videoTimeIndicatorRoot,
      @NonNull ImageView videoTimeIv, @NonNull View videoTimeRoot,
      @NonNull TextView videoTimeSwitchTv, @NonNull TextView videoTimeTv,
      @NonNull ViewPager2 videoTimeVp) {
    this.rootView = rootView;
    this.indicatorLine = indicatorLine;
    this.videoTimeArrow = videoTimeArrow;
    this.videoTimeIndicator = videoTimeIndicator;
    this.videoTimeIndicatorRoot = videoTimeIndicatorRoot;
    this.videoTimeIv = videoTimeIv;
    this.videoTimeRoot = videoTimeRoot;
    this.videoTimeSwitchTv = videoTimeSwitchTv;
    this.videoTimeTv = videoTimeTv;
    this.videoTimeVp = videoTimeVp;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, so code holding only the ViewBinding type
   * can still reach the top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only to build layout params; the next lines do
    // the attaching, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_record_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVideoSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.indicatorLine;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.videoTimeArrow;
      ImageView videoTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeArrow == null) {
        break missingId;
      }

      id = R.id.videoTimeIndicator;
      MagicIndicator videoTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeIndicator == null) {
        break missingId;
      }

      id = R.id.videoTimeIndicatorRoot;
      View videoTimeIndicatorRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeIndicatorRoot == null) {
        break missingId;
      }

      id = R.id.videoTimeIv;
      ImageView videoTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeIv == null) {
        break missingId;
      }

      id = R.id.videoTimeRoot;
      View videoTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeRoot == null) {
        break missingId;
      }

      id = R.id.videoTimeSwitchTv;
      TextView videoTimeSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeSwitchTv == null) {
        break missingId;
      }

      id = R.id.videoTimeTv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      id = R.id.videoTimeVP;
      ViewPager2 videoTimeVp = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeVp == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityRecordVideoSettingBinding((ConstraintLayout) rootView, indicatorLine,
          videoTimeArrow, videoTimeIndicator, videoTimeIndicatorRoot, videoTimeIv, videoTimeRoot,
          videoTimeSwitchTv, videoTimeTv, videoTimeVp);
    }
    // Turns the numeric id into its resource name for a readable message; the exception is thrown
    // instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
