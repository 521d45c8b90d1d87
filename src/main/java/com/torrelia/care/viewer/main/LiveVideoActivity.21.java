package com.torrelia.care.viewer.main;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;
import app.adapter.IoTDeviceAdapter;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

import binding.PageAnnotation;
import viewbind.BindActivity;
import binding.BindView;

@PageAnnotation
@BindActivity
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback,
        VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

    @BindView
    public ZJMediaRenderView hmMediaRenderView;

    private IoTDeviceAdapter recyclerAdapter;
    public ChangeVideoZoomView change_video_zoom;

    ImmersionModeFragment immersionModeFragment;
    double currVideoZoomScale;

    TextView mLiveVideoLenText;

    protected String mDeviceId;

    protected DeviceBean deviceInfo;

    public class RecyclerItemDragCallback extends n_2.f_2 {

        @Override
        public int l(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return n_2.f_2.v(15, 0);
        }

        @Override
        public boolean A(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                         RecyclerView.ViewHolder target) {
            // Reordering goes through the adapter's moveItem, which receives the source and target
            // adapter positions. Returning true reports the move as done.
            recyclerAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void D(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public boolean s() {
            return false;
        }

        @Override
        public boolean t() {
            return false;
        }

        @Override
        public void w(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                      int actionState, boolean isCurrentlyActive) {
            super.w(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void x(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.x(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }


        @Override
        public void C(RecyclerView.ViewHolder viewHolder, int actionState) {
            // highlight the item while it is being dragged
            if (actionState != 0) {
                // Every item layout must contain container_view, or this lookup returns null and
                // the next line throws.
                View view = viewHolder.itemView.findViewById(R.id.container_view);
                view.setBackgroundResource(R.drawable.dac_recycler_item_selected_bg);
            }
            // Super is called after the highlight so that the base handling still runs for every
            // state change.
            super.C(viewHolder, actionState);
        }

        @Override
        public void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // This restores the normal background set aside by the drag highlight once the item is
            // released.
            viewHolder.itemView.findViewById(R.id.container_view)
                    .setBackgroundResource(R.drawable.dac_recycler_item_bg);
            super.c(recyclerView, viewHolder);
        }
    }

    public static class LiveVideoVrPtzTask extends TimerTask {
        public com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection direction;
        public LiveVideoActivity activity;

        public LiveVideoVrPtzTask(com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection direction,
                                  LiveVideoActivity activity) {
            this.direction = direction;
            this.activity = new WeakReference<>(activity).get();
        }

        @Override
        public void run() {
            this.activity.hmMediaRenderView.simulatorVirtualJoysticControl(direction);
        }
    }

    public class DeviceZoomListener implements ChangeVideoZoomView.ChangeVideoZoomListener {

        @Override
        public void onZoomChanged(double zoom, int duration) {
        }

        @Override
        public void onUpZoomChanged(double zoom, int duration) {
            if(hmMediaRenderView == null){
                return;
            }
            // A device handle is taken from the SDK on every release, so the current camera config
            // is read each time rather than cached.
            IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            int zoomAbility = viewerDevice.getCameraBean(true).getZoomAbility();
            // Zoom is sent only when the device reports zoom support and bit 2 of zoomAbility is
            // set. For example, 3 or 6 passes, while 1 or 4 returns without zooming.
            if(!viewerDevice.isZoomDevice() || (zoomAbility & 2) != 2){
                return;
            }
            CameraBean cameraBean = viewerDevice.getCameraBean(true);
            // The zoom is applied only when the gesture is released. The device ID comes from
            // deviceInfo, while the handle above uses mDeviceId, so deviceInfo must already be
            // set.
            hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), cameraBean.getCamid(),cameraBean.getZoomLensId(),1,duration,zoom);
            // The stored scale is updated only after the zoom command has been issued, so a
            // rejected device keeps the previous value.
            currVideoZoomScale = zoom;
            if(mLiveVideoLenText != null){
                // The label shows the raw double, so 2.0 reads "2.0x" and 2.5 reads "2.5x".
                mLiveVideoLenText.setText(String.valueOf(zoom) + "x");
            }

            // 沉浸模式Fragment修改放大比例
            if (immersionModeFragment != null) {
                immersionModeFragment.updateZoomText(zoom);
            }
        }

        @Override
        public void onClickOutSide() {
            if(change_video_zoom != null){
                // A tap outside the zoom control hides it. The current zoom is kept.
                change_video_zoom.setVisibility(View.GONE);
            }
        }
    }
}
