/*
 * Shows the signed-in member's children in a pull-to-refresh list and lets the user add, edit or
 * delete them. A load fetches the child list and then sends one class lookup per child. It counts
 * the replies down in totalQingqiu and copies the children into the adapter's list only after the
 * last reply. The adapter and the activity share one list object, data, so the screen changes only
 * when that list is cleared or filled and the adapter is notified. Adding or editing opens another
 * screen for a result, and a matching result reloads everything; deleting asks the server and then
 * removes the row in place.
 */
package com.evlefen.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.ChildClassListBean;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.view.CircleImageView;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BabyListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.add_child)
    ImageView addChild;
    /**
     * The only list the adapter reads. It is filled only when the last class lookup of a load has
     * replied.
     */
    private List<BabyListBean.DataBean> data = new ArrayList<>();
    private BabyListAdapter babyListAdapter;
    /**
     * Holds the latest child list reply. The class lookups write into its entries by index, and
     * those same entries are later copied into data.
     */
    private BabyListBean babyListBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_list;
    }

    @Override
    public String getTitleText() {
        return "宝宝列表";
    }

    @Override
    protected void createView() {
        // The loading view is replaced by the content view once the child list reply succeeds.
        showLoadingView();
        babyListAdapter = new BabyListAdapter(data, mContext);
        recyclerView.setAdapter(babyListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        // Load-more is off, so onLoadMore is left empty. Only a pull-down refresh reloads, by
        // calling createDate again.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                createDate();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void createDate() {
        // Asks for the children of the member id returned by SPUtil. A successful reply starts one
        // class lookup per child.
        HttpUtils.getHttpMessage("https://api.example/tongban-api-2/child/getChildList?member_id=" + SPUtil.getMemberId(mContext), BabyListBean.class, new RequestCallBack<BabyListBean>() {
            @Override
            public void requestSuccess(BabyListBean bean) {
                showContentView();
                if (bean.getStatus() == 200) {
                    // The visible list is emptied, and the adapter is told at once, so old rows
                    // disappear while the lookups are pending.
                    data.clear();
                    babyListAdapter.notifyDataSetChanged();
                    BabyListActivity.this.babyListBean = bean;
                    // Sets one pending reply per child. With three children the replies take it
                    // from 3 to 2, 1 and 0, and whichever reply arrives third publishes the list.
                    totalQingqiu = bean.getData().size();
                    // With no children no lookup is sent, so nothing would ever count down to
                    // zero. The refresh spinner is stopped here instead.
                    if (totalQingqiu == 0) {
                        recyclerView.refreshComplete();
                        babyListAdapter.notifyDataSetChanged();
                    }
                    // The index i travels with each request, so its reply updates the matching
                    // entry whatever order the replies arrive in.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        postChildClassList(bean.getData().get(i).getChild_id(), i);
                    }
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                // A failed list request stops the spinner and leaves data as it was.
                recyclerView.refreshComplete();
                showToast(message);
            }
        });
    }

    /**
     * Counts the replies still outstanding in the current load. createDate sets it, and each
     * success or error reply takes one off.
     */
    int totalQingqiu = 0;

    /**
     * Looks up one child's classes and copies the first class found into entry i of babyListBean.
     * A child with no class gets empty strings, which setData shows as unbound.
     */
    private void postChildClassList(String childid, final int i) {
        HttpUtils.getHttpMessage("https://api.example/tongban-api-2/class/getChildClassList?child_id=" + childid, ChildClassListBean.class, new RequestCallBack<ChildClassListBean>() {
            @Override
            public void requestSuccess(ChildClassListBean bean) {
                if (bean.getStatus() == 200) {
                    List<ChildClassListBean.DataBean> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        // Only the first class in the reply is used.
                        ChildClassListBean.DataBean dataBean = data.get(0);
                        BabyListBean.DataBean dataBean1 = BabyListActivity.this.babyListBean.getData().get(i);
                        // The "" + prefix converts each value to a String. A null value would
                        // become the text "null".
                        dataBean1.setInstitution_id("" + dataBean.getInstitution_id());
                        dataBean1.setGrade_id("" + dataBean.getGrade_id());
                        dataBean1.setInstitution_name("" + dataBean.getInstitution_name());
                        dataBean1.setClass_id("" + dataBean.getClass_id());
                        dataBean1.setClass_name("" + dataBean.getClass_name());
                    } else {
                        // Empty strings, not null, mark a child with no class, because setData
                        // tests the names with TextUtils.isEmpty.
                        BabyListBean.DataBean dataBean = babyListBean.getData().get(i);
                        dataBean.setInstitution_id("");
                        dataBean.setGrade_id("");
                        dataBean.setInstitution_name("");
                        dataBean.setClass_id("");
                        dataBean.setClass_name("");
                    }

                } else {
                    // A non-200 reply leaves entry i's class fields as the list reply had them,
                    // but it still counts toward the total below.
                    showToast("孩子班级列表获取失败了");
                }
                // Every success reply counts down, whatever its status. The reply that reaches
                // zero copies all entries into data in one step.
                totalQingqiu--;
                if (totalQingqiu == 0) {
                    recyclerView.refreshComplete();
                    data.addAll(babyListBean.getData());
                    babyListAdapter.notifyDataSetChanged();
                    showContentView();
                }
            }

            @Override
            public void requestError(String message, int code) {
                // An error reply counts down too, and if it is the last reply it publishes the
                // list as the success path does.
                totalQingqiu--;
                showToast("孩子班级列表获取失败");
                if (totalQingqiu == 0) {
                    recyclerView.refreshComplete();
                    data.addAll(babyListBean.getData());
                    babyListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    class BabyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<BabyListBean.DataBean> mData;
        private final LayoutInflater mLayoutInflater;
        private Context mContext;

        public BabyListAdapter(List<BabyListBean.DataBean> data, Context mContext) {
            this.mData = data;
            this.mLayoutInflater = LayoutInflater.from(mContext);
            this.mContext = mContext;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root element's layout width and height attributes
            // from the XML are not applied.
            return new BabyViewHolder(mLayoutInflater.inflate(R.layout.item_baby_list, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((BabyViewHolder) holder).setData(position);

        }

        @Override
        public int getItemCount() {
            // Reads the shared data list, so the count follows whatever createDate or a delete has
            // done to that list.
            return mData.size();
        }


        /**
         * Holds one row's views, which ButterKnife binds in the constructor.
         */
        class BabyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.child_head)
            CircleImageView childHead;
            @BindView(R.id.child_name)
            TextView childName;
            @BindView(R.id.baby_in_class)
            TextView babyInClass;
            @BindView(R.id.btn_edit)
            LinearLayout btnEdit;
            @BindView(R.id.btn_delete)
            LinearLayout btnDelete;

            public BabyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Fills the row from mData at position and installs new click listeners each time, so
             * a recycled row acts on the child it now shows.
             */
            public void setData(final int position) {
                final BabyListBean.DataBean dataBean = mData.get(position);
                Glide.with(mContext).load(dataBean.getChild_head()).into(childHead);
                childName.setText(dataBean.getChild_name());
                // Both names must be non-empty to show "institution | class"; otherwise the
                // fallback text is shown.
                if (!TextUtils.isEmpty(dataBean.getInstitution_name()) && !TextUtils.isEmpty(dataBean.getClass_name())) {

                    babyInClass.setText(dataBean.getInstitution_name() + " | " + dataBean.getClass_name());
                } else {
                    babyInClass.setText("未绑定机构和班级");
                }

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first. The first button sends the delete request;
                        // the second only closes the dialog.
                        new MyDialogUtils.Builder(BabyListActivity.this, false, false, "您确定要删除这条信息吗", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes by member id and this row's child id. The dialog closes
                                // right after the request is sent, without waiting for the reply.
                                HttpUtils.getHttpMessage("https://api.example/tongban-api-2/child/deleteChild?&member_id=" + SPUtil.getMemberId(mContext) + "&child_id=" + dataBean.getChild_id(), CommonBean.class, new RequestCallBack<CommonBean>() {
                                    @Override
                                    public void requestSuccess(CommonBean bean) {
                                        if (bean.getStatus() == 200) {
                                            showToast("删除成功");
                                            // A sticky EventBus event tells other screens that
                                            // baby info changed. A subscriber that registers later
                                            // still receives the latest sticky event.
                                            EventBus.getDefault().postSticky(new MyEvent("baby_info_change", "4"));
                                            // The row is removed locally, by the position captured
                                            // when it was bound, without reloading from the
                                            // server.
                                            mData.remove(position);
                                            notifyDataSetChanged();
                                        } else {
                                            showToast(bean.getMessage());
                                        }
                                    }

                                    @Override
                                    public void requestError(String message, int code) {
                                        showToast(message);
                                    }
                                });
                                dialog.dismiss();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                });
                btnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole bean is passed as the extra "baby", so DataBean must be
                        // Serializable or Parcelable to compile here.
                        Intent intent = new Intent(BabyListActivity.this, EditBabyActivity.class);
                        intent.putExtra("baby", dataBean);
                        // onActivityResult reloads for request code 110 only when the result code
                        // is 111.
                        startActivityForResult(intent, 110);
                    }
                });
            }
        }
    }


    @OnClick(R.id.add_child)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_child:
                Intent intent = new Intent(this, AddNewBabyActivity.class);
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == 111) {
            //修改宝宝信息成功了,刷新列表
            createDate();
        }
        // Any return from the add screen reloads the list, whatever its result code, including a
        // cancel.
        if (requestCode == 1000) {
            createDate();
        }
    }
}
