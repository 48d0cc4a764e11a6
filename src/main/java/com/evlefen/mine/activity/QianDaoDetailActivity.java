/*
 * Shows one sign-in or sign-out record for a child. createView reads the record extras "on_data"
 * and "off_data" and the child extra "child", then fills the text and photo views. When both
 * records are present, the sign-out values are written last and are the ones shown.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.QianDaoRecordBean;

public class QianDaoDetailActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.in_class)
    TextView inClass;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.qiandao_name)
    TextView qiandaoName;
    @BindView(R.id.on_off)
    TextView onOrOff;
    @BindView(R.id.qiandao_iv)
    ImageView qiandaoIv;

    @Override
    protected void createView() {
        Intent intent = getIntent();
        // Either record may be absent, and each block below runs only for a record that was
        // passed.
        QianDaoRecordBean.DataBean.RecordsBean on_data = (QianDaoRecordBean.DataBean.RecordsBean) intent.getSerializableExtra("on_data");
        QianDaoRecordBean.DataBean.RecordsBean off_data = (QianDaoRecordBean.DataBean.RecordsBean) intent.getSerializableExtra("off_data");
        BabyListBean.DataBean babyInfo = (BabyListBean.DataBean) intent.getSerializableExtra("child");
        if (on_data != null) {
            onOrOff.setText("已签到");
            time.setText(on_data.getOn_time());
            qiandaoName.setText(on_data.getOn_parent_role_name());
            // Glide loads the record's sign-in photo into qiandaoIv without blocking the main
            // thread.
            Glide.with(mContext).load(on_data.getSign_on_photo()).into(qiandaoIv);
        }
        if (off_data != null) {
            onOrOff.setText("已签退");
            time.setText(off_data.getOff_time());
            qiandaoName.setText(off_data.getOff_parent_role_name());
            Glide.with(mContext).load(off_data.getSign_off_photo()).into(qiandaoIv);
        }
        name.setText(babyInfo.getChild_name());
        // The label uses the same "institution | class" form as the tabs in QianDaoActivity.
        inClass.setText(babyInfo.getInstitution_name()+" | "+babyInfo.getClass_name());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qian_dao_detail;
    }

    @OnClick({R.id.rl_back, R.id.qiandao_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.qiandao_iv:
                break;
        }
    }
}
