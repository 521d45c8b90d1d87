/*
 * A plain bean with a derived sort key. compareTo orders countries by that key, with '#' placed
 * after every letter, and then by full name. A sorted list therefore gathers countries by initial.
 * The key is worked out again on every comparison.
 */
package he;

import java.util.Locale;

/**
 * A country of the area-code picker: its name and its calling code (zone). Countries sort by the
 * initial of their name (the pinyin initial for a Chinese name; "#" for anything else), then by
 * name.
 */
public class CountryInfo implements Comparable<CountryInfo> {
    private String name;
    private String zone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public char getSortKey() {
        // A null name or an all-blank name gets '#'.
        if (name == null || name.trim().isEmpty()) {
            return '#';
        }
        char c = name.trim().charAt(0);
        if (c < 128) {
            // ASCII first characters give their upper case if they are letters, else '#'; e.g. "
            // albania" trims to 'A' and "1x" gives '#'.
            return Character.isLetter(c) ? Character.toUpperCase(c) : '#';
        }
        // Characters at 128 and above go to ChinesePinyin, and a null answer gives '#'.
        Character initial = ChinesePinyin.charToInitial(c);
        // Locale.US keeps the upper-casing the same whatever the device locale.
        return initial != null ? String.valueOf(initial).toUpperCase(Locale.US).charAt(0) : '#';
    }

    @Override
    public int compareTo(CountryInfo other) {
        char a = getSortKey();
        char b = other.getSortKey();
        // "#" goes after the letters.
        if (a != b) {
            if (a == '#') {
                return 1;
            }
            if (b == '#') {
                return -1;
            }
            // Two different keys, neither '#', compare as chars, e.g. 'B' before 'C'.
            return Character.compare(a, b);
        }
        // Equal keys fall back to the names, with null taken as empty. e.g. "Chad" sorts before
        // "Chile". String.compareTo orders by UTF-16 code, so case matters.
        String n1 = name == null ? "" : name;
        String n2 = other.name == null ? "" : other.name;
        return n1.compareTo(n2);
    }
}
