package devicegroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.sqcom.shangqing.R;

import app.common.ToastUtil;

import java.util.List;

import factory.ViewModelFactory;

import listeners.DeviceSelectListener;
import listeners.ItemClickListener;

import adapters.DeviceAdapter;

/**
 * Picks one device for a single group slot and saves it under the group uuid at that slot
 * position.
 */
public class DeviceListFragment extends Fragment implements ItemClickListener, View.OnClickListener {
    /**
     * Static, so readArguments must run before this fragment's view is created, and values are
     * shared by all instances.
     */
    public static String groupUuid;
    public static int position;
    public static List<ListDeviceBean> deviceList;
    public DeviceAdapter adapter;
    public GroupViewModel viewModel;

    public DeviceListFragment() {

    }

    private void initView(View view) {
        View bt_cancel = view.findViewById(R.id.cancel);
        View bt_determine = view.findViewById(R.id.determine);
        bt_cancel.setOnClickListener(this);
        bt_determine.setOnClickListener(this);
    }

    public static void readArguments(Bundle bundle) {
        groupUuid = bundle.getString("uuid");
        position = bundle.getInt("position");
        deviceList = bundle.getParcelableArrayList("dataList");
    }

    public DeviceSelectListener listener;

    public void setListener(DeviceSelectListener listener) {
        this.listener = listener;
    }

    public ListDeviceBean selectedDevice;

    /**
     * Marks only the matching device; an ID matching none clears all marks.
     */
    public void selectDevice(String deviceId) {
        for (ListDeviceBean listDeviceBean : deviceList) {
            if (deviceId.equals(listDeviceBean.getDeviceID())) {
                listDeviceBean.setSelectStatu(true);
            } else {
                listDeviceBean.setSelectStatu(false);
            }
        }
    }

    @Override
    public void itemClick(View v, ListDeviceBean device, int index) {
        // A second tap on the selected device does nothing, so it can't be deselected here.
        if (selectedDevice == null || !device.getDeviceID().equals(selectedDevice.getDeviceID())) {
            selectDevice(device.getDeviceID());
            adapter.notifyDataSetChanged();
            selectedDevice = device;
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.cancel) {
            if (listener != null) {
                // Cancel reports a null device with the slot position.
                listener.itemClick(null, null, position);
            }
        } else {
            if (listener != null) {
                if (selectedDevice == null) {
                    ToastUtil.showMessage(getString(com.hm.base.R.string.please_select_device));
                } else {
                    LocalDataGroupBean localDataGroupBean = new LocalDataGroupBean();
                    // The copy's return value is discarded; uuid and slot are set on this bean
                    // afterwards.
                    localDataGroupBean.copyDataBean(selectedDevice);
                    localDataGroupBean.setUuid(groupUuid);
                    localDataGroupBean.setSelectNum(position);
                    if (localDataGroupBean.save()) {
                        listener.itemClick(null, localDataGroupBean, position);
                    } else {
                        ToastUtil.showMessage(getResources().getString(com.hm.base.R.string.save_faild));
                    }

                }

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.device_list_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(getActivity().getApplication())).get(GroupViewModel.class);
        Bundle bundle = getArguments();
        initView(view);
        setupRecyclerView(view);
    }

    /**
     * 设置设备列表内容
     */
    public final void setupRecyclerView(View root) {
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Clears marks left on the shared list from a previous use.
        selectDevice("");

        adapter = new DeviceAdapter(getContext(), deviceList, this);
        recyclerView.setAdapter(adapter);
    }


}
