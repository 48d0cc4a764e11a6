/*
 * Family-member screen for one child. createView builds the list; createDate then checks the child
 * passed in the intent and, if one is present, sends three independent GET requests for the
 * invitation code, the member list and the parent-role dictionary. The role request fills two
 * parallel lists, display labels and keys, and a spinner that records the chosen index. Adding a
 * member posts the mobile number, the child and the selected role. Both adding and deleting
 * refresh the list by calling getFamilyList again.
 */
package com.evlefen.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.FamilyInvitationBean;
import com.evlefen.mine.bean.FamilyListBean;
import com.evlefen.mine.bean.FeedbackTypeBean;
import com.evlefen.mine.view.CircleImageView;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.bean.CommonBean;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.PublicStatic;
import com.evlefen.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家庭成员：当前孩子（extra "baby_selected"）的邀请码和家庭成员列表，按手机号和角色添加成员，删除成员
 */
public class AddNewMemberActivity extends BaseActivity {

    @BindView(R.id.invitation_code)
    TextView invitationCode;
    @BindView(R.id.member_mobile)
    EditText memberMobile;
    @BindView(R.id.parent_role_name)
    Spinner parentRoleName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read once in createView. Every request appends its child_id, so all of them rely on
     * createDate having found a child.
     */
    private BabyListBean.DataBean babySelected;
    /**
     * Shared by reference with FamilyAdapter, so it must be changed in place and never reassigned,
     * or the adapter keeps showing the old list.
     */
    private List<FamilyListBean.DataBean> data = new ArrayList<>();
    private FamilyAdapter familyAdapter;
    /**
     * cur_key and cur_pos are set only by the spinner listener. A Spinner reports its initial
     * selection after its adapter is set, so cur_key usually holds the first role even if the user
     * never touches it.
     */
    String cur_key;
    int cur_pos;
    /**
     * Parallel lists: index i of dict_value is the label shown in the spinner, and index i of
     * dict_key is the value sent for it. They are always cleared and refilled together so the
     * indices stay aligned.
     */
    List<String> dict_value = new ArrayList<>();
    List<String> dict_key = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_member;
    }

    @Override
    public String getTitleText() {
        return "家庭成员";
    }

    @Override
    protected void createView() {
        // getSerializableExtra returns null when the extra is absent, and createDate turns that
        // case into the empty view.
        babySelected = (BabyListBean.DataBean) getIntent().getSerializableExtra("baby_selected");
        // The adapter is built over the still-empty list, so no rows show until getFamilyList
        // succeeds.
        familyAdapter = new FamilyAdapter(data, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(familyAdapter);
    }

    @Override
    protected void createDate() {
        // 没有孩子时没有家庭可言
        if (babySelected == null || TextUtils.isEmpty(babySelected.getChild_id())) {
            // Returns before any request starts, so the code text, the list and the spinner all
            // stay empty.
            showErrorView(Config.ERRORNOCONTENT, "请先添加宝宝");
            return;
        }
        // The three requests run independently and their callbacks may arrive in any order; none
        // of them reads another's result.
        getInvitation();
        getFamilyList();
        getParentRole();
    }

    /**
     * 邀请码
     */
    private void getInvitation() {
        // The URL is built by plain concatenation starting at member_id=, so the Config constant
        // must already end where the first parameter can follow. The values are not URL-encoded
        // here.
        HttpUtils.getHttpMessage(Config.GET_FAMILY_INVITATION + "member_id=" + SPUtil.getMemberId(mContext) + "&child_id=" + babySelected.getChild_id(), FamilyInvitationBean.class, new RequestCallBack<FamilyInvitationBean>() {
            @Override
            public void requestSuccess(FamilyInvitationBean bean) {
                // Only status 200 counts as success; any other status shows the server's message
                // and leaves the code text as it was.
                if (bean.getStatus() == 200) {
                    invitationCode.setText(bean.getData().getInvitation_code());
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                showToast(message);
            }
        });
    }

    /**
     * 家庭成员列表
     */
    private void getFamilyList() {
        HttpUtils.getHttpMessage(Config.GET_FAMILY_LIST + "member_id=" + SPUtil.getMemberId(mContext) + "&child_id=" + babySelected.getChild_id(), FamilyListBean.class, new RequestCallBack<FamilyListBean>() {
            @Override
            public void requestSuccess(FamilyListBean bean) {
                // The content view is shown on any response that arrives, even a non-200 one, so a
                // failed status leaves the previous list visible and shows a toast.
                showContentView();
                if (bean.getStatus() == 200) {
                    // Clearing and refilling in place, rather than replacing the list, keeps the
                    // list the adapter holds up to date.
                    data.clear();
                    data.addAll(bean.getData());
                    familyAdapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                // A request failure replaces the page with the error view, while the other two
                // requests only show a toast.
                showErrorView(code, message);
            }
        });
    }

    /**
     * 家长角色，显示文字和提交的值按同一位置存放
     */
    private void getParentRole() {
        HttpUtils.getHttpMessage(Config.GET_PARENT_ROLE, FeedbackTypeBean.class, new RequestCallBack<FeedbackTypeBean>() {
            @Override
            public void requestSuccess(FeedbackTypeBean bean) {
                if (bean.getStatus() == 200) {
                    // Both lists are cleared before refilling, so a repeated call does not add
                    // duplicates and shift labels out of line with their keys.
                    dict_value.clear();
                    dict_key.clear();
                    for (FeedbackTypeBean.DataBean dataBean : bean.getData()) {
                        dict_value.add(dataBean.getDict_value());
                        dict_key.add(dataBean.getDict_key());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(AddNewMemberActivity.this, android.R.layout.simple_spinner_item, dict_value);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    parentRoleName.setAdapter(adapter);
                    parentRoleName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                            // Records the key and its index. The index is what onViewClicked uses
                            // to read both values; picking position 1, for example, sends
                            // dict_key[1] and dict_value[1].
                            cur_key = dict_key.get(pos);
                            cur_pos = pos;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                showToast(message);
            }
        });
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Trimmed before validation, so spaces around a valid number do not make
                // PublicStatic.isMobile fail.
                String mobile = memberMobile.getText().toString().trim();
                if (!PublicStatic.isMobile(mobile)) {
                    showToast(getString(R.string.nophone11));
                    return;
                }
                if (TextUtils.isEmpty(cur_key)) {
                    showToast("请选择家长角色");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("member_id", SPUtil.getMemberId(mContext));
                map.put("child_id", babySelected.getChild_id());
                map.put("member_mobile", mobile);
                // The key and the label are both read by cur_pos, not by cur_key, so they always
                // come from the same spinner position.
                map.put("parent_role", dict_key.get(cur_pos));
                map.put("parent_role_name", dict_value.get(cur_pos));
                HttpUtils.postHttpMessageJson(Config.SAVE_FAMILY, map, CommonBean.class, new RequestCallBack<CommonBean>() {
                    @Override
                    public void requestSuccess(CommonBean bean) {
                        if (bean.getStatus() == 200) {
                            showToast("添加成功");
                            // On success the mobile field is emptied but the role selection is
                            // kept, and the list reloads to show the new member.
                            memberMobile.setText("");
                            getFamilyList();
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String message, int code) {
                        showToast(message);
                    }
                });
                break;
        }
    }

    /**
     * 删除一位家庭成员，确认后请求，成功后刷新列表
     */
    private void deleteMember(final FamilyListBean.DataBean dataBean) {
        // Nothing is sent until the confirm button is pressed, and the dialog closes as soon as
        // the request starts, without waiting for its result.
        new MyDialogUtils.Builder(this, false, false, "您确定要删除这位家庭成员吗", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // parent_id carries the member_id of the row being deleted.
                HttpUtils.getHttpMessage(Config.DELETE_FAMILY_PARENT + "member_id=" + SPUtil.getMemberId(mContext) + "&child_id=" + babySelected.getChild_id() + "&parent_id=" + dataBean.getMember_id(), CommonBean.class, new RequestCallBack<CommonBean>() {
                    @Override
                    public void requestSuccess(CommonBean bean) {
                        if (bean.getStatus() == 200) {
                            showToast("删除成功");
                            getFamilyList();
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String message, int code) {
                        showToast(message);
                    }
                });
                dialog.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 家庭成员：头像、昵称、角色、手机号和删除
     */
    class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.FamilyViewHolder> {
        private List<FamilyListBean.DataBean> mData;
        private Context mContext;

        FamilyAdapter(List<FamilyListBean.DataBean> data, Context context) {
            this.mData = data;
            this.mContext = context;
        }

        @NonNull
        @Override
        public FamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FamilyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_family_member, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FamilyViewHolder holder, int position) {
            // dataBean is final so the click listener created below captures this row's item.
            final FamilyListBean.DataBean dataBean = mData.get(position);
            Glide.with(mContext).load(dataBean.getMember_head()).into(holder.memberHead);
            holder.memberNick.setText(dataBean.getMember_nick());
            holder.parentRoleName.setText(dataBean.getParent_role_name());
            holder.memberMobile.setText(dataBean.getMember_mobile());
            // 自己不能删除自己
            holder.btnDelete.setVisibility(SPUtil.getMemberId(mContext).equals(dataBean.getMember_id()) ? View.GONE : View.VISIBLE);
            // A new listener is set on every bind, so a recycled holder deletes the row it now
            // shows, not the one it showed before.
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMember(dataBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class FamilyViewHolder extends RecyclerView.ViewHolder {
            CircleImageView memberHead;
            TextView memberNick;
            TextView parentRoleName;
            TextView memberMobile;
            TextView btnDelete;

            FamilyViewHolder(@NonNull View itemView) {
                super(itemView);
                memberHead = itemView.findViewById(R.id.member_head);
                memberNick = itemView.findViewById(R.id.member_nick);
                parentRoleName = itemView.findViewById(R.id.parent_role_name);
                memberMobile = itemView.findViewById(R.id.member_mobile);
                btnDelete = itemView.findViewById(R.id.btn_delete);
            }
        }
    }
}
