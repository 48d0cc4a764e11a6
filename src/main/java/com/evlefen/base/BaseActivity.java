/*
 * Gives every screen a shared shell. onCreate sets activity_base, inflates the screen's own layout
 * into its content frame and binds the views. It then builds the title bar and calls createView
 * and createDate, in that order. Subclasses supply the layout and title through overridable
 * getters. They switch among the loading, content and error panels with the three show methods,
 * each of which leaves exactly one panel visible. Toast and Activity-start helpers spare screens
 * from building Intents for simple navigation.
 */
package com.evlefen.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.utils.MyToast;
import com.evlefen.widget.ProgressView;

/**
 * 所有页面的基类：标题栏、加载中/内容/错误三种状态，布局由子类的 getLayoutId() 给出，
 * 视图由 butterknife 绑定，然后依次调用 createView() 和 createDate()
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 日志标签：页面的类名
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Both hold this activity itself. They are set first in onCreate, so subclass code run from
     * createView can already use them.
     */
    protected Context mContext;
    protected Activity mActivity;
    /**
     * 网络请求时的加载框
     */
    protected ProgressView progressView;

    /**
     * Filled by ButterKnife.bind from ids in activity_base and null until then, so subclasses must
     * not touch them in a constructor or field initialiser.
     */
    RelativeLayout baseTitleBar;
    TextView baseBack;
    TextView baseTitle;
    ImageView baseRightImg;
    TextView baseRightText;
    FrameLayout baseContent;
    View baseLoading;
    LinearLayout baseError;
    TextView baseErrorText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The shell must exist before the page layout is inflated, because base_content is the
        // parent that layout attaches to.
        setContentView(R.layout.activity_base);
        // getLayoutId() 返回 0 时只有标题栏，没有内容布局
        if (getLayoutId() != 0) {
            // With attachToRoot true the page goes directly under the content frame, so the show
            // methods hide or show the whole page by toggling that one frame.
            LayoutInflater.from(this).inflate(getLayoutId(), (FrameLayout) findViewById(R.id.base_content), true);
        }
        // 视图字段保留到页面关闭以后：关闭后才回来的请求结果不会碰到 null
        ButterKnife.bind(this);
        // Created after binding and before createView, so a subclass may use progressView from
        // createView on.
        progressView = new ProgressView(this);
        // The title getters are read here, before createView, so they cannot depend on any state
        // that createView sets.
        initTitle();
        createView();
        createDate();
    }

    /**
     * 没有标题文字时隐藏整个标题栏（页面自己带标题栏）
     */
    private void initTitle() {
        // getTitleText is called again just below, so an override should return the same value on
        // each call.
        if (TextUtils.isEmpty(getTitleText())) {
            baseTitleBar.setVisibility(View.GONE);
            return;
        }
        baseTitle.setText(getTitleText());
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Zero means no right-hand image; the image view then keeps the visibility activity_base
        // gives it, and no click hook is wired.
        if (getTitleRightImg() != 0) {
            baseRightImg.setVisibility(View.VISIBLE);
            baseRightImg.setImageResource(getTitleRightImg());
            baseRightImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightImgOnClick();
                }
            });
        }
        // A null or empty right text leaves the text button as laid out, and getRightTextOnClick
        // is never wired.
        if (!TextUtils.isEmpty(getRightText())) {
            baseRightText.setVisibility(View.VISIBLE);
            baseRightText.setText(getRightText());
            baseRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRightTextOnClick();
                }
            });
        }
    }

    public abstract int getLayoutId();

    protected abstract void createView();

    /**
     * 请求数据，需要时子类重写
     */
    protected void createDate() {
    }

    public String getTitleText() {
        return null;
    }

    protected int getTitleRightImg() {
        return 0;
    }

    protected void rightImgOnClick() {
    }

    protected String getRightText() {
        return null;
    }

    protected void getRightTextOnClick() {
    }

    /**
     * Each show method sets all three panels, so the visible state never depends on which panel
     * was shown before.
     */
    public void showLoadingView() {
        baseContent.setVisibility(View.GONE);
        baseError.setVisibility(View.GONE);
        baseLoading.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        baseLoading.setVisibility(View.GONE);
        baseError.setVisibility(View.GONE);
        baseContent.setVisibility(View.VISIBLE);
    }

    /**
     * @param code 4040 暂无数据，其他为请求失败
     */
    public void showErrorView(int code, String message) {
        baseLoading.setVisibility(View.GONE);
        baseContent.setVisibility(View.GONE);
        baseError.setVisibility(View.VISIBLE);
        // The text is whatever the caller passes, for example the server message that
        // TeacherDetailsActivity forwards from bean.getMessage().
        baseErrorText.setText(message);
    }

    public void showToast(String text) {
        MyToast.show(this, text);
    }

    /**
     * 标题栏：页面要在请求之后改标题文字时用 getMyTitleView().getTv_title()
     */
    public MyTitleView getMyTitleView() {
        // Each call wraps the same baseTitle view in a new holder, so holders need not be kept;
        // text set through any of them lands on the one title view.
        return new MyTitleView(baseTitle);
    }

    public static class MyTitleView {
        private final TextView tv_title;

        MyTitleView(TextView tv_title) {
            this.tv_title = tv_title;
        }

        public TextView getTv_title() {
            return tv_title;
        }
    }

    /**
     * Plain start with no extras. Use the Intent overload when the target screen reads values, as
     * TeacherDetailsActivity reads institution_id and member_id.
     */
    public void newActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void newActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * 打开页面并等它返回结果（onActivityResult 收到 requestCode）
     */
    public void newActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
