/*
 * Builds a date-strip day either from one dashed string, which is split into parts, or from
 * separate parts, which are joined with dashes. Equality and hashing depend on preciseTime alone,
 * so list lookups and contains checks match on that text. getPersianDate converts the stored parts
 * through DateConverter.
 */
package com.torrelia.framwork.bean;

import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.CivilDate;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;

import java.util.Objects;

/**
 * One day of the date strip above the message lists: its year, month and day as strings, the
 * "yyyy-MM-dd" text it stands for, and whether it is checked or marks a day with events.
 * Two items are equal when their precise times are.
 */
public class DateListItemBean {
    private String itemYear;
    private String itemMonth;
    private String itemDay;
    private String preciseTime;
    /**
     * Public and also exposed through accessors, so it can be changed either way.
     */
    public boolean checked;
    private boolean date;

    public DateListItemBean(String preciseTime) {
        this.preciseTime = preciseTime;
        // A null text gives no parts. Any text that does not split into exactly three parts, such
        // as "x-y" with two, leaves year, month and day null; "1-2-3" gives "1", "2" and "3".
        String[] parts = preciseTime == null ? new String[0] : preciseTime.split("-");
        if (parts.length == 3) {
            itemYear = parts[0];
            itemMonth = parts[1];
            itemDay = parts[2];
        }
    }

    public DateListItemBean(String itemYear, String itemMonth, String itemDay) {
        // The parts are joined as given, with no padding. A month of "5" stays "5", so this item
        // is unequal to one built from a zero-padded text of the same day.
        this(itemYear, itemMonth, itemDay, itemYear + "-" + itemMonth + "-" + itemDay);
    }

    /**
     * Takes the parts and the text as they are; nothing checks that they agree.
     */
    public DateListItemBean(String itemYear, String itemMonth, String itemDay, String preciseTime) {
        this.itemYear = itemYear;
        this.itemMonth = itemMonth;
        this.itemDay = itemDay;
        this.preciseTime = preciseTime;
    }

    public String getItemYear() {
        return itemYear;
    }

    public String getItemMonth() {
        return itemMonth;
    }

    public String getItemDay() {
        return itemDay;
    }

    public String getPreciseTime() {
        return preciseTime;
    }

    public void setPreciseTime(String preciseTime) {
        this.preciseTime = preciseTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDate() {
        return date;
    }

    public void setDate(boolean date) {
        this.date = date;
    }

    /** The same day in the Persian calendar. */
    public PersianDate getPersianDate() {
        try {
            // Each part is parsed as a decimal int. A non-numeric part, or a null one left by a
            // malformed single-string construction, makes parseInt throw NumberFormatException,
            // which yields a blank PersianDate.
            return DateConverter.civilToPersian(new CivilDate(Integer.parseInt(itemYear),
                    Integer.parseInt(itemMonth), Integer.parseInt(itemDay)));
        } catch (NumberFormatException e) {
            return new PersianDate();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DateListItemBean)) return false;
        // Only preciseTime is compared, so checked, date and the parts are ignored; two null texts
        // count as equal.
        return Objects.equals(preciseTime, ((DateListItemBean) o).preciseTime);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(preciseTime);
    }
}
