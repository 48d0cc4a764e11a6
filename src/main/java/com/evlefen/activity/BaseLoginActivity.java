/*
 * Hosts a screen built from activity_baselogin with a login icon and four tappable controls. Taps
 * reach onViewClicked through BaseLoginActivity_ViewBinding. The login control opens LoginActivity
 * with a "way" extra, and the register control opens RegistActivity. The other two IDs reach empty
 * cases.
 */
package com.evlefen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;

/**
 * The annotated view fields are filled by BaseLoginActivity_ViewBinding's constructor and set back
 * to null by its unbind, so they are only usable between those two calls.
 */
public class BaseLoginActivity extends BaseActivity {

    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.baselogin_login)
    TextView baseloginLogin;
    @BindView(R.id.baselogin_regist)
    TextView baseloginRegist;
    @BindView(R.id.baselogin_shejiao)
    TextView baseloginShejiao;
    @BindView(R.id.baselogin_yuan)
    ImageView baseloginYuan;
    @Override
    protected void createView() {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baselogin;
    }

    /**
     * The binding attaches one debouncing listener per ID listed here and passes the clicked view
     * on. Dispatch then goes by view.getId(), so an ID added to this list needs its own case
     * below.
     */
    @OnClick({R.id.baselogin_login, R.id.baselogin_regist, R.id.baselogin_shejiao, R.id.baselogin_yuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baselogin_login:
                // Login builds a full Intent so it can carry the string extra "way" = "1".
                // Registration uses the class-only overload of newActivity and passes no extras.
                newActivity(new Intent(mContext,LoginActivity.class).putExtra("way","1"));
                break;
            case R.id.baselogin_regist:
                newActivity(RegistActivity.class);
                break;
            case R.id.baselogin_shejiao:
                break;
            case R.id.baselogin_yuan:
                break;
        }
    }
}
