package com.torrelia.framwork.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;

import kotlin.Metadata;

@Keep
@Metadata(
        d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0007\u0018\u00002\u0012\u0012\u0004\u0012\u00020\u00020\u0001j\b\u0012\u0004\u0012\u00020\u0002`\u0003B\u0007¢\u0006\u0004\b\u0004\u0010\u0005¨\u0006\u0006"},
        d2 = {"Lcom/torrelia/framwork/bean/TimeZoneModel;", "Ljava/util/ArrayList;", "Lcom/torrelia/framwork/bean/TimeZoneModelItem;", "Lkotlin/collections/ArrayList;", "<init>", "()V", "lib_framwork_foreignRelease"},
        k = 1,
        mv = {2, 1, 0},
        xi = 48
)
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
        return removeAt(index);
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final boolean contains(Object item) {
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
