package ui.banner2;

/**
 * 点击事件
 **/
public interface OnBannerClickListener<T> {
    /**
     * banner点击事件
     *
     * @param data     数据
     * @param position 下标
     */
    void OnBannerClick(T data, int position);
}
