/*
 * Binds a ConstraintLayout-rooted layout made of a close icon, a RecyclerView, a ScrollView, a
 * button, three prompt texts and one included sub-layout with its own nested binding. bind
 * performs eight id lookups in a fixed order and leaves for a shared error path at the first miss.
 * Otherwise it builds the holder, while inflate only creates the tree and delegates to bind. The
 * root view is exposed twice, as root and as rootContainer.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NewDeviceExclusiveDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView closeDialogIv;

    /**
     * No adapter or layout manager is attached here; the holder only keeps the reference.
     */
    @NonNull
    public final RecyclerView cloudPackageListRv;

    /**
     * Nested binding produced from the included view with id cloud_storage_function_lise_layout.
     */
    @NonNull
    public final CloudStorageFunctionListBinding cloudStorageFunctionListLayout;

    @NonNull
    public final ScrollView contentLayout;

    @NonNull
    public final AppCompatButton firmPaymentButton;

    @NonNull
    public final AppCompatTextView newDeviceExclusivePrompt1;

    @NonNull
    public final AppCompatTextView newDeviceExclusivePrompt2;

    @NonNull
    public final AppCompatTextView newDeviceExclusivePrompt3;

    /**
     * Same object as root: bind casts the root view a second time instead of looking up an id, so
     * this field can never be the missing one.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Assigns references without checks; the non-null guarantee comes only from bind.
     */
    public NewDeviceExclusiveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView
            closeDialogIv, @NonNull RecyclerView cloudPackageListRv,
            @NonNull CloudStorageFunctionListBinding cloudStorageFunctionListLayout,
            @NonNull ScrollView contentLayout, @NonNull AppCompatButton firmPaymentButton,
            @NonNull AppCompatTextView newDeviceExclusivePrompt1,
            @NonNull AppCompatTextView newDeviceExclusivePrompt2,
            @NonNull AppCompatTextView newDeviceExclusivePrompt3,
          @NonNull ConstraintLayout rootContainer) {
        this.root = rootView;
        this.closeDialogIv = closeDialogIv;
        this.cloudPackageListRv = cloudPackageListRv;
        this.cloudStorageFunctionListLayout = cloudStorageFunctionListLayout;
        this.contentLayout = contentLayout;
        this.firmPaymentButton = firmPaymentButton;
        this.newDeviceExclusivePrompt1 = newDeviceExclusivePrompt1;
        this.newDeviceExclusivePrompt2 = newDeviceExclusivePrompt2;
        this.newDeviceExclusivePrompt3 = newDeviceExclusivePrompt3;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewDeviceExclusiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewDeviceExclusiveDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens below and needs a non-null
        // parent when the flag is true.
        View root = inflater.inflate(R.layout.dialog_new_device_exclusive_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound the same way whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static NewDeviceExclusiveDialogBinding bind(@NonNull View rootView) {
        int id;
        // The id assigned before each lookup is what the error path reports. For example, a
        // missing content_layout leaves the block after three successful lookups and the nested
        // bind, and the message names content_layout.
        missingId: {
            id = R.id.close_dialog_iv;
            AppCompatImageView closeDialogIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeDialogIv == null) {
                break missingId;
            }

            id = R.id.cloud_package_list_rv;
            RecyclerView cloudPackageListRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cloudPackageListRv == null) {
                break missingId;
            }

            id = R.id.cloud_storage_function_lise_layout;
            View cloudStorageFunctionListLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cloudStorageFunctionListLayout == null) {
                break missingId;
            }
            // Runs the included layout's own bind, which can throw for its own missing views
            // before the checks below run.
            CloudStorageFunctionListBinding cloudStorageFunctionListLayoutBinding = CloudStorageFunctionListBinding.bind(cloudStorageFunctionListLayout);

            id = R.id.content_layout;
            ScrollView contentLayout = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.firm_payment_button;
            AppCompatButton firmPaymentButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firmPaymentButton == null) {
                break missingId;
            }

            id = R.id.new_device_exclusive_prompt1;
            AppCompatTextView newDeviceExclusivePrompt1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (newDeviceExclusivePrompt1 == null) {
                break missingId;
            }

            id = R.id.new_device_exclusive_prompt2;
            AppCompatTextView newDeviceExclusivePrompt2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (newDeviceExclusivePrompt2 == null) {
                break missingId;
            }

            id = R.id.new_device_exclusive_prompt3;
            AppCompatTextView newDeviceExclusivePrompt3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (newDeviceExclusivePrompt3 == null) {
                break missingId;
            }

            // No lookup is needed because the root itself serves as this container, so this step
            // adds no failure case.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            // The root is cast to ConstraintLayout here as well, so a different root type throws
            // ClassCastException.
            return new NewDeviceExclusiveDialogBinding((ConstraintLayout) rootView, closeDialogIv, cloudPackageListRv,
                    cloudStorageFunctionListLayoutBinding, contentLayout, firmPaymentButton, newDeviceExclusivePrompt1,
                    newDeviceExclusivePrompt2, newDeviceExclusivePrompt3, rootContainer);
        }
        // Turns the failing numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
