package refresh;

/**
 * The footer of a pull-to-load-more layout, as the multi-purpose listeners are handed it.
 */
public interface RefreshFooterView {
}
