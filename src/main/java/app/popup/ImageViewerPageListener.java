package app.popup;

import androidx.annotation.NonNull;

import com.hm.xpopup.core.ImageViewerPopupView;

/**用于处理带有图像查看器的分页弹出对话框 当图像被查看或翻页时,会触发此接口中定义的回调方法
 */
public interface ImageViewerPageListener {
    /**
     * @param view     图像查看弹窗
     * @param position 新的页码
     */
    void onPageChanged(@NonNull ImageViewerPopupView view, int position);
}
