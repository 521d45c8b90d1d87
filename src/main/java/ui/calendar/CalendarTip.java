/*
 * Pooled, mutable model of one calendar day cell: a value, a description text and a note, with
 * status codes for the cell, the value and the description. obtain takes an instance from the
 * shared static POOL, or creates one, and fills in the status, value and description. recycle
 * resets the fields and puts the instance back into POOL. A tip must not be used after recycle,
 * because a later obtain hands out the same object again.
 */
package ui.calendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarTip {
    public static final List<CalendarTip> POOL = new ArrayList<>();
    // 状态
    public int status;
    // 显示值
    public int value;
    // 显示值状态
    public int valueStatus;
    // 描述内容
    public String desc;
    // 描述状态
    public int descStatus;
    // 备注信息
    public String note;

    /**
     * The single status argument is copied into status, valueStatus and descStatus; a caller that
     * needs them to differ sets them afterwards with the chained setters.
     */
    public static CalendarTip obtain(int status, int day, String desc) {

        // A pooled tip has its note cleared by recycle; obtain does not set note.
        CalendarTip tip = (POOL.size() == 0) ? new CalendarTip() : POOL.remove(0);
        tip.setStatus(status);
        tip.setValue(day);
        tip.setValueStatus(status);
        tip.setDescStatus(status);
        tip.setDesc(desc);
        return tip;
    }

    public CalendarTip() {
    }

    public CalendarTip setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public int getDescStatus() {
        return descStatus;
    }

    public CalendarTip setDescStatus(int descStatus) {
        this.descStatus = descStatus;
        return this;
    }

    public int getValue() {
        return value;
    }

    public CalendarTip setNote(String note) {
        this.note = note;
        return this;

    }

    public String getNote() {
        return note == null ? "" : note;
    }

    public void recycle() {
        // only support recycle once till next obtain.
        if (POOL.contains(this)) return;

        // These reset values give a blank cell: value -1 makes getDisplayValue return an empty
        // string, and a null note reads back as empty through getNote.
        setStatus(0x00);
        setValue(-1);
        setValueStatus(0x00);
        setDescStatus(0x00);
        setDesc("");
        setNote(null);
        POOL.add(this);
    }

    public int getStatus() {
        return status;
    }

    public CalendarTip setStatus(int status) {
        this.status = status;
        return this;
    }

    public CalendarTip setValue(int value) {
        this.value = value;
        return this;
    }

    /**
     * 显示内容
     */
    public String getDisplayValue() {

        // value is a zero-based day index, so value 4 displays "5"; the reset value -1, or any
        // negative value, displays an empty string.
        return this.value >= 0 && this.value <= DateSelection.MAX_DAY_OF_MONTH
                ? String.valueOf(this.value + 1)
                : "";
    }

    public int getValueStatus() {
        return valueStatus;
    }

    public CalendarTip setValueStatus(int valueStatus) {
        this.valueStatus = valueStatus;
        return this;
    }
}
