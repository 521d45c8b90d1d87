/*
 * Turns the cloud-storage function list layout into a holder for its root ConstraintLayout and
 * four LinearLayoutCompat sections. Inflation always flows into bind, which resolves the sections
 * one after another by id and constructs the object only when every lookup succeeded. A missing
 * section stops the sequence at once and is reported by resource name in a NullPointerException.
 * The fields are final, so a binding keeps pointing at the views of the one layout it was built
 * from.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudStorageFunctionListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat encryptedUploadLayout;

    @NonNull
    public final LinearLayoutCompat infiniteStorageLayout;

    @NonNull
    public final LinearLayoutCompat mobileAlarmLayout;

    @NonNull
    public final LinearLayoutCompat watchPlaybackAnytimeLayout;

    /**
     * Plain assignment with no validation; the non-null guarantee for each section comes from the
     * checks in bind, not from here.
     */
    public CloudStorageFunctionListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat encryptedUploadLayout,
            @NonNull LinearLayoutCompat infiniteStorageLayout,
            @NonNull LinearLayoutCompat mobileAlarmLayout,
            @NonNull LinearLayoutCompat watchPlaybackAnytimeLayout) {
        this.rootView = rootView;
        this.encryptedUploadLayout = encryptedUploadLayout;
        this.infiniteStorageLayout = infiniteStorageLayout;
        this.mobileAlarmLayout = mobileAlarmLayout;
        this.watchPlaybackAnytimeLayout = watchPlaybackAnytimeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudStorageFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView, so callers that attach must pass
     * the container they want the layout added to.
     */
    @NonNull
    public static CloudStorageFunctionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind needs; attaching
        // through the inflater would instead return the parent.
        View root = inflater.inflate(R.layout.cloud_storage_function_lise_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, encrypted upload, infinite storage, mobile alarm, then watch
     * playback. When several sections are missing, only the first in this order appears in the
     * error.
     */
    @NonNull
    public static CloudStorageFunctionListBinding bind(@NonNull View rootView) {
        int id;
        // A missing view leaves the block with its id still in "id".
        missingId: {
            // findChildViewById searches below rootView, so the casts that follow expect each id
            // to sit on a LinearLayoutCompat; a different view class under the same id fails with
            // a ClassCastException.
            id = R.id.encrypted_upload_layout;
            LinearLayoutCompat encryptedUploadLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (encryptedUploadLayout == null) {
                break missingId;
            }

            id = R.id.infinite_storage_layout;
            LinearLayoutCompat infiniteStorageLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (infiniteStorageLayout == null) {
                break missingId;
            }

            id = R.id.mobile_alarm_layout;
            LinearLayoutCompat mobileAlarmLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (mobileAlarmLayout == null) {
                break missingId;
            }

            id = R.id.watch_playback_anytime_layout;
            LinearLayoutCompat watchPlaybackAnytimeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (watchPlaybackAnytimeLayout == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout; this runs
            // only after all four lookups passed.
            return new CloudStorageFunctionListBinding((ConstraintLayout) rootView,
                    encryptedUploadLayout, infiniteStorageLayout, mobileAlarmLayout,
                    watchPlaybackAnytimeLayout);
        }
        // If only mobile_alarm_layout is absent, the first two lookups pass, id ends as
        // R.id.mobile_alarm_layout, and the message ends with a name of the form
        // package:id/mobile_alarm_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
