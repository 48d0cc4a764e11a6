/*
 * Shows selected LocalMedia images in a grid, loading each item's compressed path rather than its
 * original path, plus a trailing add-photo tile while fewer than 30 are picked.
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

public class GridView30Adapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<LocalMedia> mList;

    public GridView30Adapter(Context mContext, List<LocalMedia> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Adds one cell for the add tile unless that makes more than 30: 29 items give 30 cells
        // including the tile, and 30 items give exactly 30 image cells.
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
        // Glide loads the compressed path, while the cell at index list size shows the add-photo
        // image.
        if (position < mList.size()) {
            String f = mList.get(position).getCompressPath();
            Glide.with(mContext).load(f).into(photoView);
        } else {
            photoView.setImageResource(R.mipmap.bg_add_photo);
        }
        return view;
    }

}
