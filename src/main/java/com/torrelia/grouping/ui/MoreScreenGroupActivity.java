/*
 * Hosts one fragment in content_layout, chosen by whether a uuid extra is present. Without a uuid
 * it shows AddedGroupFragment; with one it shows GroupNameFragment, given the uuid and groupName.
 * onCreate deletes stored ListDeviceBean rows and sets the result. It builds the fragment only on
 * a fresh start and otherwise reattaches it from the fragment manager.
 */
package com.torrelia.grouping.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;

import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.login.R;

import devicegroup.AddedGroupFragment;
import devicegroup.GroupNameFragment;

import org.litepal.LitePal;

public class MoreScreenGroupActivity extends BaseActivity {
    private Fragment mFragment;
    private String mUuid;
    /**
     * Maps a position to a Fragment.SavedState; written by saveFragmentState and read by
     * restoreFragmentState.
     */
    SparseArray<Fragment.SavedState> savedStateSparseArray = new SparseArray<Fragment.SavedState>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Relies on mFragment having been set in onCreate, either by initView or by the
        // fragment-manager lookup on recreation.
        mFragment.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A null or empty uuid selects AddedGroupFragment without arguments; otherwise
        // GroupNameFragment gets the uuid and the caller's groupName extra.
        if (TextUtils.isEmpty(mUuid)) {
            mFragment = new AddedGroupFragment();
        } else {
            mFragment = new GroupNameFragment();
            Bundle bundle = new Bundle();
            bundle.putString("uuid", mUuid);
            bundle.putString("groupName", getIntent().getStringExtra("groupName"));
            mFragment.setArguments(bundle);
        }
        fragmentTransaction.add(R.id.content_layout, mFragment);
        fragmentTransaction.commit();
    }
    private void restoreFragmentState(int position, Fragment fragment) {
        // Applies the state stored under position, or null if none is stored; setInitialSavedState
        // only works before the fragment is added.
        fragment.setInitialSavedState(savedStateSparseArray.get(position));
    }

    private void saveFragmentState(int position, Fragment fragment) {
        // Captures the fragment's state through the support fragment manager and stores it under
        // position, replacing any earlier entry.
        Fragment.SavedState savedState = getSupportFragmentManager().saveFragmentInstanceState(fragment);
        savedStateSparseArray.put(position, savedState);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, because window features must be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Removes every ListDeviceBean row from the LitePal database each time the activity is
        // created, including on recreation.
        LitePal.deleteAll(ListDeviceBean.class);
        setContentView(com.sqcom.shangqing.R.layout.more_screen_group_activity);
        mUuid = getIntent().getStringExtra("uuid");
        // Result code 200 is returned whenever the activity finishes, whatever the user did.
        setResult(200);
        // Skipping initView on recreation keeps the fragment the system restored, instead of
        // adding a second one over it.
        if (savedInstanceState == null) {
            initView();
        } else {
            mFragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
