/*
 * Reuses the address editor and overrides only the title, the save endpoint and createView.
 * createView is left empty and does not call super, so none of the parent's createView setup runs.
 */
package com.evlefen.shoppingcart.activity;

import com.evlefen.utils.Config;

/**
 * 新建收货地址：修改收货地址的表单、城市选择器和保存，表单开始是空的，保存到 shop/saveShopAddres
 */
public class AddNewAddressActivity extends EditAddressActivity {

    @Override
    protected void createView() {

    }

    @Override
    public String getTitleText() {
        return "新建收货地址";
    }

    @Override
    protected String saveUrl() {
        return Config.ADD_ADDRESS;
    }
}
