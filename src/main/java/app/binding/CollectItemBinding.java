/*
 * Binds the collect_item layout: a ConstraintLayout root with eleven required children. Nine are
 * text views: title and description pairs for collect status, info content, intended use and usage
 * scenario, plus an info title. The other two are plain views. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves every child by id before any binding object exists,
 * so a caller either gets every field non-null or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView collectStatusDesc;

  @NonNull
  public final TextView collectStatusTitle;

  /**
   * Held as a plain View, so the lookup in bind accepts any widget class for this id.
   */
  @NonNull
  public final View infoBottomView;

  @NonNull
  public final TextView infoContentDesc;

  @NonNull
  public final TextView infoContentTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final View infoView;

  @NonNull
  public final TextView intendedUseDesc;

  @NonNull
  public final TextView intendedUseTitle;

  @NonNull
  public final TextView usageScenarioDesc;

  @NonNull
  public final TextView usageScenarioTitle;

  /**
   * Stores the given views as they are, with no null or type checks; bind is the path that ensures
   * every one was found.
   */
  public CollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectStatusDesc, @NonNull TextView collectStatusTitle,
      @NonNull View infoBottomView, @NonNull TextView infoContentDesc,
      @NonNull TextView infoContentTitle, @NonNull TextView infoTitle, @NonNull View infoView,
      @NonNull TextView intendedUseDesc, @NonNull TextView intendedUseTitle,
      @NonNull TextView usageScenarioDesc, @NonNull TextView usageScenarioTitle) {
    this.root = rootView;
    this.collectStatusDesc = collectStatusDesc;
    this.collectStatusTitle = collectStatusTitle;
    this.infoBottomView = infoBottomView;
    this.infoContentDesc = infoContentDesc;
    this.infoContentTitle = infoContentTitle;
    this.infoTitle = infoTitle;
    this.infoView = infoView;
    this.intendedUseDesc = intendedUseDesc;
    this.intendedUseTitle = intendedUseTitle;
    this.usageScenarioDesc = usageScenarioDesc;
    this.usageScenarioTitle = usageScenarioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which is what bind needs. When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Eleven lookups run in field order. For example, if intendedUseDesc is absent, id is left as
    // R.id.intendedUseDesc, the three lookups after it never run, and the message names that view.
    missingId: {
      id = R.id.collectStatusDesc;
      // Each result is cast to its field's type on assignment, so a view of the wrong class throws
      // ClassCastException here instead of being reported as missing.
      TextView collectStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (collectStatusDesc == null) {
        break missingId;
      }

      id = R.id.collectStatusTitle;
      TextView collectStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectStatusTitle == null) {
        break missingId;
      }

      id = R.id.infoBottomView;
      View infoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomView == null) {
        break missingId;
      }

      id = R.id.infoContentDesc;
      TextView infoContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoContentDesc == null) {
        break missingId;
      }

      id = R.id.infoContentTitle;
      TextView infoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoContentTitle == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.intendedUseDesc;
      TextView intendedUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (intendedUseDesc == null) {
        break missingId;
      }

      id = R.id.intendedUseTitle;
      TextView intendedUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (intendedUseTitle == null) {
        break missingId;
      }

      id = R.id.usageScenarioDesc;
      TextView usageScenarioDesc = ViewBindings.findChildViewById(rootView, id);
      if (usageScenarioDesc == null) {
        break missingId;
      }

      id = R.id.usageScenarioTitle;
      TextView usageScenarioTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageScenarioTitle == null) {
        break missingId;
      }

      // rootView is cast, not searched, so it must itself be the ConstraintLayout root of this
      // layout.
      return new CollectItemBinding((ConstraintLayout) rootView, collectStatusDesc,
          collectStatusTitle, infoBottomView, infoContentDesc, infoContentTitle, infoTitle,
          infoView, intendedUseDesc, intendedUseTitle, usageScenarioDesc, usageScenarioTitle);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
