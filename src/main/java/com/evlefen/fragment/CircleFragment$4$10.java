/*
 * Click listener for a sound item: it copies the chapter fields from the item's params into a new
 * BookDetailBean.DataBean and opens BookPlayActivity with that bean as the "circledata" extra.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.view.View;

import com.evlefen.activity.BookPlayActivity;
import com.evlefen.bean.CircleBean;
import com.evlefen.net.bean.BookDetailBean;

class CircleFragment$4$10 implements View.OnClickListener {
    CircleFragment$4$10(CircleFragment$4 outer, CircleBean.DataBean dataBean) {
        this.outer = outer;
        this.item = dataBean;
    }
    final CircleFragment$4 outer;
    final CircleBean.DataBean item;

    public void onClick(View v) {
        CircleBean.DataBean.ParamsBean paramsBean = this.item.getParams();
        BookDetailBean.DataBean bean = new BookDetailBean.DataBean();
        bean.setBooks_voice_id(Integer.valueOf(paramsBean.getBooks_voice_id()));
        bean.setBooks_voice_chapter_id(paramsBean.getBooks_voice_chapter_id());
        // Appending "" turns a null title into the text "null" rather than passing null on; the
        // description and image fields below work the same way.
        bean.setChapter_title(paramsBean.getChapter_title() + "");
        bean.setChapter_url(paramsBean.getChapter_url());
        bean.setChapter_desc(paramsBean.getChapter_desc() + "");
        bean.setChapter_img(paramsBean.getChapter_img() + "");
        // Starts the activity through the fragment's context field, not through newActivity as the
        // institution, goods and task listeners do.
        this.outer.fragment.context.startActivity(new Intent(this.outer.fragment.context, BookPlayActivity.class).putExtra("circledata", bean));
    }
}
