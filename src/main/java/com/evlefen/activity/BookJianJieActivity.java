/*
 * Shows a book's introduction from a BooksVoiceListBean.DataBean passed in the "databean" Intent
 * extra. The title line joins the book title in 《》 with the reader name after "|", and both text
 * views get the same description. The bookJianjieShang block is always hidden, and the back button
 * closes the activity.
 */
package com.evlefen.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.bean.BooksVoiceListBean;

//故事详情
public class BookJianJieActivity extends BaseActivity {


    @BindView(R.id.book_jianjie_back)
    RelativeLayout bookJianjieBack;
    @BindView(R.id.book_jianjie_shang)
    RelativeLayout bookJianjieShang;
    @BindView(R.id.book_jianjie_title)
    TextView bookJianjieTitle;
    @BindView(R.id.book_jianjie_titletext)
    TextView bookJianjieTitletext;
    @BindView(R.id.book_jianjie_titletext2)
    TextView bookJianjieTitletext2;

    BooksVoiceListBean.DataBean dataBean;

    @Override
    protected void createView() {
        dataBean= (BooksVoiceListBean.DataBean) getIntent().getSerializableExtra("databean");
        bookJianjieShang.setVisibility(View.GONE);
        // Without the extra, the text views keep their layout text.
        if (dataBean!=null){
            bookJianjieTitle.setText("《"+dataBean.getBooks_title()+"》"+"|"+dataBean.getReader_name());
            // ""+ turns the value into a String for setText.
            bookJianjieTitletext.setText(""+dataBean.getBooks_desc());
            bookJianjieTitletext2.setText(""+dataBean.getBooks_desc());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookjianjie;
    }

    @OnClick(R.id.book_jianjie_back)
    public void onViewClicked() {
        finish();
    }
}
