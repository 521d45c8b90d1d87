/*
 * Shows a country and zone picker. It reads the country list JSON from LocaleDataLoader and parses
 * it with Gson into CountryPickerBean. It then copies each entry's name and zone into a
 * CountryInfo, sorts the list and hands it to DataAdapter. Touching the side index in SortListView
 * scrolls the list to the matching section. Tapping a row returns that entry's name and zone under
 * result code 8018 and closes the screen.
 */
package com.torrelia.login.tools

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.AdapterView
import android.widget.ListView
import app.util.LocaleDataLoader
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.login.R
import com.torrelia.login.countryView.CountryPickerBean
import com.torrelia.login.countryView.DataAdapter
import com.torrelia.login.countryView.SortListView
import he.CountryInfo

class CareCountryPickerActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.care_country_picker_activity)
        setTitleContentColor(R.color.theme_color);
        setTitleContent(R.string.register_country_zone)
        val sortListView: SortListView = findViewById(R.id.sortList)
        val listView: ListView = findViewById(R.id.list_view)
        val zoneList = ArrayList<CountryInfo>()
        val countryJson = LocaleDataLoader.peekInstance().readCountryList(
            BaseApplication.getInstance()
        )
        // Gson returns null for empty input, so an empty country file makes the !! throw.
        Gson().fromJson(countryJson, CountryPickerBean::class.java)!!.forEach {
            val countryInfo = CountryInfo()
            countryInfo?.name = it?.name
            countryInfo?.zone = it?.zone
            zoneList.add(countryInfo)
        }
        // The list is sorted by CountryInfo's own ordering before the adapter is built, so the
        // adapter's positions line up with the rows shown.
        zoneList?.sort()
        var dataAdapter = DataAdapter(zoneList)
        sortListView.setmOnTouchListener { s ->//从右边滑动拿到相应位置
            if (!TextUtils.isEmpty(s)) {
                // A letter with no position in the adapter leaves the list where it is.
                val position: Int = dataAdapter.getPosition(s) ?: return@setmOnTouchListener
                listView.setSelection(position)
            }
        }
        listView.setOnItemClickListener(
            AdapterView.OnItemClickListener { _, _, position, _ ->
                if (position < 0) {
                    return@OnItemClickListener
                }
                val info: CountryInfo? = dataAdapter.getmDatas()?.get(position)
                val intent = Intent()
                intent.putExtra("zone_name", info?.name)
                intent.putExtra("zone_code", info?.zone)
                // Callers must check for 8018 rather than RESULT_OK, then read the extras
                // "zone_name" and "zone_code".
                setResult(8018, intent)
                finish()
            }
        )
        listView.setAdapter(dataAdapter)
    }
}
