/*
 * Feeds a grid of round image cells from picked media, followed by one add tile while fewer than
 * nine items are picked. Each cell either loads the item's compressed path with Glide or shows the
 * add image.
 */
package com.evlefen.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.mine.view.CircleImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 换头像gridview的适配器
 */
public class RoundGridViewAdapter extends BaseAdapter {

    private List<LocalMedia> mList;
    private Context mContext;
    private LayoutInflater inflater;


    public RoundGridViewAdapter(Context context, List<LocalMedia> list) {
        mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // One extra cell is for the add tile, so 3 items give 4 cells and 8 give 9. With 9 items
        // the count would be 10, which is over 9, so it falls back to the list size and no add
        // tile shows.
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
    public View getView(int i, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        convertView = inflater.inflate(R.layout.item_round_preimage, parent, false);
       CircleImageView imageView = (CircleImageView) convertView.findViewById(R.id.imageView);
        if (i < mList.size()) {
            String path = mList.get(i).getCompressPath();

            // An empty compressed path shows the add image rather than loading nothing.
            if("".equals(path)){
                imageView.setImageResource(R.mipmap.addbaby);
            }else {
                Glide.with(mContext).load(path).into(imageView);
            }
        } else {
            imageView.setImageResource(R.mipmap.addbaby);
        }
        return convertView;

    }

}
