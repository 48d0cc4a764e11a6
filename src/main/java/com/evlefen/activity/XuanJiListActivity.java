/*
 * Shows a course's chapters as a list, marks and scrolls to the chapter handed in, and returns the
 * tapped chapter to the caller. createView reads the extras, connects the RecyclerView to
 * KeChengXuanJiAdapter and installs the click listener. That listener is the only place in this
 * class that sets a result.
 */
package com.evlefen.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.adapter.KeChengXuanJiAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.BoFangDetailsBean;

import java.util.List;

/**
 * 课程选集列表：带进来全部章节 "list"、正在播的 "p" 和课程名 "name"，
 * 选中一集后以结果码 46 把这一集 "bean" 和它的位置 "p" 交回课程详情
 */
public class XuanJiListActivity extends BaseActivity {

    @BindView(R.id.xuanji_recyclerview)
    RecyclerView xuanjiRecyclerview;
    private KeChengXuanJiAdapter adapter;

    @Override
    protected void createView() {
        // This is an unchecked cast, so the caller must put a Serializable List of ChapterBean
        // under "list". If the extra is missing, list is null.
        List<BoFangDetailsBean.DataBean.ChapterBean> list = (List<BoFangDetailsBean.DataBean.ChapterBean>) getIntent().getSerializableExtra("list");
        // When "p" is absent it defaults to 0, so the first chapter is marked and shown.
        int p = getIntent().getIntExtra("p", 0);
        xuanjiRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new KeChengXuanJiAdapter(R.layout.layout_xuanji);
        xuanjiRecyclerview.setAdapter(adapter);
        adapter.setNewData(list);
        // The same p is the adapter's marker and the row scrolled to, so it is an index into list.
        adapter.setType(p);
        xuanjiRecyclerview.scrollToPosition(p);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BoFangDetailsBean.DataBean.ChapterBean item = (BoFangDetailsBean.DataBean.ChapterBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("bean", item);
                // position indexes adapter.getData(), which is the list passed in, so the caller
                // gets back an index it can send as "p" next time.
                intent.putExtra("p", position);
                setResult(46, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xuanji_list;
    }

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("name");
    }
}
