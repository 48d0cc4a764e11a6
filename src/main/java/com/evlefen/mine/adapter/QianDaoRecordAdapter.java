/*
 * Shows one record per row, each split into an on half and an off half driven by the record's on
 * and off strings. In each half, "0" shows a date or a leave notice. Any other value shows the
 * time and role name, and makes the half open QianDaoDetailActivity with the record and the
 * BabyListBean entry. currentTab then filters which halves stay visible, and setCurrentTab rebinds
 * all rows when it changes. Binding runs from onBindViewHolder to MyViewHolder.setData, which
 * reads the outer adapter's list, tab and entry.
 */
package com.evlefen.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.mine.activity.QianDaoDetailActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.QianDaoRecordBean;

import java.util.List;

public class QianDaoRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<QianDaoRecordBean.DataBean.RecordsBean> mDatas;
    /**
     * Filter applied in setData: 0 shows both halves, 1 only halves whose flag is not "0", and 2
     * only halves whose flag is "0".
     */
    private int currentTab;
    /**
     * Passed as the "child" extra to every detail screen this adapter opens.
     */
    private BabyListBean.DataBean dataBean;

    public QianDaoRecordAdapter(Context mContext, List<QianDaoRecordBean.DataBean.RecordsBean> mDatas, int currentTab, BabyListBean.DataBean dataBean) {
        this.mContext = mContext;
        this.currentTab = currentTab;
        this.dataBean = dataBean;
        // The list reference is stored as given, so later changes to it show only after the caller
        // notifies the adapter.
        this.mDatas = mDatas;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so LayoutInflater does not apply the row root's layout_
        // attributes.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_qiandao, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        // Every bound row must run setData again, because the tab filter is applied there and not
        // by changing the list.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.on_time_1)
        TextView onTime1;
        @BindView(R.id.on_parent_role_name)
        TextView onParentRoleName;
        @BindView(R.id.on_1)
        LinearLayout on1;
        @BindView(R.id.on_time_0)
        TextView onTime0;
        @BindView(R.id.on_0)
        LinearLayout on0;
        @BindView(R.id.ll_on)
        LinearLayout llOn;
        @BindView(R.id.off_time_1)
        TextView offTime1;
        @BindView(R.id.off_parent_role_name)
        TextView offParentRoleName;
        @BindView(R.id.off_1)
        LinearLayout off1;
        @BindView(R.id.off_time_0)
        TextView offTime0;
        @BindView(R.id.off_0)
        LinearLayout off0;
        @BindView(R.id.ll_off)
        LinearLayout llOff;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills both halves of the row for the record at index, sets their click handling, and
         * then applies the tab filter. Each branch sets both of its half's content containers, so
         * a recycled holder shows the right one.
         */
        public void setData(int index) {
            final QianDaoRecordBean.DataBean.RecordsBean recordsBean = mDatas.get(index);
            String on = recordsBean.getOn();
            // Putting the constant first in equals means a null on flag falls to the else branch
            // instead of throwing.
            if ("0".equals(on)) {
                on0.setVisibility(View.VISIBLE);
                on1.setVisibility(View.GONE);
                llOn.setOnClickListener(null);
                // A leave value of "1" replaces the date text with a leave notice; the off half
                // repeats the same check below.
                if(recordsBean.getLeave().equals("1")){
                    onTime0.setText("当天请假   ");
                }else {
                    onTime0.setText(recordsBean.getOn_time() + "日");
                }
            } else {
                on0.setVisibility(View.GONE);
                on1.setVisibility(View.VISIBLE);
                onTime1.setText(recordsBean.getOn_time());
                onParentRoleName.setText(recordsBean.getOn_parent_role_name());

                // The listener is set in this branch and cleared in the other, so a recycled row
                // that goes back to "0" does not open the detail screen.
                llOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, QianDaoDetailActivity.class);
                        // recordsBean is final, so this listener keeps the record of this bind.
                        // The record goes under "on_data", while the off half uses "off_data".
                        intent.putExtra("on_data", recordsBean);
                        intent.putExtra("child", dataBean);
                        // Needed for startActivity when mContext is not an Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }

            String off = recordsBean.getOff();
            if ("0".equals(off)) {
                off0.setVisibility(View.VISIBLE);
                off1.setVisibility(View.GONE);
                if(recordsBean.getLeave().equals("1")){
                    offTime0.setText("当天请假   ");
                }else {
                    // The off half shows its own off_time, as the on half shows on_time.
                    offTime0.setText(recordsBean.getOff_time() + "日");
                }
            } else {
                off0.setVisibility(View.GONE);
                off1.setVisibility(View.VISIBLE);
                // The off half shows the off_time and off_parent_role_name fields.
                offTime1.setText(recordsBean.getOff_time());
                offParentRoleName.setText(recordsBean.getOff_parent_role_name());
                llOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, QianDaoDetailActivity.class);
                        intent.putExtra("off_data", recordsBean);
                        intent.putExtra("child", dataBean);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }


            // Runs after both halves are filled, so it only decides whether llOn and llOff are
            // visible. Example: tab 1 with on "1" and off "0" keeps llOn and hides llOff, and tab
            // 2 does the reverse. Any tab other than 0, 1 or 2 leaves each container as its last
            // bind set it.
            if (currentTab == 0) {
                llOn.setVisibility(View.VISIBLE);
                llOff.setVisibility(View.VISIBLE);
            } else if (1 == currentTab) {
                if ("0".equals(on)) {
                    llOn.setVisibility(View.GONE);
                } else {
                    llOn.setVisibility(View.VISIBLE);
                }

                if ("0".equals(off)) {
                    llOff.setVisibility(View.GONE);
                } else {
                    llOff.setVisibility(View.VISIBLE);
                }
            } else if (2 == currentTab) {
                if ("0".equals(on)) {
                    llOn.setVisibility(View.VISIBLE);
                } else {
                    llOn.setVisibility(View.GONE);
                }

                if ("0".equals(off)) {
                    llOff.setVisibility(View.VISIBLE);
                } else {
                    llOff.setVisibility(View.GONE);
                }
            }
        }
    }
}
