/*
 * Runs the institution search screen. A keyword from the launch intent, the text box or a tapped
 * tag is sent with the stored region and coordinates to a paged search request, and the results
 * replace or extend the list in a pull-to-refresh RecyclerView. Two tag panels are filled from
 * separate requests, one with the member's saved keywords and one with type keywords, and tapping
 * either starts a fresh page-1 search. The search box, tag taps, refresh and load-more all share
 * keyword, pageNo, isRefresh and isHasMore, and the back button uses isfenye to tell whether
 * results or the tag panel are showing.
 */
package com.evlefen.activity.circleandforum;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.adapter.OrgSearchAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.InsHotKeywordBean;
import com.evlefen.bean.OrgBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.KeyWordTypeBean;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.shoppingcart.view.flowlayout.TagAdapter;
import com.evlefen.shoppingcart.view.flowlayout.TagFlowLayout;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgSearchActivity extends BaseActivity {


    @BindView(R.id.et_query)
    EditText etQuery;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_historyContent)
    LinearLayout llHistoryContent;
    @BindView(R.id.fl_hot_records)
    TagFlowLayout flHotRecords;
    @BindView(R.id.fl_search_records)
    TagFlowLayout flSearchRecords;
    @BindView(R.id.bookssearch_refresh)
    SmartRefreshLayout bookssearchRefresh;
    @BindView(R.id.bookssearch_rc)
    RecyclerView bookssearchRc;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.book_search_ll)
    LinearLayout bookSearchLl;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    private TagAdapter mHistoryAdapter;
   private  TagAdapter mhotAdapter;
    /**
     * isRefresh chooses between replacing the list (page 1) and appending to it. isHasMore gates
     * load-more and is cleared when a page comes back empty or the request fails.
     */
    boolean isRefresh = true, isHasMore = true;//加载判断
    private int pageNo = 1;
    /**
     * Holds the last searched term, which refresh and load-more send again.
     */
    private String keyword = "";
    /**
     * Holds the type keywords shown in flSearchRecords; each successful type-keyword response
     * appends to it.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Holds the member keywords shown in flHotRecords; the tag adapter and tag clicks both read
     * this same list.
     */
    private List<String> keywords;
    /**
     * True while the results list is showing, so the back button returns to the tag panel instead
     * of closing.
     */
    boolean isfenye;
    private OrgSearchAdapter adapter;

    @Override
    protected void createView() {
        keywords = new ArrayList<>();
        adapter = new OrgSearchAdapter(R.layout.item_org);
        adapter.setContext(this);
        // Pull-to-refresh restarts at page 1 with the current keyword, so the response replaces
        // the list.
        bookssearchRefresh.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            isRefresh = true;
            isHasMore = true;
            // Here member_id falls back to "1"; this argument is used only for the member keyword
            // reload after a successful search.
            String mid = (String) SPUtil.get(mContext,"member_id","1");
            initKeywordsList(keyword,mid,pageNo);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bookssearchRc.setLayoutManager(linearLayoutManager);
        bookssearchRc.setAdapter(adapter);


        // Load-more example: after page 1, pageNo becomes 2 and isRefresh false, so the response
        // is appended. Once a page comes back empty, isHasMore is false and only a toast is shown.
        bookssearchRefresh.setOnLoadmoreListener(refreshLayout -> {
            if (isHasMore) {
                pageNo++;
                isRefresh = false;
                String mid = (String) SPUtil.get(mContext,"member_id","1");
                initKeywordsList(keyword,mid,pageNo);
            } else {
                showToast("没有更多数据了");
                bookssearchRefresh.finishLoadmore();
            }
        });

       adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               Intent intent = new Intent(OrgSearchActivity.this,OrgDetailActivity.class);
               // Items are OrgBean.DataBean, and only institution_id is passed to the detail
               // screen.
               intent.putExtra("institution_id",((OrgBean.DataBean)adapter.getData().get(position)).getInstitution_id());
               newActivity(intent);
           }
       });

    }

    @Override
    protected void createDate() {
        String member_id = (String) SPUtil.get(mContext,"member_id","1");
        String keywordIntent = getIntent().getStringExtra("keyword");
        // An initial search runs only when the intent carries a non-empty keyword; otherwise no
        // search request is sent.
        if (!TextUtils.isEmpty(keywordIntent)){
            keyword = keywordIntent;
            initKeywordsList(keywordIntent,member_id,pageNo);
        }
        // Both tag panels are requested on every start, whether or not an initial search ran.
        initKeyWordsType(SPUtil.getMemberId(this));
        initKeyWordsType();

    }
    /**
     * Builds the search request from stored location values and sends it. The reply is applied
     * according to isRefresh and isHasMore as they stand when it arrives.
     */
    private void initKeywordsList(String keywordsStr, String member_id, int pageNum) {
        // 第一页（新的搜索或刷新）替换列表，并重新允许加载更多
        if (pageNum == 1) { isRefresh = true; isHasMore = true; }
        // Any stored location value that is empty is replaced by a fixed default below, so the
        // request always carries a region and coordinates.
        String province = (String) SPUtil.get(this,"province","");
        String city = (String) SPUtil.get(this,"city","");
        String area = (String) SPUtil.get(this,"area","");
        String longitude = (String) SPUtil.get(this,"longitude","");
        String latitude = (String) SPUtil.get(this,"latitude","");
        Map<String,String> params = new HashMap<>();
        // The request's own member_id defaults to an empty string, unlike the "1" default that
        // callers use for the member_id argument.
        params.put("member_id", (String) SPUtil.get(this,"member_id",""));
        params.put("pageNo",pageNum+"");
        if (province.equals("")) {
            params.put("institution_province", "黑龙江省");
        } else {
            params.put("institution_province", (String) SPUtil.get(this, "province", ""));
        }
        if (city.equals("")) {
            params.put("institution_city", "大庆市");
        } else {
            params.put("institution_city", (String) SPUtil.get(this, "city", ""));
        }
        if (area.equals("")) {
            params.put("institution_area", "龙凤区");
        } else {
            params.put("institution_area", (String) SPUtil.get(this, "area", ""));
        }

        if (area.equals("")) {
            params.put("institution_area", "龙凤区");
        } else {
            params.put("institution_area", (String) SPUtil.get(this, "area", ""));
        }

        // A stored coordinate equal to the text "4.9E-324" is handled like an empty one and
        // replaced by the default.
        if (longitude.equals("") || longitude.equals("4.9E-324")) {
            params.put("institution_longitude", "125.14069");
        } else {
            params.put("institution_longitude", (String) SPUtil.get(this, "longitude", ""));
        }
        if (latitude.equals("") || latitude.equals("4.9E-324")) {
            params.put("institution_latitude", "46.56777");
        } else {
            params.put("institution_latitude", (String) SPUtil.get(this, "latitude", ""));
        }
        params.put("keywords",keywordsStr);
        HttpUtils.postHttpMessageJson("https://api.service.example/tongban-api-2/institution/getInsListByKeywords", params, OrgBean.class, new RequestCallBack<OrgBean>() {
            @Override
            public void requestSuccess(OrgBean orgBean) {
                // Both spinners are stopped on success and on error, whichever of refresh or
                // load-more started the request.
                bookssearchRefresh.finishLoadmore();
                bookssearchRefresh.finishRefresh();
                // Only a 200 status updates the list and switches to the results view; any other
                // status leaves the list unchanged.
                if (200 == orgBean.getStatus()){
                    // The member's keyword tags are reloaded after each successful search, using
                    // the member_id argument.
                    initKeyWordsType(member_id);
                    bookSearchLl.setVisibility(View.GONE);
                    isfenye = true;
                    bookssearchRefresh.setVisibility(View.VISIBLE);
                    List<OrgBean.DataBean> dataBeanList = orgBean.getData();
                    // Example: page 1 with 10 items replaces the list and page 2 with 10 appends.
                    // An empty page 3 then sets isHasMore false and keeps the 20 items, while an
                    // empty page 1 clears the list.
                    if (dataBeanList != null && dataBeanList.size()>0){
                        if (isRefresh) {
                            adapter.setNewData(dataBeanList);
                        } else {
                            adapter.addData(dataBeanList);
                        }
                    }else {
                        isHasMore = false;
                        if (isRefresh) {
                            adapter.setNewData(dataBeanList);
                        }
                    }
                }
                // This check runs for any status, so an empty adapter gets the empty-state layout
                // even after a non-200 reply.
                if (adapter.getData().size()==0) {
                    View noOrgView = View.inflate(OrgSearchActivity.this.mContext, R.layout.layout_empty2, null);
                    adapter.setEmptyView(noOrgView);
                }
            }

            @Override
            public void requestError(String e, int status) {
                bookssearchRefresh.finishLoadmore();
                bookssearchRefresh.finishRefresh();
                // A failed page stops load-more until a page-1 request resets isHasMore.
                isHasMore = false;
                LogUtil.e("OrgLog",e);
            }
        });
    }
    /**
     * Asks for confirmation, then deletes the member's saved keywords with a GET request that
     * carries member_id as a query string. On a 200 reply it reloads that tag panel.
     */
    private void dele(String member_id){
        String path = "?member_id="+member_id;
        new MyDialogUtils.Builder(this, false, false, "您确定要删除搜索历史吗?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpUtils.getHttpMessage("https://api.service.example/tongban-api-2/institution/deleteMemberInsKeywordsList"+path, PbBean.class, new RequestCallBack<PbBean>() {
                    @Override
                    public void requestSuccess(PbBean pbBean) {
                        if (200 == pbBean.getStatus()){
                            initKeyWordsType(SPUtil.getMemberId(OrgSearchActivity.this));
                        }
                    }

                    @Override
                    public void requestError(String e, int status) {

                    }
                });
                // The dialog closes as soon as the request is sent, without waiting for the reply.
                dialog.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }
    @OnClick({R.id.back, R.id.iv_delete, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // While results are showing, back returns to the tag panel; a second back closes
                // the screen.
                if (isfenye){
                    bookSearchLl.setVisibility(View.VISIBLE);
                    isfenye = false;
                    bookssearchRefresh.setVisibility(View.GONE);
                }else {
                    finish();
                }
                break;
            case R.id.iv_delete:
                dele(SPUtil.getMemberId(this));
                break;
            case R.id.ll_search:
                if (TextUtils.isEmpty(etQuery.getText().toString())  ){
                    if (etQuery.getText().toString().trim().length()>10){
                        showToast("最多输入10个字");
                        return;
                    }
                    showToast("请输入机构名称");
                    return;
                }
                // Text made only of spaces is rejected here, because the check above tests the
                // untrimmed text.
                if (etQuery.getText().toString().trim().equals("") || etQuery.getText().toString().trim().length() <= 0) {
                    showToast("请输入机构名称");
                } else {
                    // A new search always starts from page 1, which replaces the list.
                    keyword = etQuery.getText().toString().trim();
                    // 加载搜索关键字之后的数据
                    pageNo = 1;


                    String member_id = (String) SPUtil.get(mContext,"member_id","1");
                    initKeywordsList(keyword,member_id,pageNo);
                }
                break;
        }
    }

    /**
     * Loads the member's saved keywords. On a 200 reply the list is cleared and refilled, and a
     * new adapter and click listener replace the old ones on flHotRecords.
     */
    private void initKeyWordsType(String member) {
        String path = "?member_id="+member;
        HttpUtils.getHttpMessage("https://api.service.example/tongban-api-2/institution/getMemberInsKeywordsList"+path, KeyWordTypeBean.class, new RequestCallBack<KeyWordTypeBean>() {
            @Override
            public void requestSuccess(KeyWordTypeBean keyWordTypeBean) {
                if (200 == keyWordTypeBean.getStatus()){

                    keywords.clear();
                    List<KeyWordTypeBean.DataBean> dataBeans = keyWordTypeBean.getData();
                    if (dataBeans != null && dataBeans.size()>0){
                        for (int i = 0; i < dataBeans.size(); i++) {
                            // Appending "" turns each value into a String, and a null value
                            // becomes the text "null".
                            String keywords1 = dataBeans.get(i).getKeywords() + "";
                            keywords.add(keywords1);
                        }
                        if (keywords.size() > 0) {
                            mhotAdapter = new TagAdapter<String>(keywords) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(OrgSearchActivity.this)
                                            .inflate(R.layout.tv_hot, flHotRecords, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            };
                            flHotRecords.setAdapter(mhotAdapter);
                            flHotRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public void onTagClick(View view, int position, FlowLayout parent) {
                                    // A tapped tag becomes the keyword and starts a page-1 search,
                                    // which replaces the results.
                                    keyword = "" + keywords.get(position);
                                    // 加载搜索关键字之后的数据
                                    pageNo = 1;
                                    String member_id = (String) SPUtil.get(mContext,"member_id","1");
                                    initKeywordsList(keyword,member_id,pageNo);
                                }
                            });
                        } else {
                            mhotAdapter.notifyDataChanged();
                        }
                    }else {
                        // no adapter exists yet when the first load returns no keywords
                        if (mhotAdapter != null) {
                            mhotAdapter.notifyDataChanged();
                        }
                    }

                }
            }

            @Override
            public void requestError(String e, int status) {

            }
        });
    }

    /**
     * Fills the member keyword panel from the comma-separated "orgsearch" preference instead of
     * the network; for example, "a,b" gives two tags, and an empty or missing value gives an empty
     * list. Arrays.asList returns a fixed-size list backed by the split array.
     */
    private void initKeyWordsTypeBySP() {
        String keywordsStr = (String) SPUtil.get(this,"orgsearch", "");

        if (keywordsStr == null || keywordsStr.equals("")) {
            this.keywords = new ArrayList<>();
        } else {
            keywords = Arrays.asList(keywordsStr.split(","));
        }

        mhotAdapter = new TagAdapter<String>(keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(OrgSearchActivity.this)
                        .inflate(R.layout.tv_hot, flHotRecords, false);
                tv.setText(s);
                return tv;
            }
        };
        flHotRecords.setAdapter(mhotAdapter);
        flHotRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // The tap reads the list this method just assigned to keywords, so the text
                // searched matches the tag shown.
                keyword = "" + keywords.get(position);
                // 加载搜索关键字之后的数据
                pageNo = 1;
                String member_id = (String) SPUtil.get(mContext,"member_id","1");
                initKeywordsList(keyword,member_id,pageNo);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_org_search;
    }
    /**
     * Loads the type keywords without a member id. Each dict_value in a 200 reply is appended to
     * historyList, which then backs a new adapter on flSearchRecords.
     */
    private void initKeyWordsType() {
        HttpUtils.getHttpMessage("https://api.service.example/tongban-api-2/institution/getInsTypeKeywordsList", InsHotKeywordBean.class, new RequestCallBack<InsHotKeywordBean>() {
            @Override
            public void requestSuccess(InsHotKeywordBean insHotKeywordBean) {
                if (200 == insHotKeywordBean.getStatus()){

                    List<InsHotKeywordBean.DataBean> dataBeans = insHotKeywordBean.getData();
                    if (dataBeans != null && dataBeans.size()>0){
                        for (int i = 0; i < dataBeans.size(); i++) {
                            String keywords1 = dataBeans.get(i).getDict_value() + "";
                            historyList.add(keywords1);
                        }
                        if (historyList.size() > 0) {
                            mHistoryAdapter = new TagAdapter<String>(historyList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(OrgSearchActivity.this)
                                            .inflate(R.layout.tv_hot, flSearchRecords, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            };
                            flSearchRecords.setAdapter(mHistoryAdapter);
                            flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public void onTagClick(View view, int position, FlowLayout parent) {
                                    // Tapping a type keyword searches for it from page 1.
                                    keyword = "" + historyList.get(position);
                                    // 加载搜索关键字之后的数据
                                    pageNo = 1;
                                    String member_id = (String) SPUtil.get(mContext,"member_id","1");
                                    initKeywordsList(keyword,member_id,pageNo);
                                }
                            });
                        }
                    }

                }
            }

            // Errors are ignored, so the panel stays empty or keeps its previous tags.
            @Override
            public void requestError(String e, int status) {

            }
        });
    }
}
