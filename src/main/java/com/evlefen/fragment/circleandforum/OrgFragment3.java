/*
 * Shows an institution's introduction, features and faculty texts, along with a horizontal list of
 * its teachers fetched by institution id. Tapping a teacher opens that teacher's detail screen. As
 * in OrgFragment2, the values come from the constructor or, after recreation, from the arguments
 * Bundle. onCreateView gives the root view to the host pager for slot 2, and initView starts the
 * teacher request and fills the texts and the list.
 */
package com.evlefen.fragment.circleandforum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.activity.circleandforum.TeacherDetailsActivity;
import com.evlefen.base.BaseFragment;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.TeacherListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.widget.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class OrgFragment3 extends BaseFragment {


    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_tese)
    TextView tvTese;
    @BindView(R.id.tv_shizi)
    TextView tvShizi;
    @BindView(R.id.rc_jiaoshi)
    RecyclerView rcJiaoshi;
    @BindView(R.id.nestscroll)
    NestedScrollView nestedScrollView;
    Unbinder unbinder;
    View rootView;
    private BaseRecyclerAdapter<TeacherListBean.DataBean> adapter;
    private List<TeacherListBean.DataBean> list;
    private String institution_id;
    private CustomViewpager viewPager;
    private String jianjie;
    private String tese;
    private String shizi;

    /**
     * Texts and ids come through the constructor and are kept in a Bundle too, so a
     * system-recreated instance reads them back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public OrgFragment3(String ins, CustomViewpager viewPager, String jianjie, String tese, String shizi) {
        this.institution_id = ins;
        this.viewPager = viewPager;
        this.jianjie = jianjie;
        this.tese = tese;
        this.shizi = shizi;
        Bundle args = new Bundle();
        args.putString("institution_id", ins);
        args.putString("jianjie", jianjie);
        args.putString("tese", tese);
        args.putString("shizi", shizi);
        setArguments(args);
    }

    public OrgFragment3() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null pager marks a system-recreated instance, so every field is read back from the
        // Bundle and the pager is found in the hosting activity.
        if (viewPager == null) {
            institution_id = getArguments().getString("institution_id");
            jianjie = getArguments().getString("jianjie");
            tese = getArguments().getString("tese");
            shizi = getArguments().getString("shizi");
            viewPager = getActivity().findViewById(R.id.orgdetail_vp);
        }
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registers this page's root view with the pager for slot 2.
        viewPager.setObjectForPosition(rootView, 2);
        return rootView;
    }



    @Override
    protected void initView(View view) {
        initData();
        tvJianjie.setText(jianjie);
        tvTese.setText(tese);
        tvShizi.setText(shizi);
        nestedScrollView.setSmoothScrollingEnabled(false);
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<TeacherListBean.DataBean>(context, list, R.layout.item_teacherlist) {
            @Override
            public void convert(BaseRecyclerHolder holder, TeacherListBean.DataBean item, int position) {
                holder.setNoRoud(R.id.iv_head, item.getMember_head());
                holder.setText(R.id.tv_name, item.getMember_nick());
                holder.setText(R.id.tv_info, item.getTeacher_info());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Teachers scroll sideways in a single row inside the nested scroll view.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcJiaoshi.setLayoutManager(layoutManager);
        rcJiaoshi.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View childView, int position) {

                Intent intent = new Intent(OrgFragment3.this.context, TeacherDetailsActivity.class);
                intent.putExtra("institution_id", institution_id);
                // Unlike the course grid, the click position indexes the list directly, so
                // position 0 opens the first teacher.
                intent.putExtra("member_id", list.get(position).getMember_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取数据
     */
    public void initData() {
        String url = "https://rest.api.example/tongban-api-2/user/getInsTeacherList?institution_id=" + institution_id;
        HttpUtils.getHttpMessage(url, TeacherListBean.class, new RequestCallBack<TeacherListBean>() {
            @Override
            public void requestSuccess(TeacherListBean t) {
                if (t.getStatus() == 200 && t.getData() != null) {
                    // The list field is replaced by the response list, not filled in place, so the
                    // click handler reads the same list the adapter now shows.
                    list = t.getData();
                    adapter.refresh(list);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                // A failed request is only logged, so the teacher row keeps whatever it showed
                // before, which is empty on first load.
                LogUtil.e("devtag", errorMsg);

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_org3;
    }

    @Override
    public void fetchData() {

    }
}
