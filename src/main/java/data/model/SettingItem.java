/*
 * Plain mutable holder of a name, an int index and a String value. The getters and setters read
 * and write the public fields directly, and the no-arg constructor leaves name and value null and
 * index 0.
 */
package data.model;

public class SettingItem {

    public String name;
    public int index;

    public String value;

    public SettingItem() {

    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
