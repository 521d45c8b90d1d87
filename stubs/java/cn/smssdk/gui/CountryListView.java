// Stand-in for the SMS verification SDK's CountryListView (cn.smssdk.gui): the countries with their calling
// codes, by name under their first letter. getCountry gives {name, code} for a tapped row.
package cn.smssdk.gui;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Locale;
import java.util.List;
import java.util.TreeMap;

public class CountryListView extends GroupListView {
    /** ISO region and calling code. */
    private static final String CODES =
            "AE971 AR54 AT43 AU61 BD880 BE32 BG359 BR55 CA1 CH41 CL56 CN86 CO57 CZ420 DE49 DK45 DZ213 EG20 ES34 "
            + "FI358 FR33 GB44 GR30 HK852 HR385 HU36 ID62 IE353 IL972 IN91 IQ964 IR98 IT39 JP81 KE254 KH855 KR82 "
            + "KW965 KZ7 LA856 LK94 MA212 MM95 MO853 MX52 MY60 NG234 NL31 NO47 NP977 NZ64 PE51 PH63 PK92 PL48 PT351 "
            + "QA974 RO40 RS381 RU7 SA966 SE46 SG65 SK421 TH66 TR90 TW886 UA380 US1 VE58 VN84 ZA27";

    private final List<List<String[]>> countries = new ArrayList<>();

    public CountryListView(Context context) {
        this(context, null);
    }

    public CountryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TreeMap<String, List<String[]>> byLetter = new TreeMap<>();
        TreeMap<String, String[]> byName = new TreeMap<>();
        for (String entry : CODES.split(" ")) {
            String name = new Locale("", entry.substring(0, 2)).getDisplayCountry();
            byName.put(name, new String[] {name, entry.substring(2)});
        }
        for (String[] country : byName.values()) {
            String letter = country[0].substring(0, 1).toUpperCase(Locale.ROOT);
            byLetter.computeIfAbsent(letter, k -> new ArrayList<>()).add(country);
        }
        List<String> titles = new ArrayList<>(byLetter.keySet());
        List<List<String>> labels = new ArrayList<>();
        for (List<String[]> group : byLetter.values()) {
            countries.add(group);
            List<String> shown = new ArrayList<>();
            for (String[] c : group) {
                shown.add(c[0] + "  +" + c[1]);
            }
            labels.add(shown);
        }
        setGroups(titles, labels);
    }

    /** {name, calling code} of a country row. */
    public String[] getCountry(int groupPosition, int childPosition) {
        return countries.get(groupPosition).get(childPosition).clone();
    }
}
