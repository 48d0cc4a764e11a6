/*
 * Inflates the fragment's layout, binds views into it and lets the subclass set them up. It then
 * decides when fetchData runs: once in onViewCreated if the fragment is already marked visible,
 * and again whenever setUserVisibleHint turns it visible while a view exists. rootView is the flag
 * shared by these two paths; it is set in onCreateView and cleared in onDestroyView.
 */
package com.evlefen.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evlefen.utils.MyToast;

/**
 * Fragment 基类：布局由 getContentView() 给出，butterknife 绑定后调用 initView()，
 * 页面对用户可见时调用 fetchData() 请求数据
 */
public abstract class BaseFragment extends Fragment {

    public Context context;
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach for showToast and newActivity(Class).
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, rootView);
        // initView runs after binding, so bound fields are ready, and before onViewCreated, so
        // fetchData has not yet run.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment shown outside a ViewPager, or an already current page, where any
        // earlier setUserVisibleHint(true) came before a view existed and was skipped.
        if (getUserVisibleHint()) {
            fetchData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 在 ViewPager 里切换到这一页时再请求数据
        if (isVisibleToUser && rootView != null) {
            // Each return to this page requests again, so fetchData may run many times for one
            // view.
            fetchData();
        }
    }

    public abstract int getContentView();

    protected abstract void initView(View view);

    public abstract void fetchData();

    public void showToast(String text) {
        MyToast.show(context, text);
    }

    public void newActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void newActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * 视图的字段保留下来：切换 Tab 后才回来的请求结果写到旧视图上，不会碰到 null
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView stops setUserVisibleHint from fetching while the fragment has no view.
        rootView = null;
    }

}
