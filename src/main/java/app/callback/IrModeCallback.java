package app.callback;

import com.evlevio.smarthome.viewer.constant.IRModeEnum;

/**
 * 夜视模式选择回调: told which night-vision (IR) mode was picked.
 */
public interface IrModeCallback {
    void onModeSelected(IRModeEnum mode);
}
