/*
 * Shows a list of nearby posts as rows, each with a preview image and text, backed by the DataBean
 * list the caller passes in. That list is held, not copied. Each row's holder reads its entry by
 * position in setData. Tapping a row opens NearbyDynamicsDeatilActivity with the whole list and
 * the tapped index.
 */
package com.evlefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.activity.circleandforum.NearbyDynamicsDeatilActivity;
import com.evlefen.bean.NearbyDynamicListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class NearbyDynamicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<NearbyDynamicListBean.DataBean> mDatas;
    private final LayoutInflater mLayoutInflater;
    private Context mContext;

    public NearbyDynamicsAdapter(Context context, ArrayList<NearbyDynamicListBean.DataBean> datas) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument i is ignored.
        View itemView = mLayoutInflater.inflate(R.layout.item_nearby_dynamics, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder) viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_image)
        SimpleDraweeView goodsImage;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Fills the row from mDatas at position and sets a fresh click listener. The listener
         * captures position at bind time, so it uses the index the row had when it was last bound.
         */
        public void setData(final int position) {
            // With a null or empty file list, a local placeholder image is shown. Otherwise the
            // image URI is the first file's path with a fixed query suffix appended.
            if (mDatas.get(position).getCircle_files() != null && mDatas.get(position).getCircle_files().size() > 0) {
                goodsImage.setImageURI(mDatas.get(position).getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1");
            } else {
                goodsImage.setImageResource(R.mipmap.pic_cuowu);
            }
            tvDes.setText(mDatas.get(position).getCircle_content());

            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NearbyDynamicsDeatilActivity.class);
                    // NEW_TASK lets the start succeed even when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NearbyDynamicListBean.DataBean dataBean = mDatas.get(position);
                    // The whole list goes in as extra "bean" and the tapped index as "p", which
                    // leaves the detail screen to pick out the entry.
                    intent.putExtra("bean",mDatas);
                    intent.putExtra("p",position);
                    mContext.startActivity(intent);
                }
            });
        }

    }
}
