/*
 * Supplies three label strings for a given list position.
 */
package list;

public interface ListLabelProvider {
    String getPrimaryLabel(int position);

    String getSecondaryLabel(int position);

    String getTertiaryLabel(int position);
}
