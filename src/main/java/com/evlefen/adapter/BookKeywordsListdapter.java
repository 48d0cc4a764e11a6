/*
 * Adapter over a list of strings whose convert binds nothing, so each row shows its inflated
 * layout without item data.
 */
package com.evlefen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BookKeywordsListdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BookKeywordsListdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, final String item) {


    }
}
