/*
 * Inflates one row view per holder, stores the holder in that view's tag, and caches child views
 * by id. obtain builds a new holder for a null convertView and otherwise casts that view's tag
 * back, so any recycled view passed in must have come from this class.
 */
package viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolder（单独使用，辅助创建ListView的ViewHolder）
 */
public class ViewHolder {

    public View rootView;

    // SparseArray 更高效地利用内存来映射整数
    public SparseArray<View> views;

    public ViewHolder(Context context, ViewGroup parent, int res) {
        this.views = new SparseArray<>();
        this.rootView = LayoutInflater.from(context).inflate(res, parent, false);
        rootView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int res) {
        if (convertView == null) {
            ViewHolder holder = new ViewHolder(context, parent, res);
            return holder;
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return rootView;
    }

    public <T extends View> T getView(int viewId) {
        // 尝试从SparseArray中获取已缓存的视图
        View view = views.get(viewId);
        // 如果SparseArray中不存在，则通过findViewById()方法从根视图中获取，并将结果存储到SparseArray中
        if (view == null) {
            view = rootView.findViewById(viewId);
            // A missing id is not cached, so it is searched again on every call.
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }
}
