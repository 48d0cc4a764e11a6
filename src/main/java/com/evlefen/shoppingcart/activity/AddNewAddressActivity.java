package com.evlefen.shoppingcart.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.PublicStatic;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.SoftKeyboardUtil;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建收货地址：与修改收货地址同一张表单，省市区用城市选择器选，保存到 shop/saveShopAddres
 */
public class AddNewAddressActivity extends BaseActivity {

    /**
     * 选择器的区 id 与服务器的区 id 不同的几个区（北京、天津），与修改收货地址页的换法相同
     */
    private static final String[][] DISTRICT_IDS = {
            {"110101", "110100"}, {"110102", "110200"}, {"110105", "110500"}, {"110106", "110600"},
            {"110107", "110700"}, {"110108", "110800"}, {"110109", "110900"}, {"110111", "111100"},
            {"110112", "111200"}, {"110113", "111300"}, {"110114", "111400"}, {"110115", "111500"},
            {"110116", "111600"}, {"110117", "111700"}, {"110118", "111800"}, {"110119", "111900"},
            {"120101", "120100"}, {"120102", "120200"}, {"120103", "120300"}, {"120104", "120400"},
            {"120105", "120500"}, {"120106", "120600"}, {"120110", "121000"}, {"120111", "121100"},
            {"120112", "121200"}, {"120113", "121300"}, {"120114", "121400"}, {"120115", "121500"},
            {"120116", "120900"}, {"120117", "122100"}, {"120118", "122300"}, {"120119", "122500"}};

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    private String province_id;
    private String city_id;
    private String district_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public String getTitleText() {
        return "新建收货地址";
    }

    @Override
    protected void createView() {

    }

    @OnClick({R.id.tv_city, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                SoftKeyboardUtil.hideSoftKeyboard(this);//关闭键盘
                JDCityPicker cityPicker = new JDCityPicker();
                cityPicker.init(this);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        tvCity.setText(province.getName() + " " + city.getName() + " " + district.getName());
                        //省市区id
                        province_id = province.getId();
                        city_id = city.getId();
                        district_id = district.getId();
                        for (String[] ids : DISTRICT_IDS) {
                            if (ids[0].equals(district.getId())) {
                                district_id = ids[1];
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                cityPicker.showCityPicker();
                break;
            //保存
            case R.id.ll_save:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String detail = etDetail.getText().toString().trim();
                String city = tvCity.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!PublicStatic.isMobile(phone)) {
                    showToast(getString(R.string.nophone11));
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    showToast("请输入详细地址");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("member_id", SPUtil.getMemberId(mContext));
                map.put("member_address_province", province_id);
                map.put("member_address_city", city_id);
                map.put("member_address_area", district_id);
                map.put("member_address_detail", detail);
                map.put("member_address_name", name);
                map.put("member_address_phone", phone);
                map.put("member_address_default", cbDefault.isChecked() ? "1" : "0");
                HttpUtils.postHttpMessageJson(Config.ADD_ADDRESS, map, CommonBean.class, new RequestCallBack<CommonBean>() {
                    @Override
                    public void requestSuccess(CommonBean result) {
                        if (result.getStatus() == 200) {
                            showToast("保存成功");
                            finish();
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int code) {
                        showToast(errorMsg);
                    }
                });
                break;
        }
    }
}
