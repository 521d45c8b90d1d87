/*
 * A RecyclerView holder that looks up child views by id once and caches them. It offers chained
 * setters for text, image and visibility, and it loads images through an ImageLoader subclass that
 * carries its own url.
 */
package widget.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views;

    public ItemViewHolder(final View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public ItemViewHolder setText2(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ItemViewHolder setImageResource2(int viewId, int resourceId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resourceId);
        return this;
    }

    public ItemViewHolder loadImage(int viewId, ImageLoader imageLoader) {
        ImageView imageView = getView(viewId);
        // The view lookup runs before this check, and the loader receives the url it was built
        // with.
        if (imageLoader == null) {
            throw new NullPointerException("imageLoader is null!");
        }
        imageLoader.load(imageView.getContext(), imageView, imageLoader.getUrl());
        return this;
    }

    public ItemViewHolder setVisibility2(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        itemView.setOnClickListener(itemClickListener);
    }

    public void setItemLongClickListener(View.OnLongClickListener itemLongClickListener) {
        itemView.setOnLongClickListener(itemLongClickListener);
    }

    // Looks up a child view once and caches it by id
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A missing id caches null, so each later lookup runs findViewById again. A view of the
        // wrong type fails with ClassCastException where the caller assigns it.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Subclasses supply the actual loading; loadImage passes them the url given at construction.
     */
    public static abstract class ImageLoader {
        public String url;
        public ImageLoader(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
        public abstract void load(Context context, ImageView view, String url);
    }

}
