/*
 * Supplies rows over a raw list, choosing between two row layouts by comparing a view type with
 * the DUIHAO and X constants. Its holders only wrap the inflated view and keep no view references.
 */
package com.evlefen.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlefen.R;

import java.util.ArrayList;

/**
 * 已签到
 */

public class QianDaoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    private ArrayList mDatas;
    /**
     * View type codes for the two row layouts; onCreateViewHolder compares against them.
     */
    int  DUIHAO = 0;
    int  X = 1;

    public QianDaoRecyclerAdapter(Context mContext, ArrayList mDatas) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int itemViewType = getItemViewType(viewType);
        if(itemViewType==DUIHAO){
            return new DuiHaoViewholder(mLayoutInflater.inflate(R.layout.item_qiandao_duihao,null));
        }else if (itemViewType==X){
            return new XViewholder(mLayoutInflater.inflate(R.layout.item_qiandao_x,null));
        }
        // Any type other than the two constants yields null.
        return null;

    }

    @Override
    public int getItemViewType(int position) {
        // Keeps RecyclerView.Adapter's default type, which is 0 for every position.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null here, unlike the guarded count in QianDaoRecordAdapter.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
    class DuiHaoViewholder extends RecyclerView.ViewHolder {

        public DuiHaoViewholder(@NonNull View itemView) {
            super(itemView);
        }
    }
    class XViewholder extends RecyclerView.ViewHolder {

        public XViewholder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
