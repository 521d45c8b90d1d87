/*
 * List of TimeZoneModelItem whose Object-typed lookup and removal methods accept only items: any
 * other argument, null included, gets false or -1 without a search. Each typed overload calls the
 * ArrayList method directly, so the overrides do not recurse.
 */
package com.torrelia.framwork.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;


/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public final class TimeZoneModel extends ArrayList<TimeZoneModelItem> {

    public boolean contains(TimeZoneModelItem item) {
        return super.contains(item);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(TimeZoneModelItem item) {
        return super.indexOf(item);
    }

    public int lastIndexOf(TimeZoneModelItem item) {
        return super.lastIndexOf(item);
    }

    public boolean remove(TimeZoneModelItem item) {
        return super.remove(item);
    }

    public TimeZoneModelItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final TimeZoneModelItem remove(int index) {
        // Runs removeAt, which calls ArrayList.remove(int); an out-of-range index throws
        // IndexOutOfBoundsException.
        return removeAt(index);
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final boolean contains(Object item) {
        // The cast makes the call pick the typed overload rather than this method.
        return item instanceof TimeZoneModelItem ? this.contains((TimeZoneModelItem) item) : false;
    }

    @Override
    public final int indexOf(Object item) {
        return item instanceof TimeZoneModelItem ? this.indexOf((TimeZoneModelItem) item) : -1;
    }

    @Override
    public final int lastIndexOf(Object item) {
        return item instanceof TimeZoneModelItem ? this.lastIndexOf((TimeZoneModelItem) item) : -1;
    }

    @Override
    public final boolean remove(Object item) {
        return item instanceof TimeZoneModelItem ? this.remove((TimeZoneModelItem) item) : false;
    }
}
