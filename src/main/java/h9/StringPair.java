/*
 * Holds two public strings whose getters turn null or empty into "", so getFirst and getSecond
 * never return null even though the fields themselves may hold it.
 */
package h9;

import android.text.TextUtils;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String userName, String pwd) {
        this.first = userName;
        this.second = pwd;
    }

    public String getSecond() {
        return TextUtils.isEmpty(second) ? "" : second;
    }

    public String getFirst() {
        return TextUtils.isEmpty(first) ? "" : first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
