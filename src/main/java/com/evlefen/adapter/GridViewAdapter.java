/*
 * Lays out picked LocalMedia images in a grid from their original paths via Glide, with a trailing
 * add-photo tile while fewer than nine are picked.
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

/**
 * 图片适配器
 */
public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<LocalMedia> mList;

    public GridViewAdapter(Context mContext, List<LocalMedia> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The tile is dropped once size plus one exceeds 9: 8 images give 9 cells including the
        // tile, 9 images give 9 image cells, and 12 images give 12.
        int count = mList == null ? 1 : mList.size() + 1;
        if (count > 9) {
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
        // The only index at or beyond the list size is the add tile, drawn from a mipmap resource.
        if (position < mList.size()) {
            String f = mList.get(position).getPath();
            Glide.with(mContext).load(f).into(photoView);
        } else {
            photoView.setImageResource(R.mipmap.bg_add_photo);
        }
        return view;
    }

}
