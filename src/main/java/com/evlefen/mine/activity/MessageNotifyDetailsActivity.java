/*
 * Shows one message's title, time and content, loaded by the record id taken from the launching
 * intent. createView shows the loading view and stores the id. createDate then sends a GET with
 * the record id and member id in the query string; on success it replaces the loading view with
 * the filled-in content. A non-200 status or a network failure shows the error view instead.
 */
package com.evlefen.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.MessageBean;
import com.evlefen.mine.bean.MessageDetailBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;

/**
 * 消息详情（extra "message_record_id"）；查看即标记为已读
 */
public class MessageNotifyDetailsActivity extends BaseActivity {

    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.message_content)
    TextView messageContent;

    private String messageRecordId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_notify_details;
    }

    @Override
    public String getTitleText() {
        return "消息详情";
    }

    @Override
    protected void createView() {
        showLoadingView();
        // The id is appended to the query string in createDate without any encoding.
        messageRecordId = getIntent().getStringExtra("message_record_id");
    }

    @Override
    protected void createDate() {
        // The query is built as message_record_id=…&member_id=… and appended directly to the
        // configured URL.
        HttpUtils.getHttpMessage(Config.GET_MESSAGE_TYPE_INFO + "message_record_id=" + messageRecordId + "&member_id=" + SPUtil.getMemberId(mContext),
                MessageDetailBean.class, new RequestCallBack<MessageDetailBean>() {
                    @Override
                    public void requestSuccess(MessageDetailBean bean) {
                        if (bean.getStatus() == 200) {
                            showContentView();
                            // The detail reply carries the same DataBean type as the list, so the
                            // same getters fill the three text fields.
                            MessageBean.DataBean data = bean.getData();
                            messageTitle.setText(data.getMessage_title());
                            createTime.setText(data.getCreate_time());
                            messageContent.setText(data.getMessage_content());
                        } else {
                            // A non-200 reply uses the fixed no-content error type together with
                            // the server's message.
                            showErrorView(Config.ERRORNOCONTENT, bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String message, int code) {
                        // A network failure passes its own code to showErrorView, unlike the fixed
                        // no-content type used for a non-200 status.
                        showErrorView(code, message);
                    }
                });
    }
}
