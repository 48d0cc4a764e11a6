/*
 * Chooses the first screen at launch: GuideViewActivity if the "account" preferences report a
 * first run, otherwise MainActivity. It then finishes itself, so pressing back never returns to
 * it.
 */
package com.evlefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlefen.MainActivity;
import com.evlefen.utils.SharedPreferenceutils;

/**
 * 启动页：第一次启动打开引导页，以后直接进入首页
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferenceutils sharedPreferenceutils = new SharedPreferenceutils(this, "account");
        if (sharedPreferenceutils.getisFirstTypenew()) {
            startActivity(new Intent(this, GuideViewActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
