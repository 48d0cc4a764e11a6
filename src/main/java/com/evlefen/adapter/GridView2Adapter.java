/*
 * Backs an image grid with a list of string paths or URLs loaded through Glide, and appends an
 * add-photo tile until the list reaches 30 entries.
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

public class GridView2Adapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<String> mList;

    public GridView2Adapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Size plus one reserves the add tile, and once that exceeds 30 only the images are
        // counted. Example: 5 entries give 6 cells, the last being the add tile; 30 entries give
        // 31, so 30 cells and no tile.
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
        // The index equal to the list size is the add tile.
        if (position < mList.size()) {
            String f = mList.get(position);
            Glide.with(mContext).load(f).into(photoView);
        } else {
            photoView.setImageResource(R.mipmap.bg_add_photo);
        }
        return view;
    }

}
