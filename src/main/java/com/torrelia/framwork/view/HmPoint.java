/*
 * A mutable point holder whose coordinates and index change through setters, so one instance can
 * be moved in place and still keep its index.
 */
package com.torrelia.framwork.view;

/**
 * A point of a detection or privacy area on the screen, in pixels.
 */
public class HmPoint {
    private float x;
    private float y;
    /** The point's position in its area's stored order. */
    private int index;

    /**
     * The index is not set here and stays 0 until setIndex is called.
     */
    public HmPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
