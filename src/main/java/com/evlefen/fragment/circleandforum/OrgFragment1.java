/*
 * Shows an institution's video posts as a two-column grid inside a custom view pager and opens a
 * post's detail screen on tap. The institution id, a jump flag and the pager come either from the
 * argument constructor, which also copies the two strings into the arguments, or, when the system
 * rebuilds the page with no pager, from the arguments and the host activity. onCreateView
 * registers the built view with the pager. initView sets up the grid and calls initData, which
 * posts one request for page pageN and appends the results to list. fetchData and both loading
 * callbacks are empty, so no further pages are requested.
 */
package com.evlefen.fragment.circleandforum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.activity.circleandforum.NearbyDynamicsDeatilActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.NearbyDynamicListBean;
import com.evlefen.bean.VideoListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.widget.CustomViewpager;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lint flags a fragment that has an argument constructor; the system rebuilds this page through
 * the empty constructor below.
 */
@SuppressLint("ValidFragment")
public class OrgFragment1 extends BaseFragment {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;

    private BaseRecyclerAdapter<NearbyDynamicListBean.DataBean> adapter;
    private ArrayList<NearbyDynamicListBean.DataBean> list;
    /**
     * Starts at 1 and is not changed in this class, so every request asks for page 1.
     */
    private int pageN = 1;
    private String institution_id;
    private String tiaozhuan;
    /**
     * The view built by the base class, kept so it can be handed to the pager.
     */
    View rootView;//缓存Fragment view
    private CustomViewpager viewPager;

    @SuppressLint("ValidFragment")
    public  OrgFragment1(String institution_id, CustomViewpager viewPager, String tiaozhuan) {
        this.tiaozhuan = tiaozhuan;
        this.institution_id = institution_id;
        this.viewPager = viewPager;
        Bundle args = new Bundle();
        args.putString("institution_id", institution_id);
        args.putString("tiaozhuan", tiaozhuan);
        setArguments(args);
    }

    /**
     * Leaves every field empty; onCreateView then fills them from the arguments and the host
     * activity.
     */
    public OrgFragment1() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A page that the system builds again reads its ids back and takes the host's pager.
        if (viewPager == null) {
            institution_id = getArguments().getString("institution_id");
            tiaozhuan = getArguments().getString("tiaozhuan");
            // The host activity must contain a pager with id orgdetail_vp, or the next call fails.
            viewPager = getActivity().findViewById(R.id.orgdetail_vp);
        }
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The index is fixed at 0, whatever slot this page holds in the pager.
        viewPager.setObjectForPosition(rootView, 0);
        return rootView;
    }

    @Override
    public void fetchData() {
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_org1;
    }

    @Override
    protected void initView(View view) {
        // Two cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDefaultFootView().setNoMoreHint("- 已经到底了 -");//加载更多时显示的文字
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Pull-to-refresh is off and the list is marked as having no more from the start, so
        // neither gesture asks for data.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNoMore(true);
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<NearbyDynamicListBean.DataBean>(context, list, R.layout.item_orgfragment1) {
            @Override
            public void convert(BaseRecyclerHolder holder, NearbyDynamicListBean.DataBean bean, int position) {
                // Each cell uses the first file's path with a fixed query suffix added, so every
                // post needs at least one file.
                holder.setImgByurl(R.id.iv_head, bean.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1");
                holder.setText(R.id.tv_content, bean.getCircle_content());
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The detail screen opens only when tiaozhuan is null or empty; any other value
                // makes taps do nothing.
                if (tiaozhuan == null || tiaozhuan.equals("")) {
                    Intent intent = new Intent(getActivity(), NearbyDynamicsDeatilActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // XRecyclerView counts its refresh header as position 0, so the click position
                    // runs one ahead of the list: a tap on the first cell gives 1, which becomes
                    // index 0.
                    final NearbyDynamicListBean.DataBean dataBean = list.get(position - 1);
                    // The whole list goes to the detail screen, along with the index of the tapped
                    // post.
                    intent.putExtra("bean", list);
                    intent.putExtra("p", position - 1);
                    getActivity().startActivity(intent);
                }
            }
        });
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

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // With nothing stored, the member fields are sent as empty strings.
        params.put("member_id", (String) SPUtil.get(getContext(), "member_id", ""));
        params.put("member_type", (String) SPUtil.get(getContext(), "member_type", ""));
        params.put("pageNo", pageN + "");
        params.put("institution_id", institution_id);
        HttpUtils.postHttpMessageJson("https://rest.server.example/tongban-api-2/circle/getInsVideoDynamicList", params, VideoListBean.class,
                new RequestCallBack<VideoListBean>() {
                    @Override
                    public void requestSuccess(VideoListBean bean) {
                        // Only a 200 status with data changes anything; every other answer and
                        // every error leave the grid as it was.
                        if (bean.getStatus() == 200 && null != bean.getData()) {
                            recyclerView.loadMoreComplete();
                            // A non-empty answer shows the grid; an empty one hides it and shows
                            // the no-data view instead.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                rel_nodata.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                rel_nodata.setVisibility(View.VISIBLE);
                            }
                            // Results are added to list, the list the adapter was built on, and
                            // refresh then hands that same list to the adapter.
                            list.addAll(bean.getData());
                            Log.e("ningning", list.size() + "条数据");
                            adapter.refresh(list);
                        }
                    }

                    @Override
                    public void requestError(String msg, int tag) {
                        // Errors are only logged; nothing on screen changes.
                        LogUtil.e("ningning", msg);
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a true hint reaches the base class, so it is never told that the page has been
        // hidden.
        if (isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }
}
