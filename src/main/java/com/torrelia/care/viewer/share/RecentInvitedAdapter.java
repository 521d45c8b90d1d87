/*
 * Backs a list of recently invited accounts with a fixed count of ten rows. Each row is inflated
 * from recent_invited_item once, and a ViewHolder caching its nickname, id and invite button is
 * kept in the view's tag for reuse.
 */
package com.torrelia.care.viewer.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.torrelia.care.viewer.R;

public class RecentInvitedAdapter extends BaseAdapter {
    private Context context;


    public RecentInvitedAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is a constant ten that depends on no data, so the list always asks for ten
        // rows.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convert view means the list has no row to recycle, so one is inflated and its
        // holder attached. Otherwise the holder stored in the tag is reused, which avoids repeated
        // findViewById calls.
        if(view == null){
            viewHolder = new ViewHolder();
            // Inflating with a null root means the layout params of the item's root are not
            // resolved against the parent list.
            view =  LayoutInflater.from(context).inflate(R.layout.recent_invited_item, null);
            viewHolder.nicknameTv = (TextView) view.findViewById(R.id.recent_nickname_tv);
            viewHolder.didTv = (TextView) view.findViewById(R.id.recent_did_tv);
            viewHolder.inviteBtn = (Button) view.findViewById(R.id.recent_invite_btn);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag();
        }
        return view;
    }

    public class ViewHolder{
        public TextView nicknameTv;
        public TextView didTv;
        public Button inviteBtn;
    }
}
