/*
 * Search screen for online courses. It shows the member's past keywords and the server's hot
 * keywords as tag clouds, and sends any chosen or typed keyword to KechengListActivity in the
 * "search_name" extra. createDate requests history only when a member id is stored, and it
 * requests hot keywords every time. Each reply fills hotList or historyList and then builds the
 * matching TagAdapter, so neither adapter exists before its reply arrives. Searching while logged
 * in appends the keyword to historyList locally. Clearing history asks for confirmation first,
 * then calls the delete service, and empties the list only on a 200 status.
 */
package com.evlefen.activity.circleandforum;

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
import com.evlefen.activity.KechengListActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.OnLineKeChengHistorySearchBean;
import com.evlefen.bean.OnLineKeChengHotSearchBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.shoppingcart.view.flowlayout.TagAdapter;
import com.evlefen.shoppingcart.view.flowlayout.TagFlowLayout;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线课程  搜索页面
 */
public class OnLineKeChengSearchActivity extends BaseActivity {

    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.et_query)
    EditText etQuery;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_search_records)
    TagFlowLayout flHisRecords;
    @BindView(R.id.fl_hot_records)
    TagFlowLayout flHotRecords;
    @BindView(R.id.clear_all_records)
    LinearLayout clearHistory;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_historyContent)
    LinearLayout llHistoryContent;

    /**
     * Keywords from the hot-keyword reply, in server order; the hot tag click indexes into this
     * list.
     */
    private List<String> hotList = new ArrayList<String>();
    /**
     * Keywords from the history reply plus any searched while logged in. The history tag click and
     * the clear action both work on this list.
     */
    private List<String> historyList = new ArrayList<String>();
    /**
     * These stay null until the matching reply builds them, which is why the search and clear
     * handlers check mHistoryAdapter before notifying it.
     */
    private TagAdapter<String> mhotAdapter, mHistoryAdapter;

    @Override
    protected void createView() {
        //判断是否是未登录状态
        if (!TextUtils.isEmpty(SPUtil.getMemberId(mContext)) && !"".equals(SPUtil.getMemberId(mContext)) && !"-1".equals(SPUtil.getMemberId(mContext))) {
            // History shows only for a member id that is non-empty and not "-1". createDate's
            // reply can hide it again when the server returns no keywords.
            llHistoryContent.setVisibility(View.VISIBLE);
        } else {
            // Logged-out users never see the history block, and no history is requested for them
            // in createDate.
            llHistoryContent.setVisibility(View.GONE);
        }
        //搜索框输入字数超出时提示
        etQuery.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns. The toast fires on each change while the text is longer than 9
                // characters, e.g. on the 10th character and every one after it, and the input is
                // left as typed.
                if (s.toString().length() > 9) {
                    showToast("最多输入10个字");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void createDate() {
        String memberId = SPUtil.getMemberId(mContext);
        // Only an empty member id skips the history request; otherwise the stored id goes in the
        // member_id query parameter.
        if (!TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
            HttpUtils.getHttpMessage("https://rest.example/tongban-api-2/Newcourse/getMemberCourseKeywordsList?member_id=" + memberId, OnLineKeChengHistorySearchBean.class, new RequestCallBack<OnLineKeChengHistorySearchBean>() {
                @Override
                public void requestSuccess(OnLineKeChengHistorySearchBean bean) {
                    // Only the history reply switches to the content view; the hot-keyword reply
                    // does not.
                    showContentView();
                    List<OnLineKeChengHistorySearchBean.DataBean> data = bean.getData();
                    // An empty reply hides the history block. Otherwise each keyword is appended
                    // to historyList in server order.
                    llHistoryContent.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                    for (int i = 0; i < data.size(); i++) {
                        String keywords = data.get(i).getKeywords();
                        historyList.add(keywords);
                    }
                    // The history adapter is built only after historyList is filled, so the first
                    // layout already holds every keyword.
                    initHistorySearchFromNet();
                }

                @Override
                public void requestError(String message, int code) {

                }
            });
        }
        //热搜请求
        HttpUtils.getHttpMessage("https://rest.example/tongban-api-2/Newcourse/getCourseKeywordsList", OnLineKeChengHotSearchBean.class, new RequestCallBack<OnLineKeChengHotSearchBean>() {
            @Override
            public void requestSuccess(OnLineKeChengHotSearchBean bean) {
                // Hot keywords are appended in reply order and then the hot adapter is built over
                // them. On a request error no adapter is set.
                List<OnLineKeChengHotSearchBean.DataBean> data = bean.getData();
                for (int i = 0; i < data.size(); i++) {
                    String keywords = data.get(i).getKeywords();
                    hotList.add(keywords);
                }
                initHotSearchFromNet();
            }

            @Override
            public void requestError(String message, int code) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_kecheng_search;
    }


    /**
     * One handler serves three views and tells them apart by view id.
     */
    @OnClick({R.id.back, R.id.ll_search, R.id.clear_all_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_search://搜索
                // Blank or whitespace-only input stops here with a prompt, and nothing is added to
                // history.
                if (TextUtils.isEmpty(etQuery.getText().toString().trim())) {
                    showToast("请输入课程名称");
                    return;
                }
                // A logged-in member's trimmed keyword is added to the local history without
                // re-fetching the server list. The cloud refreshes only if the history reply has
                // already built its adapter.
                if (!TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                    historyList.add(etQuery.getText().toString().trim());
                    if (mHistoryAdapter != null) {
                        mHistoryAdapter.notifyDataChanged();
                    }
                }
                Intent intent = new Intent(this, KechengListActivity.class);
                // The extra carries the text as typed, while history stores the trimmed form.
                intent.putExtra("search_name", etQuery.getText().toString());
                startActivity(intent);
                break;
            case R.id.clear_all_records://清除所有历史记录
                // The confirm button starts the delete request and closes the dialog at once,
                // without waiting for the reply.
                new MyDialogUtils.Builder(this, false, false,"您确定要删除搜索记录吗", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HttpUtils.getHttpMessage("https://rest.example/tongban-api-2/Newcourse/deleteCourseKeywords?member_id=" + SPUtil.getMemberId(mContext), CommonBean.class, new RequestCallBack<CommonBean>() {
                            @Override
                            public void requestSuccess(CommonBean bean) {
                                // Local history is emptied and hidden only after status 200. Any
                                // other status shows the server's message and keeps the list, and
                                // a transport error changes nothing.
                                if (bean.getStatus() == 200) {
                                    showToast("删除成功");
                                    historyList.clear();
                                    if (mHistoryAdapter != null) {
                                        mHistoryAdapter.notifyDataChanged();
                                    }
                                    llHistoryContent.setVisibility(View.GONE);
                                } else
                                    showToast(bean.getMessage());
                            }

                            @Override
                            public void requestError(String message, int code) {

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
                break;
        }
    }

    /**
     * Builds a two-button confirmation. The positive button runs the given listener, and the
     * negative button has no listener of its own.
     */
    private void showDialog(String msg, @NonNull DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", onClickListener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    private void initHotSearchFromNet() {

        // Each tag is inflated from tv_hot against flHotRecords without being attached, then gets
        // the keyword as its text.
        mhotAdapter = new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(OnLineKeChengSearchActivity.this).inflate(R.layout.tv_hot, flHotRecords, false);
                tv.setText(o);
                return tv;
            }
        };
        //设置适配器
        flHotRecords.setAdapter(mhotAdapter);
        // The tapped position indexes hotList directly, so it must match the list the adapter was
        // given.
        flHotRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(OnLineKeChengSearchActivity.this, KechengListActivity.class);
                intent.putExtra("search_name", hotList.get(position));
                startActivity(intent);
            }
        });
    }

    private void initHistorySearchFromNet() {
        // Mirrors the hot cloud over historyList. Keywords added later by a search appear once
        // notifyDataChanged is called on this adapter.
        mHistoryAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(OnLineKeChengSearchActivity.this).inflate(R.layout.tv_history, flHisRecords, false);
                tv.setText(o);
                return tv;
            }
        };
        //设置适配器
        flHisRecords.setAdapter(mHistoryAdapter);
        flHisRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(OnLineKeChengSearchActivity.this, KechengListActivity.class);
                // The position reads historyList at the time of the tap, so locally added keywords
                // are searchable too.
                intent.putExtra("search_name", historyList.get(position));
                startActivity(intent);
            }
        });
    }

}
