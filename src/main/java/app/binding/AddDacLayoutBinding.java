/*
 * Wraps an inflated layout tree and holds typed references to its LinearLayout root and five child
 * views. Both inflate methods end in bind, and a view that is already inflated can be passed
 * straight to bind. bind checks that every required child exists before the object is built, so
 * each field is non-null once a binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddDacLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText dacNameEt;

  @NonNull
  public final ImageView dacTypeIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button resetNextBtn;

  @NonNull
  public final TextView sensorNameTv;

  public AddDacLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText dacNameEt,
      @NonNull ImageView dacTypeIv, @NonNull RecyclerView recyclerView,
      @NonNull Button resetNextBtn, @NonNull TextView sensorNameTv) {
    this.rootView = rootView;
    this.dacNameEt = dacNameEt;
    this.dacTypeIv = dacTypeIv;
    this.recyclerView = recyclerView;
    this.resetNextBtn = resetNextBtn;
    this.sensorNameTv = sensorNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDacLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDacLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. Calling with attachToParent true and a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.add_dac_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDacLayoutBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Any null lookup breaks out of this labelled block while id still holds that view's ID, so
    // the code after the block reports the first missing view.
    missingId: {
      id = R.id.dac_name_et;
      EditText dacNameEt = ViewBindings.findChildViewById(rootView, id);
      if (dacNameEt == null) {
        break missingId;
      }

      id = R.id.dac_type_iv;
      ImageView dacTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (dacTypeIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_next_btn;
      Button resetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetNextBtn == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AddDacLayoutBinding((LinearLayout) rootView, dacNameEt, dacTypeIv, recyclerView,
          resetNextBtn, sensorNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
