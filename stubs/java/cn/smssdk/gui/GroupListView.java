// Stand-in for the SMS verification SDK's GroupListView (cn.smssdk.gui): a list of titled groups of rows. A tap
// on a row reports its group and its place in the group; a tap on a group's title reports child -1.
package cn.smssdk.gui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GroupListView extends ListView {

    public interface OnItemClickListener {
        void onItemClick(GroupListView parent, View view, int groupPosition, int childPosition);
    }

    private final List<String> titles = new ArrayList<>();
    private final List<List<String>> rows = new ArrayList<>();
    /** For each shown line: {group, child}, child -1 for a group's title. */
    private final List<int[]> lines = new ArrayList<>();
    private OnItemClickListener groupClickListener;

    public GroupListView(Context context) {
        this(context, null);
    }

    public GroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new LineAdapter());
        super.setOnItemClickListener((parent, view, position, id) -> {
            if (groupClickListener != null) {
                int[] line = lines.get(position);
                groupClickListener.onItemClick(this, view, line[0], line[1]);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        groupClickListener = listener;
    }

    /** Replaces the groups: titles.get(i) heads the rows labels.get(i). */
    protected void setGroups(List<String> groupTitles, List<List<String>> labels) {
        titles.clear();
        rows.clear();
        lines.clear();
        titles.addAll(groupTitles);
        for (int g = 0; g < groupTitles.size(); g++) {
            rows.add(new ArrayList<>(labels.get(g)));
            lines.add(new int[] {g, -1});
            for (int c = 0; c < labels.get(g).size(); c++) {
                lines.add(new int[] {g, c});
            }
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    private final class LineAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return lines.size();
        }

        @Override
        public Object getItem(int position) {
            int[] line = lines.get(position);
            return line[1] < 0 ? titles.get(line[0]) : rows.get(line[0]).get(line[1]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return lines.get(position)[1] < 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            boolean title = lines.get(position)[1] < 0;
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, title ? 4 : 12,
                    parent.getResources().getDisplayMetrics());
            text.setPadding(pad * (title ? 4 : 1), pad, pad, pad);
            text.setTypeface(title ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            text.setText(String.valueOf(getItem(position)));
            return text;
        }
    }
}
