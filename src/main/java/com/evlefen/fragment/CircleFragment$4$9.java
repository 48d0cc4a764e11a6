/*
 * Opens BookDetailActivity from a shared book post. It builds a BooksVoiceListBean.DataBean from
 * the post's params because the detail screen receives that type under the extra booksVoiceID.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.view.View;

import com.evlefen.activity.BookDetailActivity;
import com.evlefen.bean.CircleBean;
import com.evlefen.net.bean.BooksVoiceListBean;

class CircleFragment$4$9 implements View.OnClickListener {
    final CircleFragment$4 outer;
    final CircleBean.DataBean item;


    CircleFragment$4$9(CircleFragment$4 this$1, CircleBean.DataBean item) {
        this.outer = this$1;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CircleBean.DataBean.ParamsBean params = item.getParams();
        BooksVoiceListBean.DataBean dataBean = new BooksVoiceListBean.DataBean();
        // getParams() is read without a null check, so the post must carry params. Integer.valueOf
        // throws if it is given a String that is not a number, and then no screen opens.
        dataBean.setBooks_voice_id(Integer.valueOf(params.getBooks_voice_id()));
        // Appending "" turns each field into a String; a null field becomes the text "null".
        dataBean.setBooks_title(params.getBooks_title() + "");
        dataBean.setBooks_desc(params.getBooks_desc() + "");
        dataBean.setBooks_img(params.getBooks_img() + "");
        // The post holds no chapter or play counts, so both are set to 0.
        dataBean.setTotal_chapters(0);
        dataBean.setTotal_played(0);
        outer.fragment.startActivity(new Intent(outer.fragment.context, BookDetailActivity.class).putExtra("booksVoiceID", dataBean));
    }
}
