/*
 * Wraps one inflated instance of the add-subdevice item layout, holding its root and three
 * required children: two text views and a check box. Either inflate overload runs the layout
 * inflater and hands the root to bind. bind resolves the children by id and builds the instance,
 * and it can also be called directly on an already inflated view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class AddSubdeviceItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatTextView ipAddressTv;

  @NonNull public final CheckBox selectCheckbox;

  @NonNull public final AppCompatTextView serialNumberTv;

  public AddSubdeviceItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView ipAddressTv, @NonNull CheckBox selectCheckbox,
      @NonNull AppCompatTextView serialNumberTv) {
    this.rootLayout = rootLayout;
    this.ipAddressTv = ipAddressTv;
    this.selectCheckbox = selectCheckbox;
    this.serialNumberTv = serialNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AddSubdeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubdeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout parameters from it, but attaching is
    // done separately below. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.add_subdevice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubdeviceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and its id is reported.
    int id;
    missingId: {
      id = R.id.ip_address_tv;
      AppCompatTextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      id = R.id.select_chekcbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.serial_number_tv;
      AppCompatTextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new AddSubdeviceItemBinding((ConstraintLayout) rootView, ipAddressTv, selectCheckbox,
          serialNumberTv);
    }
    // id still holds the identifier of the lookup that failed. For example, if the check box is
    // absent it holds R.id.select_chekcbox, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
