/*
 * Supplies a title, subtitle and description string for a list position.
 */
package list;

public interface ListTitleProvider {

    String getTitle(int position);

    String getSubtitle(int position);

    String getDescription(int position);
}
