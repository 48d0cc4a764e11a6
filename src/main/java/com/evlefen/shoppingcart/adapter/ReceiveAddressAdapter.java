/*
 * Shows the user's receiving addresses in a RecyclerView, one swipeable row per address bean. The
 * adapter inflates each row and hands binding to the holder's setData. setData fills in name,
 * phone and the joined address text, and makes the edit area open EditAddressActivity with that
 * bean. When the adapter is built with choose equal to "choose", tapping a row or checking its box
 * hands the bean back to the hosting ReceiveAddressActivity with result code 100 and finishes it.
 * The swipe menu's delete button sends a request; on status 200 the bean is removed from mData,
 * the list the caller passed in, and the whole list is redrawn.
 */
package com.evlefen.shoppingcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.activity.EditAddressActivity;
import com.evlefen.shoppingcart.activity.ReceiveAddressActivity;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.shoppingcart.bean.ReceiveAddressBen;
import com.evlefen.shoppingcart.view.SlideLayout;
import com.evlefen.shoppingcart.view.SwipeMenuLayout;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyToast;

import java.util.ArrayList;

public class ReceiveAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * In choose mode this must be a ReceiveAddressActivity, because the selection listeners cast
     * it to one before setting the result.
     */
    Context mContext;
    ArrayList<ReceiveAddressBen.DataBean> mData;
    /**
     * The null-safe "choose".equals(choose) test means any other value, null included, leaves rows
     * without selection listeners.
     */
    String choose;
    private final LayoutInflater mLayoutInflater;

    public ReceiveAddressAdapter(Context context, ArrayList<ReceiveAddressBen.DataBean> data, String choose) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mData = data;
        this.choose = choose;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root's XML layout params are not resolved
        // against the RecyclerView; the holder requires that root to be a SwipeMenuLayout.
        AddressViewHolder viewHolder = new AddressViewHolder(mLayoutInflater.inflate(R.layout.item_receive_address, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder myholder = (AddressViewHolder) holder;
        // Each bind attaches new listeners that capture this position's bean, so a recycled holder
        // acts on the address it now shows.
        myholder.setData(position);
    }

    @Override
    public int getItemCount() {
        // mData must be non-null; its size shrinks as deletions succeed.
        return mData.size();
    }



    class AddressViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        LinearLayout llCb;
        TextView name;
        TextView phone;
        LinearLayout showDefault;
        TextView detailAddress;
        LinearLayout llEdit;
        LinearLayout llAddress;
        SwipeMenuLayout swipeMenuLayout;
        TextView menu;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast fails with ClassCastException unless the row layout's root is a
            // SwipeMenuLayout.
            SwipeMenuLayout layout = (SwipeMenuLayout) itemView;
            checkBox = layout.findViewById(R.id.check_box);
            llCb = layout.findViewById(R.id.ll_cb);
            name = layout.findViewById(R.id.name);
            phone = layout.findViewById(R.id.phone);
            showDefault = layout.findViewById(R.id.show_default);
            detailAddress = layout.findViewById(R.id.detail_address);
            llEdit = layout.findViewById(R.id.ll_edit);
            llAddress = layout.findViewById(R.id.ll_address);
            swipeMenuLayout = layout.findViewById(R.id.slidelayout);
            menu = itemView.findViewById(R.id.menu);
        }

        /**
         * Holds the row whose slide menu is currently open; it is set and cleared by
         * MyOnStateChangeListener.
         */
        public SlideLayout slideLayout = null;

        public void setData(final int position) {
            // The bean is final so the click, check and network callbacks below all refer to this
            // row's address.
            final ReceiveAddressBen.DataBean dataBean = mData.get(position);

            // Default addresses show the default badge; the checkbox container ends up hidden in
            // both branches.
            if (dataBean.isMember_address_default()) {
                llCb.setVisibility(View.GONE);
                showDefault.setVisibility(View.VISIBLE);
            } else {
                showDefault.setVisibility(View.GONE);
                llCb.setVisibility(View.GONE);
            }

            name.setText(dataBean.getMember_address_name());
            phone.setText(dataBean.getMember_address_phone());
            // A null or empty area is swapped for "" so it is not printed; for example, province
            // "A", city "B", empty area and detail "D" give "ABD". The other parts are joined as
            // they are.
            detailAddress.setText(dataBean.getMember_address_province() + dataBean.getMember_address_city() + (TextUtils.isEmpty(dataBean.getMember_address_area()) ? "" : dataBean.getMember_address_area()) + dataBean.getMember_address_detail());

            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EditAddressActivity.class);
                    // NEW_TASK lets startActivity work even when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("address",dataBean);
                    mContext.startActivity(intent);
                }
            });

            if ("choose".equals(choose)) {
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(b){
                            ReceiveAddressActivity activity = (ReceiveAddressActivity) mContext;
                            Intent intent = new Intent();
                            intent.putExtra("address",dataBean);
                            // Result code 100 together with the "address" extra is what the caller
                            // receives in onActivityResult.
                            activity.setResult(100,intent);
                            activity.finish();
                        }
                    }
                });

                llAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ReceiveAddressActivity activity = (ReceiveAddressActivity) mContext;
                        Intent intent = new Intent();
                        intent.putExtra("address",dataBean);
                        activity.setResult(100,intent);
                        activity.finish();
                    }
                });
            }

            swipeMenuLayout.setIos(false)//模式设置
                    .setLeftSwipe(true);//是否左侧滑
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is read from mData at the bound position when the click happens, not
                    // when the row was bound.
                    HttpUtils.getHttpMessage("https://rest.shop-api.example/tongban-api-2/shop/deleteShopAddres?member_address_id="+mData.get(position).getMember_address_id(), CommonBean.class, new RequestCallBack<CommonBean>() {
                        @Override
                        public void requestSuccess(CommonBean bean) {
                            // Only status 200 counts as a deletion; any other status shows the
                            // server's message and leaves the list unchanged.
                            if(bean.getStatus()==200){
                                MyToast.show(mContext,"删除成功");
                                // Runs in the network callback; removes by item so a list that
                                // already shrank still loses the right entry.
                                mData.remove(dataBean);
                                // A full refresh rebinds every visible row, so the positions
                                // captured by the delete listeners match the shortened list.
                                notifyDataSetChanged();
                            }else {
                                MyToast.show(mContext,bean.getMessage());
                            }
                        }

                        @Override
                        public void requestError(String e, int code) {
                            // Transport failures show the error text after a fixed prefix; the
                            // list is not changed.
                            MyToast.show(mContext,"删除失败 : "+e);
                        }
                    });
                }
            });
        }

        /**
         * Tracks which slide row is open: opening records it, moving a different row closes the
         * recorded one, and closing clears it.
         */
        class MyOnStateChangeListener implements SlideLayout.OnStateChangeListener {
            @Override
            public void onOpen(SlideLayout slideLayout) {
                AddressViewHolder.this.slideLayout = slideLayout;
            }

            @Override
            public void onMove(SlideLayout slideLayout) {
                if (AddressViewHolder.this.slideLayout != null && AddressViewHolder.this.slideLayout != slideLayout) {
                    //如果有item侧滑，就是item没有回到初始位置时，关闭这个item
                    AddressViewHolder.this.slideLayout.closeMenu();
                }
            }

            @Override
            public void onClose(SlideLayout slideLayout) {
                // Identity comparison means closing some other row does not forget the one that is
                // still open.
                if (AddressViewHolder.this.slideLayout == slideLayout) {
                    AddressViewHolder.this.slideLayout = null;
                }
            }
        }
    }
}
