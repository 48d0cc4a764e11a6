/*
 * Displays string image paths or URLs in a grid through Glide, ending the grid with an add-photo
 * tile while fewer than 30 entries exist.
 */
package com.evlefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evlefen.R;

import java.util.List;

public class GridView3Adapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<String> mList;

    public GridView3Adapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as one add tile; otherwise the count is size plus one, cut back to
        // the size once it passes 30. Example: 0 entries give 1 cell, 12 give 13, and 30 give 30.
        int count = mList == null ? 1 : mList.size() + 1;
        if (count > 30) {
            return mList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_preimage, parent, false);
        ImageView photoView = (ImageView) view.findViewById(R.id.imageView);
        // Each call inflates a new cell. Indices inside the list load that string, and the one
        // extra index shows the add tile.
        if (position < mList.size()) {
            String f = mList.get(position);
            Glide.with(mContext).load(f).into(photoView);
        } else {
            photoView.setImageResource(R.mipmap.bg_add_photo);
        }
        return view;
    }

}
