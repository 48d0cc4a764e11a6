/*
 * First-run guide: a ViewPager pages through three full-screen images while a row of dots tracks
 * the current page. onCreate must build the pages before the dots, because initPoint sizes its dot
 * array from viewList. Reaching the last page reveals the start button, which writes the first-run
 * flag into the "account" preferences, opens MainActivity and closes the guide. Pressing back
 * twice within two seconds quits, and phone-state and storage permissions are requested on
 * creation.
 */
package com.evlefen.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlefen.MainActivity;
import com.evlefen.R;
import com.evlefen.adapter.GuidePageAdapter;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SharedPreferenceutils;

import java.util.ArrayList;
import java.util.List;

public class GuideViewActivity extends Activity implements ViewPager.OnPageChangeListener{
    private Button ib_start;
    private ViewPager vp;
    private List<View> viewList;
    private ImageView iv_point;
    private int[] imageIdArray;
    private ImageView[] ivPointArray;
    private ViewGroup vg;
    SharedPreferenceutils sharedPreferenceutils;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always count as more than two seconds ago.
     */
    private long exitTime = 0;
    /**
     * Tags the permission request so its result can be matched to it.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1003;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_view);
        sharedPreferenceutils=new SharedPreferenceutils(GuideViewActivity.this,"account");
        ib_start = (Button) findViewById(R.id.guide_ib_start);
        // Order matters: initPoint reads viewList.size(), which initViewPager fills, so swapping
        // these calls would hit a null list.
        initViewPager();
        initPoint();
        getPermission();
    }
    /**
     * Both permissions are requested together if either one is missing; when both are granted
     * nothing is asked. Nothing in this class waits for the user's answer.
     */
    private void getPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, //请求权限方法
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},//请求的权限组
                    PERMISSIONS_REQUEST_CODE);//请求码
        }

    }

    //初始化点
    private void initPoint() {
        vg = (ViewGroup) findViewById(R.id.guide_ll_point);
        // One dot per page, so dots and pages share indices; onPageSelected indexes ivPointArray
        // with the page position.
        ivPointArray = new ImageView[viewList.size()];
        for (int i = 0; i < viewList.size(); i++) {
            // 循环加入点
            iv_point = new ImageView(GuideViewActivity.this);
            iv_point.setLayoutParams(new ViewGroup.LayoutParams(20,20));
            iv_point.setPadding(30, 0, 30, 0);
            LinearLayout.LayoutParams pointLayout = new LinearLayout.LayoutParams(12, 12);
            pointLayout.setMargins(12, 0, 12, 0);
            // These 12x12 LinearLayout params replace the 20x20 ones set above, so each dot is 12
            // px square with 12 px side margins, giving 24 px between neighbouring dots.
            iv_point.setLayoutParams(pointLayout);
            ivPointArray[i] = iv_point;
            // Page 0 is shown first, so only its dot starts focused.
            if (i == 0) {
                iv_point.setBackgroundResource(R.mipmap.point_focused);
            } else {
                iv_point.setBackgroundResource(R.mipmap.point_unfocused);
            }
            // 将数组中的点加入点布局中
            vg.addView(ivPointArray[i]);
        }
    }

    private void initViewPager() {
        vp = (ViewPager) findViewById(R.id.guide_vp);
        // 取得图片数组
        imageIdArray = new int[]{R.mipmap.splash,
                R.mipmap.splash,
                R.mipmap.splash};
        // 创建ImageView列表
        viewList = new ArrayList<>();
        // 循环数组，创建引导页
        LinearLayout.LayoutParams mParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Each id becomes one full-size page; the dot row and the last-page check use the array
        // and list lengths, so adding an id adds a page with no other change.
        for (int i = 0; i < imageIdArray.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setBackgroundResource(imageIdArray[i]);
            viewList.add(imageView);
        }
        GuidePageAdapter vpAdapter = new GuidePageAdapter(viewList);
        vp.setAdapter(vpAdapter);
        // 为viewpager添加滑动事件
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Re-colours the dots so only the selected page's dot is focused; for example, selecting page
     * 1 of 3 leaves dots 0 and 2 unfocused.
     */
    @Override
    public void onPageSelected(int arg0) {

        // 切换点布局
        for (int i = 0; i < imageIdArray.length; i++) {
            ivPointArray[arg0].setBackgroundResource(R.mipmap.point_focused);
            if (arg0 != i) {
                ivPointArray[i].setBackgroundResource(R.mipmap.point_unfocused);
            }
        }

        // 切换图片显示
        if (arg0 == imageIdArray.length - 1)// 如果切换到后一张图片，显示按钮，否则隐藏按钮
        {
            // The start button shows only on the last page (index 2 with three images) and its
            // listener is attached again each time that page is selected; on any other page the
            // button is gone.
            ib_start.setVisibility(View.VISIBLE);
            ib_start.setOnClickListener(new View.OnClickListener() {
                // 立刻体验点击事件
                @Override
                public void onClick(View v) {
                    // Stores false through setIsFirstTypenew before leaving; finish() removes the
                    // guide from the back stack, so back from MainActivity does not return here.
                    sharedPreferenceutils.setIsFirstTypenew(false);
                    startActivity(new Intent(GuideViewActivity.this,
                            MainActivity.class));
                    finish();
                }
            });
        } else {
            ib_start.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled here; other keys and the key-up fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // A press more than 2000 ms after the last warning only warns again and restarts the
            // window: presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms show the toast
            // twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MyToast.show(GuideViewActivity.this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
				sharedPreferenceutils.setIsFirstType(false);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
