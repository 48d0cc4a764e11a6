/*
 * Search screen for the shop. It loads the member's past searches and the current hot searches
 * from remote endpoints and shows each set as tags in its own flow layout. It opens the goods list
 * with a keyword taken either from the text box or from a tapped tag. historyList and hotList are
 * shared by the request callbacks, the search button, the clear-history dialog and the tag click
 * listeners, which read entries by the tapped position. Each adapter is built only inside a
 * successful response, so other code must expect it to be null before then.
 */
package com.evlefen.shoppingcart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.shoppingcart.bean.HistoryBean;
import com.evlefen.shoppingcart.bean.HotSearchBean;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.shoppingcart.view.flowlayout.TagAdapter;
import com.evlefen.shoppingcart.view.flowlayout.TagFlowLayout;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:商品搜索
 */

public class ShopSearchActivity extends BaseActivity {
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_search_records)
    TagFlowLayout flHisRecords;
    @BindView(R.id.fl_hot_records)
    TagFlowLayout flHotRecords;
    @BindView(R.id.ll_historyContent)
    LinearLayout llHistoryContent;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.et_query)
    EditText etQuery;
    @BindView(R.id.clear_all_records)
    ImageView clearHistory;
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * Both adapters stay null until the matching request succeeds, which is why code that
     * refreshes the history adapter checks for null first.
     */
    private TagAdapter mhotAdapter;
    private TagAdapter mHistoryAdapter;
    /**
     * Filled once per successful hot-search response and read by tag position when a hot tag is
     * tapped.
     */
    private List<String> hotList = new ArrayList<>();
    /**
     * Gains the server's keywords on load and each typed search; history tag taps read it by the
     * same position the adapter displays.
     */
    private List<String> historyList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void createView() {
        // The cast requires the spacer's parent to be a LinearLayout; the spacer is stretched to
        // full width and given the status bar's height so content starts below it.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = StatusBarUtils.getStatusBar(this);//这里是设置高度
        fillStatusBarView.setLayoutParams(lp);

        // The history block is shown only when a member id is stored; with none it stays hidden,
        // and createDate also skips the history request.
        if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))||"".equals(SPUtil.getMemberId(mContext))){
            llHistoryContent.setVisibility(View.GONE);

        }else {
            llHistoryContent.setVisibility(View.VISIBLE);

        }
        //注册监听
        etQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change once the text is 10 or more characters long, so typing a
                // 10th and then an 11th character warns twice; it only warns and leaves the
                // field's text as it is.
                if (s.toString().length() >= 10) {
                    showToast("最多输入10个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    @Override
    protected void createDate() {
        String member_id = SPUtil.getMemberId(mContext);
        // Users without a member id get no history request, so mHistoryAdapter stays null for
        // them.
        if (!TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
            //历史搜索
            HttpUtils.getHttpMessage("https://rest.shop.example/tongban-api-2/shop/getShopSearch?member_id=" + member_id, HistoryBean.class, new RequestCallBack<HistoryBean>() {
                @Override
                public void requestSuccess(HistoryBean bean) {
                    showContentView();
                    List<HistoryBean.DataBean> data = bean.getData();
                    // An empty history hides the whole block, even for a logged-in member.
                    llHistoryContent.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                    // Keywords are appended to whatever historyList already holds rather than
                    // replacing it.
                    for (int i = 0; i < data.size(); i++) {
                        String keywords = data.get(i).getKeywords();
                        historyList.add(keywords);
                    }
                    // The adapter is built only after the list holds the server's entries.
                    initHistorySearchFromNet();
                }

                @Override
                public void requestError(String message, int code) {

                }
            });
        }

        //热门搜索
        HttpUtils.getHttpMessage("https://rest.shop.example/tongban-api-2/shop/getShopHotSearch", HotSearchBean.class, new RequestCallBack<HotSearchBean>() {
            @Override
            public void requestSuccess(HotSearchBean bean) {
                // A response with any status other than 200 shows the same failure toast as a
                // network error.
                if (bean.getStatus() == 200) {
                    List<HotSearchBean.DataBean> data = bean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        String keywords = data.get(i).getKeywords();
                        hotList.add(keywords);
                    }
                    initHotSearchFromNet();
                } else {
                    showToast("获取热搜数据失败");
                }


            }

            @Override
            public void requestError(String message, int code) {
                showToast("获取热搜数据失败");
            }
        });

    }

    @OnClick({R.id.back,R.id.ll_search,R.id.clear_all_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;

            case R.id.ll_search:
                // Blank or whitespace-only input stops here, without touching the history or
                // starting a search.
                if (TextUtils.isEmpty(etQuery.getText().toString().trim())) {
                    showToast("请输入关键字进行搜索");
                    return;
                }
                // The trimmed text is added on every search, so searching the same keyword twice
                // adds a second tag; the view refreshes only if history was loaded.
                historyList.add(etQuery.getText().toString().trim());
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                Intent intent = new Intent(this, GoodsListActivity.class);
                // The extra carries the untrimmed text, while history stores the trimmed form.
                intent.putExtra("search_name",etQuery.getText().toString());
                startActivity(intent);
                break;

            case R.id.clear_all_records:
                new MyDialogUtils.Builder(this, false, false, "您确定要删除搜索记录吗",
                        "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Local history is cleared and hidden only when the delete response has
                        // status 200; any other status shows the server's message, and the list is
                        // kept.
                        HttpUtils.getHttpMessage("https://rest.shop.example/tongban-api-2/shop/deleteShopSearch?member_id="+SPUtil.getMemberId(mContext),CommonBean.class,new RequestCallBack<CommonBean>() {
                            @Override
                            public void requestSuccess(CommonBean bean) {

                                if (bean.getStatus()==200){
                                    showToast("删除成功");
                                    historyList.clear();
                                    // The history adapter is null if history never loaded.
                                    if (mHistoryAdapter != null) {
                                        mHistoryAdapter.notifyDataChanged();
                                    }
                                    llHistoryContent.setVisibility(View.GONE);

                                }else {
                                    showToast(bean.getMessage());
                                }

                            }

                            @Override
                            public void requestError(String message, int code) {

                            }
                        });
                        // The dialog closes at once, without waiting for the delete response.
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
        }
    }

    /**
     * The cancel button has no listener, so pressing it only dismisses the dialog.
     */
    private void showDialog(String msg, @NonNull DialogInterface.OnClickListener yesListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", yesListener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    private void initHotSearchFromNet() {
        // Built once per successful hot response; each tag inflates tv_hot using the flow layout
        // for layout params without attaching it.
        mhotAdapter = new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView mTv = (TextView) LayoutInflater.from(ShopSearchActivity.this).inflate(R.layout.tv_hot,
                        flHotRecords, false);
                mTv.setText(s);
                return mTv;
            }
        };
        flHotRecords.setAdapter(mhotAdapter);

        //热搜 跳转到列表
        flHotRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(ShopSearchActivity.this, GoodsListActivity.class);
                // The tapped position indexes hotList directly, so tag order must match list
                // order.
                intent.putExtra("search_name",hotList.get(position));
                startActivity(intent);
            }
        });
    }

    //历史搜索
    private void initHistorySearchFromNet() {

        // Built once per successful history response over the same list that typed searches and
        // clearing later change.
        mHistoryAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView mTv = (TextView) LayoutInflater.from(ShopSearchActivity.this).inflate(R.layout.tv_history,
                        flHisRecords, false);
                mTv.setText(s);
                return mTv;
            }
        };
        flHisRecords.setAdapter(mHistoryAdapter);

        //历史记录跳转到列表
        flHisRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {

                Intent intent = new Intent(ShopSearchActivity.this, GoodsListActivity.class);
                // Reads the keyword by position from historyList, which also holds searches typed
                // on this screen once the adapter has been refreshed.
                intent.putExtra("search_name",historyList.get(position));
                startActivity(intent);

            }
        });
    }
}
