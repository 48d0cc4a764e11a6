/*
 * Shows two institutions side by side for comparison. On open, createView calls initData, which
 * posts the member id and the stored latitude and longitude to the compare endpoint. The reply's
 * list fills the first column from its last entry and the second column from the entry before
 * that. Each column shows name, star rating, score, address, a row of tag labels built from a
 * comma-separated mark string, main projects, classroom count, building area, teacher count and
 * age. A failed request or a non-200 reply only shows an error toast and leaves the views as they
 * were.
 */
package com.evlefen.activity.circleandforum;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.DuibiBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//机构对比
public class InsContrastActivity extends BaseActivity {
    /**
     * First column: this field, the other fields ending in 1, and tvName through tvNianling are
     * filled from the last entry of the reply.
     */
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.rt1)
    RatingBar rt1;
    @BindView(R.id.score1)
    TextView score1;
    @BindView(R.id.dizhi1)
    TextView dizhi1;
    @BindView(R.id.flowLayout1)
    FlowLayout flowLayout1;

    /**
     * Second column: the fields ending in 2 are filled from the second-to-last entry of the reply.
     */
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.rt2)
    RatingBar rt2;
    @BindView(R.id.score2)
    TextView score2;
    @BindView(R.id.dizhi2)
    TextView dizhi2;
    @BindView(R.id.flowLayout2)
    FlowLayout flowLayout2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jiaoshi)
    TextView tvJiaoshi;
    @BindView(R.id.tv_mianji)
    TextView tvMianji;
    @BindView(R.id.tuandui)
    TextView tuandui;
    @BindView(R.id.tv_nianling)
    TextView tvNianling;
    @BindView(R.id.tv_kecheng)
    TextView tvKecheng;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_jiaoshi2)
    TextView tvJiaoshi2;
    @BindView(R.id.tv_mianji2)
    TextView tvMianji2;
    @BindView(R.id.tuandui2)
    TextView tuandui2;
    @BindView(R.id.tv_nianling2)
    TextView tvNianling2;
    @BindView(R.id.tv_kecheng2)
    TextView tvKecheng2;

    @Override
    protected void createView() {
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        // Location comes from stored preferences under latitude and longitude, each defaulting to
        // the empty string.
        map.put("institution_latitude", (String) SPUtil.get(this, "latitude", ""));
        map.put("institution_longitude", (String) SPUtil.get(this, "longitude", ""));

        HttpUtils.postHttpMessageJson("https://rest.service.example/tongban-api-2/institution/getInsCompareList", map,
                DuibiBean.class, new RequestCallBack<DuibiBean>() {
                    @Override
                    public void requestSuccess(DuibiBean obj) {
                        if (obj.getStatus() == 200 && obj.getData() != null) {
                            // Each column is filled only if the list is long enough: one entry
                            // fills just the first column, and an empty list leaves both columns
                            // as laid out.
                            if (obj.getData().size() >= 1) {
                                // The last element is taken, so for a three-entry list the first
                                // column shows index 2, the second column shows index 1, and index
                                // 0 is not shown.
                                DuibiBean.DataBean dataBean1 = obj.getData().get(obj.getData().size() - 1);
                                name1.setText(dataBean1.getInstitution_name());
                                // score must be a numeric string, because Float.parseFloat reads
                                // it for the star rating; the same string is shown with a suffix
                                // beside it.
                                rt1.setRating(Float.parseFloat(dataBean1.getScore()));
                                score1.setText(dataBean1.getScore() + "分");
                                dizhi1.setText(dataBean1.getInstitution_address());
                                if (null != flowLayout1) {
                                    // Old tags are removed first so that a repeated load doesn't
                                    // pile up labels; this also runs when the new mark is empty.
                                    flowLayout1.removeAllViews();
                                }
                                // One LayoutParams object with 10/5 margins is shared by every tag
                                // in this column.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(10, 5, 10, 5);// 4个参数按顺序分别是左上右下
                                if (dataBean1.getInstitution_mark() != null && !dataBean1.getInstitution_mark().equals("")) {
                                    // The mark is split on commas into tags, e.g. "A,B,C" gives
                                    // three labels; split drops trailing empty strings, so "A,B,"
                                    // still gives two, but "A,,B" gives an empty middle label.
                                    List<String> list = Arrays.asList(dataBean1.getInstitution_mark().split(","));
                                    for (int i = 0; i < list.size(); i++) {
                                        TextView tv = new TextView(InsContrastActivity.this);
                                        tv.setPadding(10, 3, 10, 3);//左 上 右 下

                                        tv.setText(list.get(i));
                                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                                        // The size is in scaled pixels, the default unit of
                                        // setTextSize(float).
                                        tv.setTextSize(6);
                                        tv.setSingleLine();
                                        tv.setBackgroundResource(R.drawable.item_org);
                                        tv.setLayoutParams(layoutParams);
                                        flowLayout1.addView(tv, layoutParams);
                                    }
                                }
                                tvName.setText(dataBean1.getMain_projects());
                                // A null or empty count shows the placeholder "无" instead of a
                                // number with its suffix.
                                if (dataBean1.getClass_room_count() != null && !dataBean1.getClass_room_count().equals("")) {
                                    tvJiaoshi.setText(dataBean1.getClass_room_count() + "间教室");
                                } else {
                                    tvJiaoshi.setText("无");
                                }
                                // The building area follows the same null-or-empty rule and is
                                // shown with a square-metre sign.
                                if (dataBean1.getInstitution_build_size() != null && !dataBean1.getInstitution_build_size().equals("")) {
                                    tvMianji.setText((dataBean1.getInstitution_build_size()) + "㎡");
                                } else {
                                    tvMianji.setText("无");
                                }
                                // Teacher count and age go into the text as they come, with no
                                // placeholder case.
                                tuandui.setText(dataBean1.getTeacher_nums() + "人教师团队");
                                tvNianling.setText(dataBean1.getAge() + "岁");
                                // TODO: 课程
                            }
                            if (obj.getData().size() >= 2) {
                                // Second-to-last entry; the steps below mirror the first column's
                                // and write into the views ending in 2.
                                DuibiBean.DataBean dataBean1 = obj.getData().get(obj.getData().size() - 2);
                                name2.setText(dataBean1.getInstitution_name());
                                rt2.setRating(Float.parseFloat(dataBean1.getScore()));
                                score2.setText(dataBean1.getScore() + "分");
                                dizhi2.setText(dataBean1.getInstitution_address());
                                if (null != flowLayout2) {
                                    flowLayout2.removeAllViews();
                                }
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(10, 5, 10, 5);// 4个参数按顺序分别是左上右下
                                if (dataBean1.getInstitution_mark() != null && !dataBean1.getInstitution_mark().equals("")) {
                                    List<String> list = Arrays.asList(dataBean1.getInstitution_mark().split(","));
                                    for (int i = 0; i < list.size(); i++) {
                                        TextView tv = new TextView(InsContrastActivity.this);
                                        tv.setPadding(10, 3, 10, 3);//左 上 右 下

                                        tv.setText(list.get(i));
                                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                                        tv.setTextSize(6);
                                        tv.setSingleLine();
                                        tv.setBackgroundResource(R.drawable.item_org);
                                        tv.setLayoutParams(layoutParams);
                                        flowLayout2.addView(tv, layoutParams);
                                    }
                                }
                                tvName2.setText(dataBean1.getMain_projects());
                                if (dataBean1.getClass_room_count() != null && !dataBean1.getClass_room_count().equals("")) {
                                    tvJiaoshi2.setText(dataBean1.getClass_room_count() + "间教室");
                                } else {
                                    tvJiaoshi2.setText("无");
                                }
                                if (dataBean1.getInstitution_build_size() != null && !dataBean1.getInstitution_build_size().equals("")) {
                                    tvMianji2.setText((dataBean1.getInstitution_build_size()) + "㎡");
                                } else {
                                    tvMianji2.setText("无");
                                }
                                tuandui2.setText(dataBean1.getTeacher_nums() + "人教师团队");
                                tvNianling2.setText(dataBean1.getAge() + "岁");
                            }
                        } else {
                            // Reached when the status isn't 200 or data is null; nothing on screen
                            // is cleared.
                            showToast("网络请求错误");
                        }
                    }

                    @Override
                    public void requestError(String result, int reentry) {
                        // A transport failure shows the same toast and also logs the failure text.
                        showToast("网络请求错误");
                        LogUtil.e("ningning", result);
                    }
                });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inscontrast;
    }
}
