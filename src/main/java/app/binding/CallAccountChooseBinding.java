/*
 * Wraps the call-account chooser layout, whose ConstraintLayout root holds one RecyclerView of
 * call buttons. inflate creates the tree and passes it to bind, which looks the RecyclerView up by
 * its id and throws with that id's resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class CallAccountChooseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView callBtnList;

    public CallAccountChooseBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView callBtnList) {
        this.rootView = rootView;
        this.callBtnList = callBtnList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallAccountChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallAccountChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the addView below attaches it, which
        // throws if parent is null.
        View root = inflater.inflate(R.layout.activity_call_account_choose_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallAccountChooseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // The only required child; a break here leaves id set to the RecyclerView's id for the
        // message below.
        missingId: {
            id = R.id.callBtnRv;
            RecyclerView callBtnList = ViewBindings.findChildViewById(rootView, R.id.callBtnRv);
            if (callBtnList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new CallAccountChooseBinding((ConstraintLayout) rootView, callBtnList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
