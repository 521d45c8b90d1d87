/*
 * A mutable record filled field by field as the XML is read. Every value stays a string, so
 * rawoffset must be parsed into a number before any arithmetic. Equality and hash use only id, so
 * a set keeps one bean per id whatever its name or offset.
 */
package com.torrelia.framwork.bean;

import java.util.Objects;

/**
 * A time zone read from the time zone XML: its id, the time text, the raw offset in milliseconds
 * and the name shown. Two beans are equal when their ids are.
 */
public class TimeZoneBean {

    private String id;
    private String time;
    /**
     * Kept as the XML text of a millisecond count; for example, "3600000" is one hour.
     */
    private String rawoffset;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRawoffset() {
        return rawoffset;
    }

    public void setRawoffset(String rawoffset) {
        this.rawoffset = rawoffset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeZoneBean)) return false;
        return Objects.equals(id, ((TimeZoneBean) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
