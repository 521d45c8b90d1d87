/*
 * Backs a country list in which each row shows a country name, its zone prefixed with a plus sign,
 * and a sort-key header on the first row of each key group. The constructor records, for each sort
 * key, the first index where it occurs. getView uses that record to place headers, and getPosition
 * lets a caller jump to a key's first row.
 */
package com.torrelia.login.countryView;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrelia.login.R;

import he.CountryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataAdapter extends BaseAdapter {
    /**
     * Holds the first index plus one for each sort key, as a string; for keys A, A, B it holds A
     * to 1 and B to 3.
     */
    private Map<String, Integer> marks = new HashMap<>();
    private ArrayList<CountryInfo> mDatas;

    public DataAdapter(ArrayList<CountryInfo> mDatas) {
        this.mDatas = mDatas;
        for (int i = 0; i < mDatas.size(); i++) {
            // Only the first occurrence is stored, so later rows with the same key don't overwrite
            // it.
            if (marks.get(String.valueOf(mDatas.get(i).getSortKey())) == null) {
                marks.put(String.valueOf(mDatas.get(i).getSortKey()), i + 1);
            }
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Integer getPosition(String key) {
        // Undoes the plus-one offset, so with the example above B gives 2, and an unknown key
        // gives null.
        return null == marks ? (Integer) 0 : marks.get(key) == null ? null : (Integer) (marks.get(key) - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountryInfo countryInfo = mDatas.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data, null);
            viewHolder = new ViewHolder();
            viewHolder.dataText = convertView.findViewById(R.id.data);
            viewHolder.zoneText = convertView.findViewById(R.id.zone);
            viewHolder.sortKeyText = convertView.findViewById(R.id.sortKey);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.dataText.setText(countryInfo.getName());
        if (!TextUtils.isEmpty(countryInfo.getZone())) {
            viewHolder.zoneText.setText("+".concat(countryInfo.getZone()));
        }
        // The stored Integer is unboxed here, so the row's sort key must be in marks; the test
        // holds only for the first row of its group.
        if (marks.get(String.valueOf(countryInfo.getSortKey())) == position + 1) {
            viewHolder.sortKeyText.setText(String.valueOf(countryInfo.getSortKey()));
            viewHolder.sortKeyText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sortKeyText.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView zoneText;
        public TextView dataText;
        public TextView sortKeyText;
    }

    public ArrayList<CountryInfo> getmDatas() {
        return mDatas;
    }
}
