/*
 * Wraps another RecyclerView adapter so that fixed header views come before its items and fixed
 * footer views after them, and can wrap each item view in a swipe-menu layout. Positions fall into
 * three ranges: headers from 0, then inner items shifted by the header count, then footers. Each
 * callback converts the position and either handles a header or footer itself or passes the call
 * to the inner adapter. Click listeners and the menu creator are read when holders are created or
 * bound, so set them before items are shown.
 */
package ui.swipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.x.R;

import java.lang.reflect.Field;
import java.util.List;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types count up from 100000 and footer view types from 200000. onCreateViewHolder
     * checks these keys before it asks the inner adapter, so inner view types must avoid the keys
     * in use, or the fixed view is returned instead.
     */
    public static final int HEADER_VIEW_TYPE_BASE = 100000;
    public static final int FOOTER_VIEW_TYPE_BASE = 200000;

    /**
     * Keys are view types, and SparseArrayCompat keeps them sorted, so index order is display
     * order and keyAt(size - 1) is the largest key.
     */
    public SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    public SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    public RecyclerView.Adapter innerAdapter;

    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public OnItemMenuClickListener menuItemListener;
    public SwipeMenuCreator swipeMenuCreator;
    public LayoutInflater inflater;

    public HeaderFooterAdapter(Context context, RecyclerView.Adapter adapter) {
        inflater = LayoutInflater.from(context);
        innerAdapter = adapter;
    }

    /**
     * Both static accessors read the listener field when an event fires, so a listener set later
     * replaces the earlier one on holders that already exist.
     */
    public static OnItemClickListener getItemClickListener(HeaderFooterAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static OnItemLongClickListener getItemLongClickListener(HeaderFooterAdapter adapter) {
        return adapter.itemLongClickListener;
    }

    public void addFooterView(View view) {
        // The key is one past the largest footer key, or the base when there is none, giving
        // 200002 when footers 200000 and 200001 exist.
        int count = getFooterCount();
        footerViews.put(count == 0 ? FOOTER_VIEW_TYPE_BASE : footerViews.keyAt(count - 1) + 1, view);
    }

    /**
     * The new footer has the largest key, so it is the last item. With 1 header, 5 items and now 2
     * footers, the notified position is 7.
     */
    public void addFooter(View view) {
        addFooterView(view);
        notifyItemInserted(getHeaderCount() + getInnerItemCount() + getFooterCount() - 1);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getInnerItemCount() + getFooterCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Headers and footers get the id -position-1, so position 0 gets -1 and position 7 gets -8.
     * Item ids come from the inner adapter at the shifted position.
     */
    @Override
    public long getItemId(int position) {
        if (isHeaderOrFooterPosition(position))
            return -position - 1;

        int adjPosition = position - getHeaderCount();
        return innerAdapter.getItemId(adjPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // A header's view type is its key at the same index. A footer's index is the position
        // minus all headers and items, so with 2 headers and 5 items, position 8 reads footer key
        // index 1.
        if (isHeaderPosition(position))
            return headerViews.keyAt(position);
        else if (isFooterPosition(position))
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        else {
            int adjPosition = position - getHeaderCount();
            return innerAdapter.getItemViewType(adjPosition);
        }
    }

    /**
     * Uses the same key rule as addFooterView: one past the largest header key, or 100000 for the
     * first header, so keys stay unique after removals.
     */
    public void addHeaderView(View view) {
        int count = getHeaderCount();
        headerViews.put(count == 0 ? HEADER_VIEW_TYPE_BASE : headerViews.keyAt(count - 1) + 1, view);
    }

    /**
     * The new header has the largest key, so it sits at the last header position, getHeaderCount()
     * - 1.
     */
    public void addHeader(View view) {
        addHeaderView(view);
        notifyItemInserted(getHeaderCount() - 1);
    }

    public final int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void setMenuItemListener(OnItemMenuClickListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    /**
     * Climbs the superclasses recursively and returns the last class before Object. For any
     * ViewHolder subclass this is RecyclerView.ViewHolder, which declares the itemView field.
     */
    public final Class<?> getRootClass(Class<?> tClass) {
        Class<?> superClass = tClass.getSuperclass();
        if (superClass != null && !superClass.equals(Object.class)) {
            return getRootClass(superClass);
        }

        return tClass;
    }

    /**
     * There is no upper bound: any position at or past the end of the inner items counts as a
     * footer.
     */
    public boolean isFooterPosition(int position) {
        return position >= (getHeaderCount() + getInnerItemCount());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        // Replaces the grid's span lookup so headers and footers fill a whole row. The lookup in
        // place at attach time is captured and still decides item spans.
        RecyclerView.LayoutManager mgr = recyclerView.getLayoutManager();
        if (mgr instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) mgr;
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and footers get gridLayoutManager.getSpanCount() spans; other positions use the
                    // old lookup, or 1 if there is none.
                    if (isHeaderOrFooterPosition(position))
                        return gridLayoutManager.getSpanCount();
                    else if (originalLookup != null) {
                        return originalLookup.getSpanSize(position);
                    } else
                        return 1;
                }
            });
        }
    }

    /**
     * final, so subclasses cannot override it. All binding goes through the payload overload at
     * the end of the class.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        /* also resolved when calling onBindViewHolder(holder, position, payloads) */
    }

    /**
     * The view type is looked up as a header key first, then as a footer key, and only then is an
     * inner holder created. A fixed view gets a new HeaderFooterViewHolder on each call.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headerView = headerViews.get(viewType);
        if (headerView != null)
            return new HeaderFooterViewHolder(headerView);

        View footerView = footerViews.get(viewType);
        if (footerView != null)
            return new HeaderFooterViewHolder(footerView);

        /* Not header, not footer, hence an item view */
        final RecyclerView.ViewHolder innerHolder = innerAdapter.onCreateViewHolder(parent, viewType);
        // Click handlers are attached only if a listener is already set when the holder is
        // created. They pass the holder's adapter position at the moment of the click.
        if (itemClickListener != null) {
            /* Need to re-apply inner click listener */
            innerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getItemClickListener(HeaderFooterAdapter.this).onItemClick(v, innerHolder.getAdapterPosition());
                }
            });
        }
        if (itemLongClickListener != null) {
            /* Need to re-apply inner long click listener */
            innerHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    getItemLongClickListener(HeaderFooterAdapter.this).onItemLongClick(v, innerHolder.getAdapterPosition());
                    return true;
                }
            });
        }
        // Without a swipe menu creator, the inner holder is returned as the inner adapter made it,
        // apart from any listeners attached above.
        if (swipeMenuCreator == null)
            return innerHolder;
        else {
            // The item view is put inside an inflated swipe layout, then the holder's itemView
            // field is pointed at that layout by reflection. If the swap throws, the exception is
            // ignored and itemView is not changed, though the inner view is already inside the
            // wrapper.
            View view = inflater.inflate(R.layout.x_recycler_view_item, parent, false);
            ViewGroup viewGroup = view.findViewById(R.id.swipe_content);
            viewGroup.addView(innerHolder.itemView);

            try {
                Class<?> aClass = getRootClass(innerHolder.getClass());
                Field itemViewField = aClass.getDeclaredField("itemView");

                if (!itemViewField.isAccessible())
                    itemViewField.setAccessible(true);
                itemViewField.set(innerHolder, view);
            } catch (Exception ignored) {

            }
        }

        return innerHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // Fixed holders return false; the inner adapter decides only for its own items.
        return !isFixedViewHolder(holder) ? innerAdapter.onFailedToRecycleView(holder) : false;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // In a staggered grid, a header or footer is made full span when it attaches; all other
        // holders are passed to the inner adapter.
        if (isFixedViewHolder(holder)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams)
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        } else
            innerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!isFixedViewHolder(holder))
            innerAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!isFixedViewHolder(holder))
            innerAdapter.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull final RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    /**
     * indexOfValue gives the view's index among the footers, or -1 if the view is not a footer, in
     * which case nothing changes. The footer's list position is that index after all headers and
     * items.
     */
    public void removeFooter(View view) {
        int position = footerViews.indexOfValue(view);
        if (position == -1)
            return;
        footerViews.removeAt(position);
        notifyItemRemoved(getHeaderCount() + getInnerItemCount() + position);
    }

    /**
     * A header's index is also its list position, so that index is notified directly.
     */
    public void removeHeader(View view) {
        int position = headerViews.indexOfValue(view);
        if (position == -1)
            return;
        headerViews.removeAt(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public boolean isHeaderPosition(int position) {
        return ((position >= 0) && (position < getHeaderCount()));
    }

    public boolean isHeaderOrFooterPosition(int position) {
        return isHeaderPosition(position) || isFooterPosition(position);
    }

    public static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        public HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A holder is fixed if it was created for a header or footer, or if its current adapter
     * position falls in those ranges. NO_POSITION (-1) is in neither range, because
     * isHeaderPosition needs position >= 0 and -1 is below any footer start.
     */
    public boolean isFixedViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderFooterViewHolder)
            return true;

        final int position = holder.getAdapterPosition();
        return isHeaderOrFooterPosition(position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Header and footer holders are returned here without any binding.
        if (isFixedViewHolder(holder))
            return;

        View itemView = holder.itemView;
        int adjPosition = position - getHeaderCount();
        // Menus are rebuilt on every bind because holders are reused for other positions. The
        // creator fills the left and right menus for the shifted position, and a side with no
        // items has its old menu views removed.
        if (itemView instanceof SwipeMenuLayout && swipeMenuCreator != null) {
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) itemView;
            SwipeMenu leftMenu = new SwipeMenu(swipeMenuLayout);
            SwipeMenu rightMenu = new SwipeMenu(swipeMenuLayout);
            swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, adjPosition);
            // Child 0 of the swipe layout is used as the left menu and child 2 as the right menu;
            // they are built with directions 1 and -1.
            SwipeMenuView leftMenuView = (SwipeMenuView) swipeMenuLayout.getChildAt(0);

            if (leftMenu.hasMenuItems()) {
                leftMenuView.setOrientation(leftMenu.getOrientation());
                leftMenuView.createMenu(holder, leftMenu, swipeMenuLayout, 1, menuItemListener);
            } else if (leftMenuView.getChildCount() > 0)
                leftMenuView.removeAllViews();

            SwipeMenuView rightMenuView = (SwipeMenuView) swipeMenuLayout.getChildAt(2);
            if (rightMenu.hasMenuItems()) {
                rightMenuView.setOrientation(rightMenu.getOrientation());
                rightMenuView.createMenu(holder, rightMenu, swipeMenuLayout, -1, menuItemListener);
            } else if (rightMenuView.getChildCount() > 0)
                rightMenuView.removeAllViews();
        }

        // The inner adapter always binds at the position minus the header count; for example,
        // position 3 with 2 headers binds inner item 1.
        innerAdapter.onBindViewHolder(holder, adjPosition, payloads);
    }
}
