/*
 * Shows the member's daily and study tasks, with points and completion state, and links each daily
 * task to the screen where it can be done. createView wires two adapters to two lists and fetches
 * tasks. onResume fetches again, so the counts update after the user returns from a task screen.
 * initData fills both adapters from one request, hides a section that has no tasks, and shows the
 * empty view only when both are empty. The field num is reset and counted up inside each
 * successful response.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.TaskBean;
import com.evlefen.mine.activity.AddNewMemberActivity;
import com.evlefen.mine.activity.IntegrallistActivity;
import com.evlefen.mine.activity.MyVipActivity;
import com.evlefen.mine.activity.SendFankuiActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.activity.ShopHomeActivity;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseActivity {


    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * adapter1 holds fixed (daily) tasks and adapter2 holds study tasks; note below that
     * recyclerView1 shows adapter2 and recyclerView2 shows adapter1.
     */
    private BaseRecyclerAdapter<TaskBean.DataBean.FixedTaskBean> adapter1;
    private BaseRecyclerAdapter<TaskBean.DataBean.StudyTaskBean> adapter2;
    private List<TaskBean.DataBean.FixedTaskBean> list1;
    private List<TaskBean.DataBean.StudyTaskBean> list2;
    @BindView(R.id.weiwancheng1)
    TextView weiwancheng1;
    @BindView(R.id.weiwancheng2)
    TextView weiwancheng2;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    @BindView(R.id.ll_xuexiao)
    LinearLayout llXuexiao;
    @BindView(R.id.ll_meiri)
    LinearLayout llMeiri;
    /**
     * Counts how many of the two task sections came back empty in the latest response, from 0 to
     * 2.
     */
    private int num = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mytask;
    }


    @Override
    protected void createView() {
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        // Both adapters use the same row layout, so the completion styling and points label work
        // the same way for each.
        adapter1 = new BaseRecyclerAdapter<TaskBean.DataBean.FixedTaskBean>(this, list1, R.layout.item_task) {
            @Override
            public void convert(BaseRecyclerHolder viewHolder, final TaskBean.DataBean.FixedTaskBean item, int position) {
                // A task counts as done once finish_count reaches integral_type_count; for example
                // 3 of 3 is done and 2 of 3 is not.
                if (item.getFinish_count() >= item.getIntegral_type_count()) {
                    viewHolder.setTask(R.id.task_quwancheng);
                    viewHolder.setText(R.id.task_quwancheng, "已完成");
                } else {
                    // A reused row of a done task shows "去完成" again.
                    viewHolder.setTextColor_oil(R.id.task_quwancheng, "#FF9800");
                    viewHolder.getView(R.id.task_quwancheng).setBackgroundResource(R.drawable.task_quwancheng);
                    viewHolder.setText(R.id.task_quwancheng, "去完成");
                }


                viewHolder.setHeadIv(R.id.iv_head, item.getIntegral_img());
                viewHolder.setText(R.id.tv_name, item.getIntegral_type_name());
                viewHolder.setText(R.id.tv_jifen, "积分+" + item.getIntegral_type_count());
                // Only type ids 2, 4, 5, 6, 9 and 10 have a target screen in the click handler
                // below; every other type hides the button, which also stops a reused row from
                // keeping a stale visible button.
                switch (item.getIntegral_type_id()) {
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 9:
                    case 10:
                        viewHolder.setVisiable(R.id.task_quwancheng);
                        break;

                    default:
                        viewHolder.setGone(R.id.task_quwancheng);
                        break;

                }

                // A new listener is set on each bind, so a recycled row always acts on the item it
                // currently shows.
                viewHolder.setClickListenner(R.id.task_quwancheng, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到不同界面
                        if (item.getIntegral_type_id() == 2) {
                            Intent intent = new Intent(MyTaskActivity.this, CircleSubmitActivity.class);
                            newActivity(intent);
                        }
                        if (item.getIntegral_type_id() == 4) {//意见反馈
                            Intent intent = new Intent(MyTaskActivity.this, SendFankuiActivity.class);
                            newActivity(intent);
                        }
                        if (item.getIntegral_type_id() == 5) {//我的会员
                            Intent intent = new Intent(MyTaskActivity.this, MyVipActivity.class);
                            // The VIP screen gets a child record built entirely from values cached
                            // in SPUtil, not from the task item.
                            BabyListBean.DataBean babyListBean = new BabyListBean.DataBean();
                            babyListBean.setChild_head(SPUtil.getChildHead(MyTaskActivity.this.mContext));
                            babyListBean.setClass_name(SPUtil.getClassName(MyTaskActivity.this.mContext));
                            babyListBean.setInstitution_name(SPUtil.getInstitutionName(MyTaskActivity.this.mContext));
                            babyListBean.setChild_id(SPUtil.getChildId(MyTaskActivity.this.mContext));
                            babyListBean.setInstitution_id(SPUtil.getInstitutionId(MyTaskActivity.this.mContext));
                            babyListBean.setGrade_id(SPUtil.getGradeId(MyTaskActivity.this.mContext));
                            babyListBean.setClass_id(SPUtil.getClassId(MyTaskActivity.this.mContext));
                            intent.putExtra("baby_selected", babyListBean);

                            MyTaskActivity.this.startActivity(intent);
                        }
                        // Type 6 simply closes this screen and returns to the previous one.
                        if (item.getIntegral_type_id() == 6) {
                            finish();
                        }
                        if (item.getIntegral_type_id() == 9) {//添加家庭成员
                            Intent intent = new Intent(MyTaskActivity.this, AddNewMemberActivity.class);
                            // Unlike type 5, only the child id is filled in here.
                            BabyListBean.DataBean babyListBean = new BabyListBean.DataBean();
                            babyListBean.setChild_id(SPUtil.getChildId(MyTaskActivity.this.mContext));
                            intent.putExtra("baby_selected", babyListBean);
                            MyTaskActivity.this.startActivity(intent);
                        }
                        if (item.getIntegral_type_id() == 10) {
                            MyTaskActivity.this.newActivity(ShopHomeActivity.class);
                        }
                    }
                });
            }
        };
        adapter2 = new BaseRecyclerAdapter<TaskBean.DataBean.StudyTaskBean>(this, list2, R.layout.item_task) {
            @Override
            public void convert(BaseRecyclerHolder viewHolder, TaskBean.DataBean.StudyTaskBean item, int position) {
                if (item.getFinish_count() >= item.getIntegral_type_count()) {
                    viewHolder.setTask(R.id.task_quwancheng);
                    viewHolder.setText(R.id.task_quwancheng, "已完成");
                } else {
                    viewHolder.setTextColor_oil(R.id.task_quwancheng, "#FF9800");
                    viewHolder.getView(R.id.task_quwancheng).setBackgroundResource(R.drawable.task_quwancheng);
                    viewHolder.setText(R.id.task_quwancheng, "去完成");
                }
                viewHolder.setHeadIv(R.id.iv_head, item.getStudy_task_img());
                viewHolder.setText(R.id.tv_name, item.getStudy_task_name());
                viewHolder.setText(R.id.tv_jifen, "积分+" + item.getIntegral_type_count());
            }
        };
        adapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                Intent intent = new Intent(MyTaskActivity.this, TaskDetailActivity.class);
                // The task id is sent as a string under the key "study_tasks_child_id".
                intent.putExtra("study_tasks_child_id", list2.get(position).getStudy_tasks_id() + "");
                startActivity(intent);
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        // The lists are crossed: recyclerView1 shows study tasks (adapter2), while recyclerView2
        // shows daily tasks (adapter1), matching weiwancheng1 and weiwancheng2 in initData.
        recyclerView1.setLayoutManager(manager1);
        recyclerView2.setLayoutManager(manager2);
        recyclerView1.setHasFixedSize(true);
        // Nested scrolling is turned off so the lists do not scroll on their own; they are laid
        // out inside a larger page.
        recyclerView1.setNestedScrollingEnabled(false);//禁止滑动
        recyclerView1.setAdapter(adapter2);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);//禁止滑动
        recyclerView2.setAdapter(adapter1);
        initData();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so progress made in the task screens opened from
        // here appears without a restart.
        initData();
        super.onResume();
    }

    private void initData() {
        // Builds the query from member_id, child_id and class_id cached in SPUtil; a missing value
        // is sent as an empty parameter.
        String url = "https://api.backend.example/tongban-api-2/task/getTaskList?member_id=" + ((String) SPUtil.get(this, "member_id", ""))
                + "&child_id=" + ((String) SPUtil.get(this, "child_id", ""))
                + "&class_id=" + ((String) SPUtil.get(this, "class_id", ""));
        HttpUtils.getHttpMessage(url, TaskBean.class, new RequestCallBack<TaskBean>() {
            @Override
            public void requestSuccess(TaskBean bean) {
                // A status other than 200 is ignored without any message, so the lists keep their
                // previous contents.
                if (bean.getStatus() == 200) {
                    if (bean.getStatus() == 200 && bean.getData() != null) {
                        // Reset on each response, so repeated refreshes from onResume don't add
                        // up.
                        num = 0;
                        if (bean.getData().getFixed_task() == null || bean.getData().getFixed_task().size() == 0) {
                            // An empty daily list hides its whole section and counts toward the
                            // empty view.
                            llMeiri.setVisibility(View.GONE);
                            num++;
                        } else {
                            list1 = bean.getData().getFixed_task();
                            adapter1.refresh(list1);
                            // The "unfinished" label counts the tasks not yet done.
                            int undone = 0;
                            // For example, tasks at 1/1, 0/2 and 1/3 give an undone count of 2.
                            for (TaskBean.DataBean.FixedTaskBean task : list1) {
                                if (task.getFinish_count() < task.getIntegral_type_count()) undone++;
                            }
                            weiwancheng2.setText("未完成" + undone + "个");
                        }
                        // The same steps as above, for study tasks, whose count goes in
                        // weiwancheng1.
                        if (bean.getData().getStudy_task() == null || bean.getData().getStudy_task().size() == 0) {
                            llXuexiao.setVisibility(View.GONE);
                            num++;
                        } else {
                            list2 = bean.getData().getStudy_task();
                            adapter2.refresh(list2);
                            int undone = 0;
                            for (TaskBean.DataBean.StudyTaskBean task : list2) {
                                if (task.getFinish_count() < task.getIntegral_type_count()) undone++;
                            }
                            weiwancheng1.setText("未完成" + undone + "个");
                        }

                        // The empty view is shown only when both sections were empty, that is when
                        // num reached 2.
                        if (num == 2) {
                            rel_nodata.setVisibility(View.VISIBLE);
                        } else {
                            rel_nodata.setVisibility(View.GONE);
                        }
                    } else {
                        showToast("网络请求错误");
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                showToast("网络请求错误");
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_jifenjilu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jifenjilu:
                newActivity(IntegrallistActivity.class);
                break;
        }
    }
}
