/*
 * Lets the user pick up to four devices for a new multi-screen group and shows them in four slot
 * views. createContentView inflates the layout, and initViewModel binds a GroupViewModel with this
 * fragment registered as its callback. Each selection change in the device list then comes back
 * through onDeviceSlotUpdated, which redraws one slot, the title and the list. onStart replays
 * every stored slot to rebuild the views. Once at least one device is chosen, the next step opens
 * GroupNameFragment, and its confirmation calls saveGroup on the view model.
 */
package devicegroup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AddedGroupFragmentBinding;

import app.base.BaseFragment;

import androidx.annotation.Nullable;

import app.common.ToastUtil;

import com.hm.base.R;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.view.AddedImagView;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

import app.widget.CardItem;

import factory.ViewModelFactory;

import devicegroup.GroupNameListener;
import devicegroup.GroupUpdateListener;
import listener.ItemClickListener;

import devicegroup.DeviceAdapter;

import java.util.List;

public class AddedGroupFragment extends BaseFragment implements ItemClickListener, GroupUpdateListener, GroupNameListener {

    public GroupViewModel viewModel;
    public AddedGroupFragmentBinding binding;
    public TitleStatus titleStatus2;
    public DeviceAdapter adapter;
    public String groupName;
    public ImageView previewImage;

    private void initVideoViews() {
        // initData must run first so the four statuses read below exist. Slots 0 to 3 map to
        // topBar, bottomBar, emptyState and listHeader, the same order onDeviceSlotUpdated uses.
        viewModel.videoState.initData();

        binding.topBar.setDeviceVideoStatus(viewModel.videoState.video1.get());
        binding.bottomBar.setDeviceStatus(viewModel.videoState.video2.get());
        binding.emptyState.setVideoStatus(viewModel.videoState.video3.get());
        binding.listHeader.setDeviceVideoStatus(viewModel.videoState.video4.get());

    }

    private void initDeviceList() {
        binding.memberList.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAllDevices loads and caches the list. The view model's updateSelection later reads
        // that cached field directly, so this call has to come before any item click.
        final List<ListDeviceBean> list = viewModel.getAllDevices();
        // With no devices a dialog shows the tip, and its OK button runs onCancelClick, which
        // leaves the screen. The adapter is still built below from the same list.
        if (list == null || list.size() == 0) {
            CardItem cardItem = new CardItem();
            cardItem.setSummary(getResources().getString(R.string.device_addmultiscreen_tips));
            cardItem.setIndex(getResources().getColor(R.color.color_007aff));
            cardItem.setEnabled(false);
            cardItem.setSelected(false);
            cardItem.setVisible(true);
            cardItem.setTag(getResources().getString(com.hm.adbase.R.string.ok_btn));
            cardItem.setClickListener(this::onCancelClick);
            showCustomDialog(getActivity(), cardItem);
        }
        adapter = new DeviceAdapter(getContext(), list, this);
        binding.memberList.setAdapter(adapter);

    }

    @Override
    public View createContentView(ViewGroup rootView) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), com.sqcom.shangqing.R.layout.added_group_fragment, rootView, false);
        initViewModel();
        return binding.getRoot();
    }


    @Override
    public void onTitleBound(TextView textView) {
        titleView = textView;
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        }
    }

    @Override
    public TitleStatus getTitleStatus() {
        titleStatus2 = new TitleStatus();
        titleStatus2.setTitle(getResources().getString(R.string.device_multiscreen_create));
        titleStatus2.setBackVisible(true);
        titleStatus2.setNextStepVisible(true);
        int count = viewModel.getSelectedCount();
        // The right-hand text carries the selection count. With two devices chosen it reads the
        // next_step string followed by "(2)"; with none it is the plain string in the unchecked
        // colour.
        titleStatus2.setRightText(count > 0 ? (getString(R.string.next_step) + "(" + count + ")") : getString(R.string.next_step));
        titleStatus2.setRightTextColor(count > 0 ? getResources().getColor(R.color.navigation_check_color) : getResources().getColor(R.color.navigation_uncheck_color));
        return titleStatus2;
    }


    public final void initViewModel() {
        // The view model is scoped to this fragment, so the selections and group UUID last as long
        // as it does. setCallback runs before initDeviceList so clicks have a listener to report
        // to.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(getActivity().getApplication())).get(GroupViewModel.class);
        viewModel.setCallback(this);
        binding.setGroupModel(this);
        binding.setGroupHandler(viewModel);
        initVideoViews();
        initDeviceList();
    }

    /**
     * Dismisses the empty-list dialog, pops this fragment and finishes the host activity.
     */
    public final void onCancelClick(View view) {
        dismissDialog();
        popFragmentOrFinish();
        getActivity().finish();
    }

    /**
     * Redraws one of the four slots after the view model changes the selection at that index. A
     * slot's overlay container shows only when its device is selected and DeviceManager reports it
     * unusable. When slot 3 is hidden, its shared video state also has its device status cleared.
     * An index outside 0 to 3 returns before the title or list are touched.
     */
    @Override
    public void onDeviceSlotUpdated(int index, ListDeviceBean device) {

        String deviceId = TextUtils.isEmpty(device.getDeviceID()) ? "" : device.getDeviceID();
        boolean isOnline = DeviceManager.getInstance().isDeviceUsable(deviceId);
        AddedImagView imageView = null;

        if (index == 0) {
            imageView = binding.topBar.addedImage;
            if (!isOnline && device.isSelectStatu()) {
                binding.topBar.container.setVisibility(View.VISIBLE);
            } else {
                binding.topBar.container.setVisibility(View.GONE);
            }
        } else if (index == 1) {
            imageView = binding.bottomBar.addedImage;
            if (!isOnline && device.isSelectStatu()) {
                binding.bottomBar.contentLayout.setVisibility(View.VISIBLE);
            } else {
                binding.bottomBar.contentLayout.setVisibility(View.GONE);
            }
        } else if (index == 2) {
            imageView = binding.emptyState.addedImageView;
            if (!isOnline && device.isSelectStatu()) {
                binding.emptyState.imageContainer.setVisibility(View.VISIBLE);
            } else {
                binding.emptyState.imageContainer.setVisibility(View.GONE);
            }
        } else if (index == 3) {
            imageView = binding.listHeader.imagesView;
            if (!isOnline && device.isSelectStatu()) {
                binding.listHeader.container.setVisibility(View.VISIBLE);
            } else {
                DeviceVideoStatus status = viewModel.videoState.video4.get();
                status.setDeviceStatus(false);
                viewModel.videoState.video4.set(status);
                binding.listHeader.container.setVisibility(View.GONE);
            }
        }
        if (imageView == null) {
            return;
        }
        // A placeholder left by a deselected device has an empty ID, so its slot image is cleared.
        // A device whose status is set is tagged with its ID and gets its thumbnail; any other
        // device gets the offline mask.
        if (TextUtils.isEmpty(deviceId)) {
            imageView.setImageBitmap(null);
        } else {
            if (device.isDeviceStatus()) {
                imageView.setTag(deviceId);
                LiveImageManager.getInstance().showThumbnailWithFallback(deviceId, imageView);
            } else {
                imageView.setImageResource(R.mipmap.default_live_offline_mask);
            }
        }
        // The colour tracks whether any non-empty slot remains. The text is reset to plain
        // next_step, without the count that getTitleStatus adds.
        if (viewModel.getSelectedCount() > 0) {
            titleView.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            titleView.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        }

        titleView.setText(getString(R.string.next_step));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void itemClick(View v, ListDeviceBean device, int index) {
        viewModel.onDeviceItemClick(v, device, index);
    }


    @Override
    public void onNameConfirmed() {
        viewModel.saveGroup();
    }

    /** The title's next-step button goes on to naming the group. */
    @Override
    public void onRefresh() {
        onAddDeviceClick();
    }

    @Override
    public void onAddDeviceClick() {
        // getSelectedCount ignores empty placeholders, so a group whose every slot was deselected
        // cannot move on. The naming fragment receives the group UUID so its rename targets this
        // group's rows.
        if (viewModel.getSelectedCount() > 0) {
            GroupNameFragment groupNameFragment = new GroupNameFragment();
            groupNameFragment.setListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("uuid", viewModel.getGroupUuid());
            groupNameFragment.setArguments(bundle);
            replaceFragment(com.torrelia.login.R.id.content_layout, groupNameFragment);
        } else {
            ToastUtil.showMessage(getString(R.string.device_nocamare_select));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes rather than recreating it.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Slot index i is the position in selectedDevices, which may hold empty placeholders. Each
        // entry is replayed so its view reflects the current state.
        List<ListDeviceBean> list = viewModel.getSelectedDevices();
        for (int i = 0; i < list.size(); i++) {
            onDeviceSlotUpdated(i, list.get(i));
        }
    }


}
