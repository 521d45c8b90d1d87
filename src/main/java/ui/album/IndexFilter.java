/*
 * Single-method test that accepts or rejects an integer index.
 */
package ui.album;

public interface IndexFilter {
    boolean accept(int index);
}
