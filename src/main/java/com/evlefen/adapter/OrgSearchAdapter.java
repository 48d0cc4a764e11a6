/*
 * Binds institution search results into rows through BaseQuickAdapter, filling each row with an
 * image, name, score text and stars, address, attention, distance, a project and age line, an
 * offer text and a row of tag chips. The compare button on a row calls addDuibi, whose execution
 * goes through LoginAspect's aroundLogin with a closure around addDuibi_aroundBody0. That body
 * posts the member id, institution id and stored latitude and longitude, and opens
 * InsContrastActivity when the reply's status is 200. mContext is used for image loading, chip
 * creation, stored values and starting the activity, and setContext replaces it.
 */
package com.evlefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.activity.circleandforum.InsContrastActivity;
import com.evlefen.bean.OrgBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrgSearchAdapter extends BaseQuickAdapter<OrgBean.DataBean, BaseViewHolder> {
    /**
     * Static join point describing addDuibi's execution; built once in the static initializer and
     * used by each addDuibi call to make a per-call join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrgSearchAdapter.java", OrgSearchAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addDuibi", "com.evlefen.adapter.OrgSearchAdapter", "java.lang.String", "ins_id", "", "void"), 105);
    }

    public OrgSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean.DataBean item) {

        // An exception anywhere in here is swallowed and leaves the rest of the row's views
        // unbound. A score that Float.parseFloat rejects shows no stars.
        try {
            ImageView imageView = helper.getView(R.id.iv_head);
            // CenterCrop runs before RoundedCorners, so the image is cropped to the view first and
            // then given a 1 px corner radius; the same default head shows while loading, on a
            // failed load and for a null URL.
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(1))
                    .placeholder(R.mipmap.pic_circle_default_head)
                    .error(R.mipmap.pic_circle_default_head)
                    .fallback(R.mipmap.pic_circle_default_head);

            Glide.with(mContext).load(item.getInstitution_img()).apply(options).into(imageView);
            helper.setText(R.id.tv_name, item.getInstitution_name());
            // The raw score is shown as text even when it can't be parsed, so a null score reads
            // "null分".
            helper.setText(R.id.fenshu, item.getScore() + "分");
            // A null score also ends at 0, since the inner catch takes the NullPointerException
            // too, and binding carries on with the address and later fields.
            float rating = 0f;
            try {
                rating = Float.parseFloat(item.getScore());
            } catch (Exception e) {
            }
            helper.setRating(R.id.rt, rating);
            helper.setText(R.id.dizhi, item.getInstitution_address());
            helper.setText(R.id.tv_guanzhu, item.getAttention());
            helper.setText(R.id.juli, TimeUtils.isKm(item.getDistance()) + "km");
            // Set again on every bind, so a recycled row's button always compares the entry it
            // currently shows.
            helper.setOnClickListener(R.id.tv_duibi, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDuibi(item.getInstitution_id());
                }
            });
            helper.setText(R.id.org_mid, item.getMain_projects() +"|"+item.getSuit_age());
            helper.setText(R.id.tv_youhui, item.getInstitution_preferential_desc());

            FlowLayout flowLayout = helper.getView(R.id.flowLayout);
            // One LayoutParams instance, with margins in pixels, is shared by every tag in this
            // row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 5, 10, 5);
            if (flowLayout != null) {
                // Recycled rows still hold the previous entry's tags; clearing them first keeps
                // tags from piling up across binds.
                flowLayout.removeAllViews();
            }
            // "a,b" gives two tags. An empty mark gives one empty tag, and a null mark gives none.
            List<String> list = Arrays.asList(item.getInstitution_mark() == null ? new String[0] : item.getInstitution_mark().split(","));
            for (int i = 0; i < list.size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setPadding(10, 3, 10, 3);
                tv.setText(list.get(i));
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                // The one-argument setTextSize is in sp, so tags use 6sp text.
                tv.setTextSize(6);
                tv.setSingleLine();
                tv.setBackgroundResource(R.drawable.item_org);
                tv.setLayoutParams(params);
                flowLayout.addView(tv, params);

            }
        } catch (Exception e) {
        }
    }

    //机构对比
    @Login
    private void addDuibi(String ins_id) {
        try {
            // 登录检查通过后由 OrgSearchAdapter$AjcClosure1 执行 addDuibi_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, ins_id);
            // The closure carries this adapter, ins_id and the join point so that
            // addDuibi_aroundBody0 can later be called with them.
            LoginAspect.aspectOf().aroundLogin(new OrgSearchAdapter$AjcClosure1(new Object[]{this, ins_id, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect or the body throws, checked or not, leaves addDuibi as the same
            // throwable by way of rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * addDuibi 的正文，只在已登录时执行
     */
    final void addDuibi_aroundBody0(String ins_id, JoinPoint joinPoint) {
        // member_id, latitude and longitude come from SPUtil with "" as the default, so missing
        // values are sent as empty strings.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(mContext, "member_id", ""));
        map.put("institution_id", ins_id);
        map.put("institution_latitude", (String) SPUtil.get(mContext, "latitude", ""));
        map.put("institution_longitude", (String) SPUtil.get(mContext, "longitude", ""));

        HttpUtils.postHttpMessageJson("https://api.example/tongban-api-2/institution/saveInsCompare", map, PbBean.class, new RequestCallBack<PbBean>() {
            @Override
            public void requestSuccess(PbBean bean) {
                // Only status 200 opens the comparison screen; any other status is ignored, and a
                // failed request is only logged under the tag devlog.
                if (bean.getStatus() == 200) {
                    Intent intent = new Intent(mContext, InsContrastActivity.class);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void requestError(String errorMessage, int errorCode) {
                LogUtil.e("devlog", errorMessage);

            }
        });

    }

    /**
     * Throws the given throwable itself: the cast to T is unchecked and erased, so nothing is
     * wrapped and checked exceptions pass without a throws clause. The RuntimeException return
     * type only lets callers write throw rethrow(...); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
