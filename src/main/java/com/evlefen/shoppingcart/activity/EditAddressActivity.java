/*
 * Shows an existing receiving address for editing and posts the edited form as a map of string
 * values. createView copies the address from the launching intent into the views and into the
 * province, city and district id fields. The city picker can later overwrite those ids, and the
 * save click checks the inputs before sending everything to saveUrl(). The request carries the ids
 * held in fields, not the text shown in tvCity, so the shown region and the sent ids match only
 * when one of these two paths set them together.
 */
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
import com.evlefen.shoppingcart.bean.ReceiveAddressBen;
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

public class EditAddressActivity extends BaseActivity {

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
    /**
     * Region ids sent on save. They are seeded from the intent in createView and overwritten by
     * the picker's selection.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    private String member_address_detail;
    /**
     * Tells the server which stored address to update. It is taken from the intent and not changed
     * anywhere in this class.
     */
    private int member_address_id;
    private String member_address_name;
    private String member_address_phone;

    @Override
    protected void createView() {
        // The caller must put a serializable ReceiveAddressBen.DataBean under the key "address".
        // Without that extra, bean is null and the next line throws.
        ReceiveAddressBen.DataBean bean = (ReceiveAddressBen.DataBean) getIntent().getSerializableExtra("address");
        member_address_id = bean.getMember_address_id();
        member_address_detail = bean.getMember_address_detail();
        member_address_name = bean.getMember_address_name();
        member_address_phone = bean.getMember_address_phone();
        // Joins province, city and area with spaces. A null or empty area becomes "", so the text
        // ends in a trailing space instead of showing "null".
        tvCity.setText(bean.getMember_address_province()+" "+bean.getMember_address_city()+" "+(TextUtils.isEmpty(bean.getMember_address_area())?"":bean.getMember_address_area()));
        province_id = bean.getMember_address_province_id();
        city_id = bean.getMember_address_city_id();
        district_id = bean.getMember_address_area_id();
        etName.setText(member_address_name);
        etPhone.setText(member_address_phone);
        etDetail.setText(member_address_detail);
        // The checkbox starts from the stored default flag. Its state at save time is sent as "1"
        // or "0".
        boolean member_address_default = bean.isMember_address_default();
        cbDefault.setChecked(member_address_default);
    }

    @Override
    protected void createDate() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public String getTitleText() {
        return "修改收货地址";
    }

    /**
     * Where the form is saved: the update endpoint here, the create endpoint in AddNewAddressActivity.
     */
    protected String saveUrl() {
        return "https://rest.shop-service.example/tongban-api-2/shop/updataShopAddres";
    }

    @OnClick({R.id.tv_city, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                SoftKeyboardUtil.hideSoftKeyboard(this);//关闭键盘
                // A new picker is built on each tap, and its listener writes straight into the
                // activity's fields. Cancelling leaves the previous text and ids untouched.
                JDCityPicker cityPicker = new JDCityPicker();
                cityPicker.init(this);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The names shown here come from the picker, but the district id sent may
                        // be replaced below, so the displayed name and the sent area id can
                        // differ.
                        tvCity.setText(province.getName() + " " + city.getName() + " " + district.getName());
                        //省市区id
                        province_id = province.getId();
                        city_id = city.getId();
                        district_id = district.getId();
                        // Rewrites the picker's district id for the listed values before it is
                        // stored. For example, 110102 becomes 110200 and 120116 becomes 120900.
                        // Any id not listed is sent exactly as the picker gave it.
                        if (district.getId().equals("110101")) {
                            district_id = "110100";
                        } else if (district.getId().equals("110101")) {
                            district_id = "110100";
                        } else if (district.getId().equals("110102")) {
                            district_id = "110200";
                        } else if (district.getId().equals("110105")) {
                            district_id = "110500";
                        } else if (district.getId().equals("110106")) {
                            district_id = "110600";
                        } else if (district.getId().equals("110107")) {
                            district_id = "110700";
                        } else if (district.getId().equals("110108")) {
                            district_id = "110800";
                        } else if (district.getId().equals("110109")) {
                            district_id = "110900";
                        } else if (district.getId().equals("110111")) {
                            district_id = "111100";
                        } else if (district.getId().equals("110112")) {
                            district_id = "111200";
                        } else if (district.getId().equals("110113")) {
                            district_id = "111300";
                        } else if (district.getId().equals("110114")) {
                            district_id = "111400";
                        } else if (district.getId().equals("110115")) {
                            district_id = "111500";
                        } else if (district.getId().equals("110116")) {
                            district_id = "111600";
                        } else if (district.getId().equals("110117")) {
                            district_id = "111700";
                        } else if (district.getId().equals("110118")) {
                            district_id = "111800";
                        } else if (district.getId().equals("110119")) {
                            district_id = "111900";
                        } else if (district.getId().equals("120101")) {
                            district_id = "120100";
                        } else if (district.getId().equals("120102")) {
                            district_id = "120200";
                        } else if (district.getId().equals("120103")) {
                            district_id = "120300";
                        } else if (district.getId().equals("120104")) {
                            district_id = "120400";
                        } else if (district.getId().equals("120105")) {
                            district_id = "120500";
                        } else if (district.getId().equals("120106")) {
                            district_id = "120600";
                        } else if (district.getId().equals("120110")) {
                            district_id = "121000";
                        } else if (district.getId().equals("120111")) {
                            district_id = "121100";
                        } else if (district.getId().equals("120112")) {
                            district_id = "121200";
                        } else if (district.getId().equals("120113")) {
                            district_id = "121300";
                        } else if (district.getId().equals("120114")) {
                            district_id = "121400";
                        } else if (district.getId().equals("120115")) {
                            district_id = "121500";
                        } else if (district.getId().equals("120116")) {
                            district_id = "120900";
                        } else if (district.getId().equals("120117")) {
                            district_id = "122100";
                        } else if (district.getId().equals("120118")) {
                            district_id = "122300";
                        } else if (district.getId().equals("120119")) {
                            district_id = "122500";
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
                // All four inputs are trimmed, so whitespace-only entries count as empty in the
                // checks below.
                String name=etName.getText().toString().trim();
                String phone=etPhone.getText().toString().trim();
                String detail=etDetail.getText().toString().trim();
                String city=tvCity.getText().toString().trim();
                // Checks run in order and stop at the first failure with a single toast, so the
                // user sees only the earliest problem. Nothing is sent unless every check passes.
                if (TextUtils.isEmpty(name)){
                    showToast("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    showToast("请输入手机号码");
                    return;
                }
                // A non-empty phone must also pass PublicStatic.isMobile. If it fails, the
                // nophone11 string resource is shown.
                if (PublicStatic.isMobile(phone.toString().trim())==false) {
                    showToast(getString(R.string.nophone11));
                    return;
                }
                // Only the shown region text is checked here, not province_id, city_id or
                // district_id.
                if (TextUtils.isEmpty(city)){
                    showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(detail)){
                    showToast("请输入详细地址");
                    return;
                }
                // The member id comes from SPUtil and is sent along with the address fields.
                String member_id = SPUtil.getMemberId(mContext);
                // Raw map of string values: region ids come from the fields, text comes from the
                // inputs, default is "1" or "0", and the numeric address id is turned into a
                // string, so 42 becomes "42".
                Map map=new HashMap();
                map.put("member_id",member_id);
                map.put("member_address_province",province_id);
                map.put("member_address_city",city_id);
                map.put("member_address_area",district_id);
                map.put("member_address_detail",detail);
                map.put("member_address_name",name);
                map.put("member_address_phone",phone);
                map.put("member_address_default",cbDefault.isChecked()?"1":"0");
                map.put("member_address_id",member_address_id+"");
                // Posts to saveUrl(), so a subclass that overrides it reuses this same validation
                // and payload.
                HttpUtils.postHttpMessageJson(saveUrl(), map, CommonBean.class, new RequestCallBack<CommonBean>() {
                    @Override
                    public void requestSuccess(CommonBean result) {
                        // Status 200 shows a toast and closes the screen. Any other status keeps
                        // the form open and shows the server's message, so the user can retry.
                        if (result.getStatus()==200){
                            showToast("保存成功");
                            finish();
                        }else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int code) {
                        // Request failures also keep the form open and show the callback's error
                        // text.
                        showToast(errorMsg);
                    }
                });
                break;
        }
    }
}
