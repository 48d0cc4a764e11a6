/*
 * Handles the reply to the category list request by adding one tile per category to the enclosing
 * fragment's flowLayout, each with an image, a label and a click listener chosen by its key. A 200
 * reply with null data, or any request error, shows the same toast. The fragment's context and
 * flowLayout must already be bound when the reply arrives.
 */
package com.evlefen.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.bean.CircleFenleiBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.GlideLoadUtils;

import java.util.List;

// 请求类别列表
class CircleFragment$7 implements RequestCallBack<CircleFenleiBean> {
    /**
     * Enclosing fragment; its context, flowLayout and showToast are what this callback uses.
     */
    final CircleFragment this$0;

    CircleFragment$7(CircleFragment this$0 ) {
        this.this$0 = this$0;
    }
    @Override
    public void requestSuccess(CircleFenleiBean entity) {
        if (entity.getStatus() == 200) {
            // A non-200 status skips both branches, so nothing at all is shown; only a 200 reply
            // with null data reaches the toast below.
            if (entity.getStatus() == 200 && entity.getData() != null) {
                List<CircleFenleiBean.DataBean> data = entity.getData();
                Log.e("ningning", data.size() + "data");
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        // Passing false for attachToRoot takes layout params from flowLayout but
                        // leaves attaching to addView below, which appends to any tiles already
                        // present.
                        View view = LayoutInflater.from(this$0.context).inflate(R.layout.layout_orgtype2, this$0.flowLayout, false);
                        GlideLoadUtils.getInstance().glideLoad(this$0.context, data.get(i).getFile_path(), (ImageView) view.findViewById(R.id.orgtype_img), 1);
                        ((TextView) view.findViewById(R.id.orgtype_tv)).setText(data.get(i).getDict_value() + "");
                        String dict_key = data.get(i).getDict_key();
                        // The literal is compared first, so a null key is safe. For example "Book"
                        // gets the $7$1 listener, while any other key, null included, gets $7$2,
                        // and both receive this callback and the key.
                        if ("NearDynamic".equals(dict_key) || "VideoList".equals(dict_key) || "Book".equals(dict_key)) {
                            view.setOnClickListener(new CircleFragment$7$1(this, dict_key));
                        } else
                            view.setOnClickListener(new CircleFragment$7$2(this, dict_key));
                        this$0.flowLayout.addView(view);
                    }

                }
            } else {
                this$0.showToast("网络请求错误");
            }
        }

    }

    @Override
    public void requestError(String errorMsg, int errorCode) {
        // errorMsg and errorCode are ignored, so every failure looks the same to the user.
        this$0.showToast("网络请求错误");
    }
}
