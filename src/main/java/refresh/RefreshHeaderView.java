package refresh;

/**
 * The header of a pull-to-refresh layout, as the multi-purpose listeners are handed it.
 */
public interface RefreshHeaderView {
}
