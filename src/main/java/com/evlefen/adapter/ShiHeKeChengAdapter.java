/*
 * Fills an AdapterView with course sets, one recycled row per entry showing a picture, name,
 * subhead, mark and a collect icon whose selected state comes from the entry's collection status.
 * Tapping the icon sends a user with no stored member id to LoginActivity; otherwise it posts
 * either the delete or the save collection request for that course set. On a 200 reply the entry's
 * status is set to 0 or 1 and notifyDataSetChanged rebinds the rows, so the icon follows the data
 * rather than the tap. The data list is held by reference.
 */
package com.evlefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.activity.LoginActivity;
import com.evlefen.bean.KeChengListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiHeKeChengAdapter extends BaseAdapter {
    LinearLayout more;
    private Context mContext;
    /**
     * Held by reference; getCount, getItem and getView index straight into it, and the click
     * callbacks change its entries in place.
     */
    private List<KeChengListBean.DataBean> data;

    public ShiHeKeChengAdapter(Context mContext, List<KeChengListBean.DataBean> data, LinearLayout more) {
        this.mContext = mContext;
        this.data = data;
        this.more = more;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final  KeChengListBean.DataBean dataBean = data.get(i);
        final ViewHolder holder;
        // Rows are inflated once and reused: the holder rides on the view's tag, so a recycled
        // convertView skips inflation and the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shihe_kecheng, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty file path shows the error picture instead of trying a load.
        if (TextUtils.isEmpty(dataBean.getFile_path())) {
            holder.courseHead.setImageResource(R.mipmap.pic_cuowu);
        } else {
            holder.courseHead.setImageURI(Uri.parse(dataBean.getFile_path()));
        }
        // Appending to "" turns a null subhead into the text "null".
        holder.courseInfo.setText(""+dataBean.getOnline_course_muster_subhead());
        holder.courseMark.setText(dataBean.getOnline_course_muster_mark());
        holder.courseName.setText(dataBean.getOnline_course_muster_name());
        // The status is turned into text first; only "0" or an empty text leaves the icon
        // unselected, so 1 or any other value selects it. Setting it on every bind matters because
        // a recycled row keeps its previous selected state.
        String collectStatus =""+dataBean.getCollection_status();
        if (TextUtils.isEmpty(collectStatus)|| "0".equals(collectStatus)) {
            holder.ivCollect.setSelected(false);
        } else {
            holder.ivCollect.setSelected(true);
        }
        // Replaced on each bind and captures this entry and holder, so taps on a recycled row act
        // on the entry it now shows.
        holder.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so logging in while the list is open takes effect without a
                // rebind.
                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    // The icon's selected state decides which request is sent. The entry's status
                    // changes only after the server answers 200, and the rows are bound again from
                    // it, so a failed request leaves the icon unchanged.
                    if (holder.ivCollect.isSelected()) {
                        //取消收藏
                        Map<String, String> params = new HashMap<>();
                        params.put("member_id", SPUtil.getMemberId(mContext));
                        // The course set id, appended to "" to make it a string, names what is
                        // uncollected; the save request below sends the same two fields.
                        params.put("id", dataBean.getOnline_course_muster_id() + "");
                        HttpUtils.postHttpMessageJson("https://api.example/tongban-api-2/collection/deleteCourseCollection", params, CommonBean.class, new RequestCallBack<CommonBean>() {
                            @Override
                            public void requestSuccess(CommonBean bean) {
                                if (bean.getStatus() == 200) {
                                    MyToast.show(mContext, "取消收藏");
                                    // Updating the entry before notifyDataSetChanged is what turns
                                    // the icon off, since getView reads the new status on rebind.
                                    dataBean.setCollection_status(0);
                                    notifyDataSetChanged();
                                } else {
                                    // Any other status shows the server's message and leaves the
                                    // entry and icon unchanged.
                                    MyToast.show(mContext, bean.getMessage());
                                }
                            }

                            @Override
                            public void requestError(String errorMessage, int errorCode) {
                                // A failed request shows its error text, and the icon stays as it
                                // was.
                                MyToast.show(mContext, errorMessage);
                            }
                        });
                    } else {
                        //收藏
                        Map<String, String> params = new HashMap<>();
                        params.put("member_id", SPUtil.getMemberId(mContext));
                        params.put("id", dataBean.getOnline_course_muster_id() + "");
                        HttpUtils.postHttpMessageJson("https://api.example/tongban-api-2/collection/saveCourseCollection", params, CommonBean.class, new RequestCallBack<CommonBean>() {
                            @Override
                            public void requestSuccess(CommonBean bean) {
                                if (bean.getStatus() == 200) {
                                    MyToast.show(mContext, "收藏成功");
                                    // Set to 1 so the rebind selects the icon.
                                    dataBean.setCollection_status(1);
                                    notifyDataSetChanged();
                                } else {
                                    MyToast.show(mContext, bean.getMessage());
                                }
                            }

                            @Override
                            public void requestError(String errorMessage, int errorCode) {
                                MyToast.show(mContext, errorMessage);
                            }
                        });

                    }
                }

            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.course_head)
        SimpleDraweeView courseHead;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.course_info)
        TextView courseInfo;
        @BindView(R.id.course_mark)
        TextView courseMark;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;

        /**
         * ButterKnife.bind fills the annotated fields from the row view by id, so each of the five
         * ids must be present in item_shihe_kecheng.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
