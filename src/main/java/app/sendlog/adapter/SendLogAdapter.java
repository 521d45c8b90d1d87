/*
 * Binds a list of send-log entries to data-bound rows and answers lookups over that same list:
 * finding an entry by device id, and checking whether any entry is selected, or selected with a
 * success status. Entries are read straight from the list passed in, so callers' changes show on
 * the next bind. Rows of view type 0 hide their size and title views, other types show them, and
 * the checkbox background follows each entry's selection flag.
 */
package app.sendlog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.sendlog2.LogViewHolder;

import com.hm.base.BaseApplication;
import com.hm.base.R;
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel;

import callback.SendLogCallback;

import binding.SendLogItemBinding;

import java.util.List;

/**
 * 日志列表适配器
 * <p>
 * Log list adapter
 */
public class SendLogAdapter extends RecyclerView.Adapter<LogViewHolder> {
    public Context context;
    public List<SendLogListModel> logs;
    public final LayoutInflater mInflater;
    public SendLogItemBinding binding;
    public SendLogCallback listener;

    public SendLogAdapter(SendLogCallback listener, List<SendLogListModel> logs, Context context) {
        this.logs = logs;
        this.context = context;
        this.listener = listener;
        // The inflater is built from the application instance rather than the context argument.
        mInflater = LayoutInflater.from(BaseApplication.getInstance());
    }

    public final int getBackgroundResource(boolean isSuccess) {
        // Selected entries get one drawable and unselected entries another; the two come from
        // different R classes.
        return isSuccess ? R.drawable.oem_confirm_download : com.sqcom.shangqing.R.drawable.sendlog_shape_nomal;
    }

    /**
     * 根据设备ID判断list中是否存在
     *
     * @return 存在返回SendLogListModel否则返回为null
     */
    public SendLogListModel findByDeviceId(String deviceId) {
        for (SendLogListModel logListModel : logs) {
            // Entries with a null device id are skipped. The first match is returned, so with
            // duplicate ids later entries are never found. A null deviceId matches nothing and
            // gives null.
            if (logListModel.getDeviceId() != null && logListModel.getDeviceId().equals(deviceId)) {
                return logListModel;
            }
        }
        return null;
    }

    /**
     * 是否有已经选的项
     */
    public boolean hasSelected() {
        // Stops at the first selected entry; an empty list gives false.
        boolean hasSelected = false;
        for (SendLogListModel logListModel : logs) {
            if (logListModel.isSelectStatus()) {
                hasSelected = true;
                break;
            }
        }
        return hasSelected;
    }

    /**
     * 是否有已选且下载成功的项
     */
    public boolean hasSelectedSuccess() {
        boolean hasSelected = false;
        for (SendLogListModel logListModel : logs) {
            // Success is compared with the localized string resource, so an entry counts only when
            // its status holds that exact text in the current locale.
            if (logListModel.isSelectStatus() && context.getString(R.string.success).equals(logListModel.getDownloadStatus())) {
                hasSelected = true;
                break;
            }
        }
        return hasSelected;
    }

    /**
     * 获取列表数目
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return logs != null ? logs.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        SendLogListModel item = logs.get(position);
        // Each entry supplies its own view type, and onBindViewHolder treats 0 as the compact row.
        return item.getViewType();
    }


    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
        int type = getItemViewType(position);
        SendLogListModel model = logs.get(position);
        SendLogItemBinding binding = holder.getBinding();
        // Rows are recycled, so a type-0 bind hides both views and a later non-zero bind must show
        // them again. Only sizeView is tested, because the two are always toggled together here.
        if (type == 0) {
            binding.sizeView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.GONE);
        } else if (binding.sizeView.getVisibility() == View.GONE) {
            binding.sizeView.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.VISIBLE);
        }
        binding.setModel(model);
        // Set on every bind, so a recycled row never keeps the background of its previous entry.
        binding.selectCheckBox.setBackgroundResource(getBackgroundResource(model.isSelectStatus()));
    }

    /**
     * 创建viewHolder
     */
    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder keeps the binding it was created with, which onBindViewHolder uses. The
        // field holds only the most recently inflated one.
        binding = DataBindingUtil.inflate(mInflater, com.sqcom.shangqing.R.layout.send_log_item_layout, parent, false);
        return new LogViewHolder(binding);
    }
}
