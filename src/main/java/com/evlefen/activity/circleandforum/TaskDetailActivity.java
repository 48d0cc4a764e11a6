/*
 * createView builds a row adapter over list, and createDate triggers initData. initData fetches
 * the task by GET, fills the header and replaces the records. Delete, submit and share all depend
 * on that load: delete confirms, calls the server, then reloads, and a submit result of 200 also
 * reloads. Share does nothing until detail is set. Each row splits its record's album into images
 * and one video and offers delete only on the current member's records.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.PbBean;
import com.evlefen.bean.TaskDetailBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 学习任务详情：任务的图片、名称、积分、时间和说明，下面是完成记录（备注和图片或视频）。
 * 提交任务打开 TaskSubmitActivity，提交成功后重新加载；自己的完成记录可以删除；右上角分享到童圈。
 * 入口传 "study_tasks_child_id"，值是任务的 study_tasks_id
 */
public class TaskDetailActivity extends BaseActivity {

    @BindView(R.id.iv_task_img)
    ImageView ivTaskImg;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.tv_task_info)
    TextView tvTaskInfo;
    @BindView(R.id.tv_finish_desc)
    TextView tvFinishDesc;
    @BindView(R.id.tv_finish_count)
    TextView tvFinishCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Sent to the server as study_tasks_id and passed unchanged to TaskSubmitActivity.
     */
    private String study_tasks_child_id;
    /**
     * Null until the first successful load, and replaced on each later one.
     */
    private TaskDetailBean.DataBean detail;
    /**
     * Backing list for the adapter; initData clears and refills this same instance.
     */
    private List<TaskDetailBean.DataBean.FinishRecordListBean> list;
    private BaseRecyclerAdapter<TaskDetailBean.DataBean.FinishRecordListBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public String getTitleText() {
        return "任务详情";
    }

    @Override
    protected String getRightText() {
        return "分享";
    }

    @Override
    protected void createView() {
        study_tasks_child_id = getIntent().getStringExtra("study_tasks_child_id");
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<TaskDetailBean.DataBean.FinishRecordListBean>(this, list, R.layout.item_task_record) {
            @Override
            public void convert(BaseRecyclerHolder holder, final TaskDetailBean.DataBean.FinishRecordListBean item, int position) {
                holder.setHeadIv(R.id.iv_head, item.getMember_head());
                holder.setText(R.id.tv_nick, item.getMember_nick());
                holder.setText(R.id.tv_child, schoolClass(item));
                holder.setText(R.id.tv_desc, item.getStudy_tasks_child_record_desc());
                holder.setText(R.id.tv_time, item.getFinish_time());
                //图片放九宫格，视频只有一个，点开播放
                ArrayList<String> images = new ArrayList<>();
                String video = null;
                // A null album list leaves images empty and video null, so the row shows no
                // pictures and hides the video block.
                if (item.getAlbum_list() != null) {
                    for (TaskDetailBean.DataBean.FinishRecordListBean.AlbumListBean album : item.getAlbum_list()) {
                        // If there are several video entries, only the last is kept: [image a,
                        // video v1, image b, video v2] gives images [a, b] and video v2.
                        if ("video".equals(album.getFile_type())) {
                            video = album.getFile_path();
                        } else {
                            images.add(album.getFile_path());
                        }
                    }
                }
                holder.setAdapter_duotu(R.id.circle_gv_images, images);
                // RecyclerView reuses rows, so both branches set visibility explicitly and a
                // reused row never keeps another record's video.
                if (video == null) {
                    holder.setGone(R.id.rel_record_video);
                } else {
                    holder.setVisiable(R.id.rel_record_video);
                    Glide.with(TaskDetailActivity.this).load(video).into((ImageView) holder.getView(R.id.iv_record_video));
                    // A final copy is needed because video is reassigned above and the listener
                    // captures it.
                    final String path = video;
                    holder.setClickListenner(R.id.rel_record_video, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PictureSelector.create(TaskDetailActivity.this).externalPictureVideo(path);
                        }
                    });
                }
                //只能删除自己的记录
                if (String.valueOf(item.getFinish_member_id()).equals(SPUtil.getMemberId(TaskDetailActivity.this))) {
                    holder.setVisiable(R.id.tv_delete);
                    holder.setClickListenner(R.id.tv_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TaskDetailActivity.this.delete(item.getStudy_tasks_child_record_id());
                        }
                    });
                } else {
                    holder.setGone(R.id.tv_delete);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void createDate() {
        initData();
    }

    /**
     * 任务详情和完成记录
     */
    private void initData() {
        // Values are joined without encoding; e.g. id 12, member 5 and child 7 give the suffix
        // study_tasks_id=12&member_id=5&child_id=7.
        String url = Config.GETTASKINFO + "study_tasks_id=" + study_tasks_child_id
                + "&member_id=" + SPUtil.getMemberId(this)
                + "&child_id=" + SPUtil.getChildId(this);
        HttpUtils.getHttpMessage(url, TaskDetailBean.class, new RequestCallBack<TaskDetailBean>() {
            @Override
            public void requestSuccess(TaskDetailBean bean) {
                // A non-200 status or missing data leaves the header and list as they were and
                // shows the server's message, or a fallback text when that message is null.
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    detail = bean.getData();
                    Glide.with(TaskDetailActivity.this).load(detail.getStudy_task_img()).into(ivTaskImg);
                    tvTaskName.setText(detail.getStudy_task_name());
                    tvJifen.setText("积分+" + detail.getIntegral_type_point());
                    tvTaskTime.setText(detail.getStart_time() + " 至 " + detail.getEnd_time());
                    tvTaskInfo.setText(detail.getStudy_task_info());
                    tvFinishDesc.setText(detail.getFinish_desc());
                    tvFinishCount.setText("完成记录(" + detail.getFinish_count() + ")");
                    // Clearing first makes a reload replace the rows instead of adding to them; a
                    // null record list leaves the list empty.
                    list.clear();
                    if (detail.getFinish_record_list() != null) {
                        list.addAll(detail.getFinish_record_list());
                    }
                    adapter.refresh(list);
                } else {
                    showToast(bean.getMessage() == null ? "网络请求错误" : bean.getMessage());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                // A network failure keeps whatever was shown before and logs the error under
                // tasklog.
                showToast("网络请求错误");
                LogUtil.e("tasklog", errorMsg);
            }
        });
    }

    /**
     * 删除自己的一条完成记录，删除后重新加载（完成数和积分跟着服务器变）
     */
    private void delete(final int study_tasks_child_record_id) {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(3);
        // The delete request is sent only from the confirm button; the cancel button has no
        // listener.
        promptDialog.showWarnAlert("确定删除这条完成记录?", new PromptButton("取消", null), new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                String url = Config.DELETEMEMBERTASKRECORD + "study_tasks_child_record_id=" + study_tasks_child_record_id
                        + "&member_id=" + SPUtil.getMemberId(TaskDetailActivity.this);
                HttpUtils.getHttpMessage(url, PbBean.class, new RequestCallBack<PbBean>() {
                    @Override
                    public void requestSuccess(PbBean bean) {
                        if (bean.getStatus() == 200) {
                            showToast("删除成功");
                            // Reloads instead of removing the row locally, so the shown list and
                            // count come from the server.
                            initData();
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorCode) {
                        showToast("网络请求错误");
                    }
                });
            }
        }));
    }

    /**
     * 孩子和学校班级，如 “小明 | 某某幼儿园 大班 一班”
     */
    private String schoolClass(TaskDetailBean.DataBean.FinishRecordListBean item) {
        // Joins the child name and the non-empty school parts: child N, institution I, empty grade
        // and class C give "N | I C"; with no child name the result is "I C"; with nothing at all
        // it is empty.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getChild_name())) {
            builder.append(item.getChild_name());
        }
        String school = "";
        for (String s : new String[]{item.getInstitution_name(), item.getGrade_name(), item.getClass_name()}) {
            // TextUtils.isEmpty treats null and empty alike, so either is skipped without adding a
            // stray space.
            if (!TextUtils.isEmpty(s)) {
                school += (school.length() > 0 ? " " : "") + s;
            }
        }
        if (school.length() > 0) {
            builder.append(builder.length() > 0 ? " | " : "").append(school);
        }
        return builder.toString();
    }

    /**
     * 分享任务到童圈
     */
    @Override
    protected void getRightTextOnClick() {
        // Before the first successful load there is nothing to share, so the tap is ignored.
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(this, ShareChildCircle.class);
        intent.putExtra("fromIndex", 3);
        // Appending an empty string sends the id as a String extra.
        intent.putExtra("study_tasks_id", detail.getStudy_tasks_id() + "");
        intent.putExtra("study_task_img", detail.getStudy_task_img());
        intent.putExtra("study_task_name", detail.getStudy_task_name());
        intent.putExtra("study_task_info", detail.getStudy_task_info());
        newActivity(intent);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, TaskSubmitActivity.class);
        intent.putExtra("study_tasks_child_id", study_tasks_child_id);
        // Request code 100 is the one onActivityResult matches to reload.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //TaskSubmitActivity 提交成功时返回 200
        if (requestCode == 100 && resultCode == 200) {
            initData();
        }
    }
}
