/*
 * Shows an organisation's comment list as one page of a view pager and lets a logged-in user reply
 * to comments. initData posts the organisation id and keeps at most the first three returned
 * comments in list, and the adapter binds each one with its image grid and nested replies. A reply
 * to a top-level comment (via CommentReplyClickListener) or to a reply (via onSendClickListener)
 * first stores its target in the shared fields flag, parent_comment_id, pinglunpos, parent_id and
 * parentNick, then opens the shared InputPopWin. The popup's callback reads flag to call pinglun
 * or huiPinglun, and on status 200 a locally built reply is appended to the targeted comment
 * without reloading.
 */
package com.evlefen.fragment.circleandforum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.activity.circleandforum.InsPinglunListener;
import com.evlefen.activity.circleandforum.ParentCommentDetail;
import com.evlefen.activity.circleandforum.SoftKeyBoardListener;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.OrgCommentBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.InputCat;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.CustomViewpager;
import com.evlefen.widget.InputPopWin;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Des 机构页面 圈子
 */

@SuppressLint("ValidFragment")
public class OrgFragment4 extends BaseFragment implements InsPinglunListener {
    /**
     * CommentReplyClickListener.onClick 的连接点
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Routes the popup text: 2 sends it through huiPinglun as a reply under a reply, 1 through
     * pinglun as a reply to the comment itself, and any other value, including the initial 0,
     * makes the callback do nothing.
     */
    int flag;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    BaseRecyclerAdapter<OrgCommentBean.DataBean> adapter;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    @BindView(R.id.ciecle_shuru)
    EditText ciecleShuru;
    @BindView(R.id.ciecle_fasong)
    TextView ciecleFasong;
    @BindView(R.id.ciecle_input)
    LinearLayout ciecleInput;
    @BindView(R.id.tv_gengduo)
    TextView tv_gengduo;
    /**
     * The same instance is handed to the adapter, so the reply appends in huiPinglun and pinglun
     * show up after notifyDataSetChanged without calling refresh.
     */
    private List<OrgCommentBean.DataBean> list;
    /**
     * Only assigned here, so every load requests page 1.
     */
    private int pageN = 1;
    View rootView;
    protected InputPopWin popWin;
    @BindView(R.id.rel_parent)
    RelativeLayout rel_parent;
    /**
     * Target comment id and its index in list, written by both reply paths before the popup text
     * is sent.
     */
    String parent_comment_id;
    int pinglunpos = 0;
    private String institution_id;
    /**
     * Set only by onSendClickListener, so it is read only on the huiPinglun path.
     */
    private String parent_id;
    private String parentNick;
    private CustomViewpager viewPager;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point for CommentReplyClickListener.onClick once, in the static
     * initializer, so it exists before any click creates its per-call join point from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("OrgFragment4.java", OrgFragment4.CommentReplyClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlefen.fragment.circleandforum.OrgFragment4$CommentReplyClickListener", "android.view.View", "view", "", "void"), 390);
    }

    /**
     * The id is also put in the arguments bundle because a recreated fragment comes through the
     * no-arg constructor; the pager cannot go in a bundle and is looked up again in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public OrgFragment4(String institution_id, CustomViewpager vp) {
        this.institution_id = institution_id;
        this.viewPager = vp;
        Bundle args = new Bundle();
        args.putString("institution_id", institution_id);
        setArguments(args);
    }

    /**
     * Leaves institution_id and viewPager null; onCreateView restores both.
     */
    public OrgFragment4() {
    }

    /**
     * The popup is built on first use and then reused, so its callback checks flag each time the
     * user submits rather than when the popup was made.
     */
    final void showAddpop() {
        Log.e("点了", "233333");
        if (popWin == null) {
            popWin = new InputPopWin(getActivity(), new InputCat() {
                @Override
                public void success(int type, String msg) {
                    if (flag == 2) {
                        huiPinglun(msg);
                    } else if (flag == 1) {
                        pinglun(msg);
                    }
                }
            });

        }
        popWin.showAtLocation(rel_parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWin.setput();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null pager means the no-arg constructor was used, so the id comes from the arguments
        // and the pager is found by id in the host activity.
        if (viewPager == null) {
            institution_id = getArguments().getString("institution_id");
            viewPager = getActivity().findViewById(R.id.orgdetail_vp);
        }
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registers this page's root view with the pager at page index 3.
        viewPager.setObjectForPosition(rootView, 3);
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {


            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        return rootView;
    }


    /**
     * Pull-to-refresh is turned off and the no-more state is set, so the list shows no paging;
     * data is then requested through initData.
     */
    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDefaultFootView().setNoMoreHint("- 已经到底了 -");//设置加载更多提示文字
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setPullRefreshEnabled(false);//关闭下拉刷新
        recyclerView.setNoMore(true);

        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<OrgCommentBean.DataBean>(context, list, R.layout.item_orgfragment4) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final OrgCommentBean.DataBean bean, final int position) {
                holder.setHeadIv(R.id.iv_head, bean.getMember_head());
                holder.setText(R.id.tv_nick, bean.getMember_nick());
                holder.setText(R.id.tv_time, bean.getCreate_time());
                holder.setText(R.id.tv_content, bean.getComment_content());
                ArrayList<String> comment_files = new ArrayList<>();
                // The image grid is set on every bind, with an empty list when the row has no
                // files.
                if (bean.getComment_files() != null&&bean.getComment_files().size() > 0) {
                    for (int i = 0; i < bean.getComment_files().size(); i++) {
                        comment_files.add(bean.getComment_files().get(i).getFile_path());
                    }
                }
                holder.setAdapter_duotu(R.id.org_grid, comment_files);
                // A new listener is made on every bind and captures this row's position and bean
                // for the reply popup.
                holder.setClickListenner(R.id.tv_pinglun, new CommentReplyClickListener(position, bean));
                // Replies show only when there are any, and the expand toggle only when there are
                // more than three: with 4 replies tv_zhankai is shown, with 3 it is hidden.
                if (bean.getReply_list().size() > 0) {
                    if (bean.getReply_list().size() > 3) {
                        holder.setVisiable(R.id.tv_zhankai);
                        holder.setClickListenner(R.id.tv_zhankai, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The expanded state lives on the bean, so it survives recycling;
                                // notifyDataSetChanged rebinds every row, which passes the new
                                // isZhankai to setAdapter_pinglun_org.
                                Boolean iszh = bean.isZhankai;
                                bean.isZhankai = !iszh;
                                if (bean.isZhankai) {
                                    holder.setText(R.id.tv_zhankai, "收起");
                                } else {
                                    holder.setText(R.id.tv_zhankai, "展开");
                                }
                                OrgFragment4.this.adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        holder.setGone(R.id.tv_zhankai);
                    }
                    holder.setVisiable(R.id.rel_pinglun);
                    // Passes the row position and this fragment as listener, so a tap on a nested
                    // reply comes back to onSendClickListener.
                    holder.setAdapter_pinglun_org(R.id.rc_pinglun, bean.getReply_list(), bean.getComment_id(), position, OrgFragment4.this, bean.isZhankai);
                } else {
                    holder.setGone(R.id.rel_pinglun);
                }
            }
        };

        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {


            }
        });
        initData();
    }

    /**
     * Reloads every time the page becomes visible, so swiping back to it fetches the comments
     * again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser)
            initData();
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void initData() {
        Map map = new HashMap();
        map.put("pageNo", pageN + "");
        map.put("id", institution_id);
        HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/comment/getInsCommentList", map, OrgCommentBean.class, new RequestCallBack<OrgCommentBean>() {
            @Override
            public void requestSuccess(OrgCommentBean bean) {
                if (bean.getStatus() == 200) {
                    // Ends the load-more indicator before the result is applied.
                    recyclerView.loadMoreComplete();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        list.clear();
                        recyclerView.setVisibility(View.VISIBLE);
                        rel_nodata.setVisibility(View.GONE);
                        tv_gengduo.setVisibility(View.VISIBLE);
                        // 最多只显示前三条
                        if (bean.getData().size()>3){
                            for (int i = 0; i < 3; i++) {
                                list.add(bean.getData().get(i));
                            }
                        } else {
                            list.addAll(bean.getData());
                        }
                        adapter.refresh(list);
                    } else {
                        // A null or empty data list hides the list and the more link and shows the
                        // no-data view.
                        recyclerView.setVisibility(View.GONE);
                        rel_nodata.setVisibility(View.VISIBLE);
                        tv_gengduo.setVisibility(View.GONE);
                        recyclerView.setLoadingMoreEnabled(false);
                        recyclerView.setNoMore(false);
                        Log.e("ningning", list.size() + "条数据");
                        adapter.refresh(list);
                    }
                }
            }

            // Failures are only logged, and the views keep their previous state.
            @Override
            public void requestError(String msg, int statusCode) {
                LogUtil.e("ningning", msg);
            }
        });
    }

    /**
     * Called from the nested reply adapter: stores the tapped reply's comment, row index and
     * parent before setting flag to 2 and opening the popup.
     */
    @Override
    public void onSendClickListener(int position, String comment_id, int pinglunpos, String parent_id, String parent_nick) {
        this.pinglunpos = pinglunpos;
        this.parent_comment_id = comment_id + "";
        this.parent_id = parent_id;
        this.parentNick =parent_nick;
        this.flag = 2;
        showAddpop();

    }

    @Override
    public void onDeleteClickListenr(int flag, int position, int pos) {
        showToast("删除是?");
    }

    /**
     * Posts a reply that includes parent_id, and on status 200 hides the keyboard and appends a
     * matching local reply to the comment at pinglunpos instead of reloading.
     */
    private void huiPinglun(final String msg) {
        Map map = new HashMap();
        map.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));
        map.put("parent_comment_id", parent_comment_id + "");
        map.put("parent_id", parent_id);
        map.put("comment_content", msg);
        HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/comment/saveInsReply", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    // Stops if the fragment has been detached before the response arrived, since
                    // the context is needed below.
                    if (getContext() == null) {
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    OrgCommentBean.DataBean.ReplyListBean phbb = new OrgCommentBean.DataBean.ReplyListBean();
                    phbb.setComment_content(msg);
                    // member_id is stored as a string in SPUtil and parsed to an int here;
                    // parent_id fills both the parent id and the parent member id of the local
                    // reply.
                    phbb.setComment_member_id(Integer.parseInt((String) SPUtil.get(getContext(), "member_id", "")));
                    phbb.setComment_member_nick((String) SPUtil.get(getContext(), "member_nick", ""));
                    phbb.setParent_id(Integer.parseInt(parent_id));
                    phbb.setParent_member_id(Integer.parseInt(parent_id));
                    phbb.setParent_member_nick(parentNick);
                    list.get(pinglunpos).getReply_list().add(phbb);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestError(String msg, int statusCode) {
                LogUtil.e("ningning", msg);
            }
        });
    }

    /**
     * Same request as huiPinglun but without parent_id, so the locally appended reply has no
     * parent fields.
     */
    private void pinglun(final String msg) {
        Map map = new HashMap();
        map.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));
        map.put("parent_comment_id", parent_comment_id + "");
        map.put("comment_content", msg);
        HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/comment/saveInsReply", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                if (bean.getStatus() == 200) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ciecleShuru.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    OrgCommentBean.DataBean.ReplyListBean phbb = new OrgCommentBean.DataBean.ReplyListBean();
                    phbb.setComment_content(msg);
                    phbb.setComment_member_id(Integer.parseInt((String) SPUtil.get(getContext(), "member_id", "")));
                    phbb.setComment_member_nick((String) SPUtil.get(getContext(), "member_nick", ""));
                    list.get(pinglunpos).getReply_list().add(phbb);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestError(String msg, int statusCode) {
                LogUtil.e("ningning", msg);
            }
        });
    }


    @Override
    public void fetchData() {
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_org4;
    }

    /**
     * Holds the row position and bean captured at bind time for the reply popup.
     */
    class CommentReplyClickListener implements View.OnClickListener {
        final int position;
        final OrgCommentBean.DataBean item;

        CommentReplyClickListener(int position, OrgCommentBean.DataBean item) {
            this.position = position;
            this.item = item;
        }

        /**
         * The body runs through LoginAspect.aroundLogin with a closure over this listener, the
         * view and the join point; any Throwable that comes out is passed through rethrow
         * unchanged.
         */
        @Override
        @Login
        public void onClick(View view) {
            try {
                // 登录检查通过后由 OrgFragment4$CommentReplyClickListener$AjcClosure1 执行 onClick_aroundBody0
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                LoginAspect.aspectOf().aroundLogin(new OrgFragment4$CommentReplyClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * onClick 的正文，只在已登录时执行
         */
        final void onClick_aroundBody0(View view, JoinPoint joinPoint) {
            // The popup's callback reads flag only when the user submits, so setting the target
            // fields after opening the popup still routes the text to pinglun.
            showAddpop();
            recyclerView.smoothScrollToPosition(position);
            parent_comment_id = (item.getComment_id() + "");
            pinglunpos = position;
            flag = 1;
        }


    }

    /**
     * Only tv_gengduo acts, opening ParentCommentDetail with the organisation id; the other two
     * cases do nothing.
     */
    @OnClick({R.id.ciecle_fasong, R.id.ciecle_input, R.id.tv_gengduo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ciecle_fasong:
                break;
            case R.id.ciecle_input:
                break;
            case R.id.tv_gengduo:
                Intent intent = new Intent(getContext(), ParentCommentDetail.class);
                intent.putExtra("institution_id", institution_id);
                startActivity(intent);
                break;
        }

    }

    /**
     * Lets a checked Throwable leave a method that does not declare it: T is inferred as
     * RuntimeException at the call site and the cast is not checked at run time. The return type
     * lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
