/*
 * Feeds a grid of selected LocalMedia images, loading each cell from the item's path with Glide;
 * an add-photo tile appears only when the list is empty.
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
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class FanKuiGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<LocalMedia> mList;

    public FanKuiGridViewAdapter(Context mContext, List<LocalMedia> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // With any items the count equals the list size and no add tile is shown; an empty list
        // gives 1, which is that single add-photo cell. Example: 3 items give 4, which is above 1,
        // so 3 cells.
        int count = mList == null ? 1 : mList.size() + 1;
        if (count > 1) {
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
        // Only the add tile has a position past the list end. A new cell is inflated on every
        // call.
        if (position < mList.size()) {
            String f = mList.get(position).getPath();
            Glide.with(mContext).load(f).into(photoView);
        } else {
            photoView.setImageResource(R.mipmap.bg_add_photo);
        }
        return view;
    }

}
