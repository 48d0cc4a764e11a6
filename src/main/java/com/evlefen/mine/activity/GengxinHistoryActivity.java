/*
 * Lists the app's version history. createView shows the loading view and attaches an adapter over
 * mDatas, then createDate fetches the list. On success it appends the entries to mDatas and
 * notifies the adapter, or shows the error view when the list is empty. Rows are reused through a
 * ViewHolder stored in each row's tag.
 */
package com.evlefen.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.GengxinHistoryBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class GengxinHistoryActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;
    private GengxinHistoryAdapter adapter;
    /**
     * Shared by the request callback and the adapter, which reads it directly; every change must
     * be followed by notifyDataSetChanged.
     */
    List<GengxinHistoryBean.DataBean> mDatas = new ArrayList<>();

    @Override
    protected void createView() {
        showLoadingView();
        adapter = new GengxinHistoryAdapter();
        // The adapter is attached before any data arrives, so the list starts with zero rows.
        listview.setAdapter(adapter);
    }

    @Override
    protected void createDate() {
        HttpUtils.getHttpMessage("https://api.kidsapp.example/tongban-api-2/common/getTongBanVersionList?app_type=2",
                GengxinHistoryBean.class, new RequestCallBack<GengxinHistoryBean>() {
                    @Override
                    public void requestSuccess(GengxinHistoryBean bean) {
                        // The content view is shown before the status is checked, so a non-200
                        // status shows a toast over an empty list.
                        showContentView();
                        if (bean.getStatus() == 200) {
                            List<GengxinHistoryBean.DataBean> data = bean.getData();
                            // Null or empty data shows the error view instead of an empty list.
                            if (data != null && data.size() > 0) {
                                mDatas.addAll(data);
                                adapter.notifyDataSetChanged();
                            } else {
                                showErrorView(4041, "暂无数据");
                            }
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String message, int code) {
                        showToast(message);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gengxin_history;
    }

    @Override
    public String getTitleText() {
        return "关于童伴";
    }

    class GengxinHistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GengxinHistoryBean.DataBean dataBean = mDatas.get(position);
            ViewHolder holder;
            // A null convertView means a new row: it is inflated, bound to a holder, and the
            // holder is stored as its tag. A recycled row gets its holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_gengxin_history, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //填充数据
            String version_no = dataBean.getVersion_no();
            String version_content = dataBean.getVersion_content();
            // The version number is shown with the suffix "版本" appended.
            holder.version.setText(version_no+"版本");
            holder.des.setText(version_content);

            return convertView;
        }

        /**
         * ButterKnife.bind fills these fields through the matching ViewHolder binding class.
         */
        class ViewHolder {
            @BindView(R.id.version)
            TextView version;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.des)
            TextView des;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
