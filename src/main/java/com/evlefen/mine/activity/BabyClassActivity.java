/*
 * Shows the classes each child has joined, with one tab per child taken from the serialized list
 * passed in. The tab at the "current" extra is selected first. Selecting a tab calls
 * postChildClassList, which records that child as currentChildId, fetches its classes and refills
 * the same list that ClassAdapter reads. The right-hand title text opens the teacher list for
 * currentChildId. createView must run before createDate, because createDate reads the list that
 * createView stores.
 */
package com.evlefen.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.ChildClassListBean;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝班级：每个孩子一个标签（extra "baby_list"，"current" 为先选中的孩子），显示所选孩子加入的班级；
 * 右上角看所选孩子的老师
 */
public class BabyClassActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_class)
    TextView tvNoClass;

    private BabyListBean babyListBean;
    /**
     * Shared by reference with classAdapter; it is cleared and refilled in place, never replaced,
     * so notifyDataSetChanged sees the new rows.
     */
    private List<ChildClassListBean.DataBean> data = new ArrayList<>();
    private ClassAdapter classAdapter;
    /**
     * Set when a class request starts, not when it succeeds, so the teacher button follows the
     * selected tab even if loading failed.
     */
    private String currentChildId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_class;
    }

    @Override
    public String getTitleText() {
        return "宝宝班级";
    }

    @Override
    protected String getRightText() {
        return "联系老师";
    }

    /**
     * 所选孩子的老师
     */
    @Override
    protected void getRightTextOnClick() {
        // Stays empty until the first postChildClassList, for example when no child list was
        // passed in.
        if (TextUtils.isEmpty(currentChildId)) {
            showToast("请先添加宝宝");
            return;
        }
        Intent intent = new Intent(this, TeacherListActivity.class);
        intent.putExtra("child_id", currentChildId);
        startActivity(intent);
    }

    @Override
    protected void createView() {
        babyListBean = (BabyListBean) getIntent().getSerializableExtra("baby_list");
        classAdapter = new ClassAdapter(data, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(classAdapter);
    }

    @Override
    protected void createDate() {
        // 没有孩子时不带 "baby_list"
        if (babyListBean == null) {
            showErrorView(Config.ERRORNOCONTENT, "请先添加宝宝");
            return;
        }
        final List<BabyListBean.DataBean> babies = babyListBean.getData();
        // Defaults to 0, the first child; together with the list it must give a valid index, or
        // get(current) below throws.
        int current = getIntent().getIntExtra("current", 0);
        for (int i = 0; i < babies.size(); i++) {
            // Tab i matches babies index i, which onTabSelected relies on. Selecting the current
            // tab here fires no request, because the listener is added only afterwards. For
            // example, with two children and current = 1, the second tab is selected and a single
            // request goes out for babies.get(1).
            mTab.addTab(mTab.newTab().setText(babies.get(i).getChild_name()), i == current);
        }
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                postChildClassList(babies.get(tab.getPosition()).getChild_id());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Loads the preselected child explicitly, since adding its tab as selected did not reach
        // the listener.
        postChildClassList(babies.get(current).getChild_id());
    }

    /**
     * 一个孩子的班级列表
     */
    private void postChildClassList(String childId) {
        currentChildId = childId;
        showLoadingView();
        HttpUtils.getHttpMessage(Config.CHILDCLASSLIST + childId, ChildClassListBean.class, new RequestCallBack<ChildClassListBean>() {
            @Override
            public void requestSuccess(ChildClassListBean bean) {
                showContentView();
                // Cleared before the status check, so a non-200 reply shows the server message, an
                // empty list and a visible tvNoClass.
                data.clear();
                if (bean.getStatus() == 200) {
                    data.addAll(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
                tvNoClass.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                classAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestError(String message, int code) {
                showErrorView(code, message);
            }
        });
    }

    /**
     * 一个班级：机构、年级、班级、班级代号和加入时间
     */
    class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassViewHolder> {
        private List<ChildClassListBean.DataBean> mData;
        private Context mContext;

        ClassAdapter(List<ChildClassListBean.DataBean> data, Context context) {
            this.mData = data;
            this.mContext = context;
        }

        @NonNull
        @Override
        public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ClassViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_baby_class, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ClassViewHolder holder, int position) {
            ChildClassListBean.DataBean dataBean = mData.get(position);
            holder.institutionName.setText(dataBean.getInstitution_name());
            // Grade and class name are joined by one space, e.g. grade "G1" and class "A" give "G1
            // A".
            holder.className.setText(dataBean.getGrade_name() + " " + dataBean.getClass_name());
            // An empty code name or join time leaves the line blank instead of showing a bare
            // label.
            holder.classCodename.setText(TextUtils.isEmpty(dataBean.getClass_codename()) ? "" : "班级代号：" + dataBean.getClass_codename());
            holder.joinTime.setText(TextUtils.isEmpty(dataBean.getJoin_time()) ? "" : "加入时间：" + dataBean.getJoin_time());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ClassViewHolder extends RecyclerView.ViewHolder {
            TextView institutionName;
            TextView className;
            TextView classCodename;
            TextView joinTime;

            ClassViewHolder(@NonNull View itemView) {
                super(itemView);
                institutionName = itemView.findViewById(R.id.institution_name);
                className = itemView.findViewById(R.id.class_name);
                classCodename = itemView.findViewById(R.id.class_codename);
                joinTime = itemView.findViewById(R.id.join_time);
            }
        }
    }
}
