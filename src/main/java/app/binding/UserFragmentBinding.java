/*
 * Concrete data binding for the user screen that routes clicks on two text views to a UserFragment
 * variable. The constructor maps six views, clears their binding tags and builds two ClickHandler
 * callbacks. invalidateAll sets the full-rebind bit, and executeBindings attaches the callbacks
 * only when that bit is set. Each click comes back through onPositionClick with its source id and
 * is forwarded to whichever fragment is set at click time, if any.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

import com.torrelia.care.viewer.main.UserFragment;

import ui.click.ClickHandler;

public class UserFragmentBinding extends BindPhoneNumberDialogBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three views are found by id and placed in slots 3, 4 and 5 of the six-slot bindings
        // array. Slots 0 to 2 come from views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.hm.base.R.id.content, 4);
        sViewsWithIds.put(com.hm.base.R.id.line, 5);
    }

    @NonNull
    public final ConstraintLayout root;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 1 marks a user change and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces the initial all-ones value with 2.
     */
    public long mDirtyFlags = -1L;

    public UserFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    public UserFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1],
                (TextView)bindings[4], (View)bindings[5], (TextView)bindings[3],
                (TextView)bindings[2]);
        this.firstText.setTag(null);
        // Slot 0 is the layout root, and its tag is cleared like those of the tagged child views.
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // click callbacks, told apart by their source id
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Runs after both callbacks are created, so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean found = true;
        // Only id 6 is recognised. Any other id returns false and leaves the state unchanged.
        if (6 == variableId) {
            setUser((com.torrelia.care.viewer.main.UserFragment) variable);
        }
        else {
            found = false;
        }
        return found;
    }

    @Override
    public void setUser(@Nullable com.torrelia.care.viewer.main.UserFragment User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit installs listeners. After setUser alone the flags are 1, and 1
        // & 2 = 0, so nothing is rebound. A click still reaches the new user, because
        // onPositionClick reads this.user when it runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstText.setOnClickListener(mCallback1);
            this.fourthText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Reads the field once, so a concurrent setUser cannot swap the target between the null
        // check and the call.
        com.torrelia.care.viewer.main.UserFragment user = this.user;
        // user != null
        boolean userJavaLangObjectNull = false;
        // user
        com.torrelia.care.viewer.main.UserFragment userObj = null;



        userJavaLangObjectNull = (user) != (null);
        // With no user set, the click is dropped.
        if (userJavaLangObjectNull) {



            // Ids 1 and 2 both forward the clicked view to the same onClick. Any other id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    userObj = user;
                    userObj.onClick(callbackArg_0);
                    break;
                }
                case 2: {
                    userObj = user;
                    userObj.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }
}
