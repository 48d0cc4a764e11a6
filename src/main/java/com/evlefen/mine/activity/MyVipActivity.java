/*
 * Shows the membership state of the selected child: the child's head, name and class; a horizontal
 * list of the account's children with their expiry times; the current child's expiry with matching
 * join or renew labels; the family members who share the membership; and the product description
 * and benefits. createView attaches three adapters over three lists owned by the activity.
 * createDate then fires three independent GET requests, and each one refills its own list and
 * notifies its adapter. babySelected is the shared state they all read: picking another child
 * reruns showBaby, showVipEnd and getFamilyList, and returning from another screen reloads the VIP
 * and family lists.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.activity.BookVipActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.VipBean;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.mine.bean.FamilyListBean;
import com.evlefen.mine.bean.MemberVipListBean;
import com.evlefen.mine.view.HorizontalListView;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.view.LinearLayoutForListView;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.PublicStatic;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.StatusBarUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员：当前孩子（extra "baby_selected"）的头像、名字和班级，会员名下各孩子的会员（到期时间），
 * 当前孩子的到期时间，共享会员的家庭成员，会员介绍和权益；可切换孩子、添加家庭成员、开通或续费会员
 */
public class MyVipActivity extends BaseActivity {

    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.head)
    SimpleDraweeView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.in_class)
    TextView inClass;
    @BindView(R.id.rl_transfer)
    RelativeLayout rlTransfer;
    @BindView(R.id.huiyuan_jieshao)
    TextView huiyuanJieshao;
    @BindView(R.id.ll_add_member)
    LinearLayout llAddMember;
    @BindView(R.id.member)
    LinearLayoutForListView member;
    @BindView(R.id.quanyi)
    LinearLayoutForListView quanyi;
    @BindView(R.id.btn_commit)
    LinearLayout btnCommit;
    @BindView(R.id.vip_list)
    HorizontalListView vipList;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.vip_end)
    TextView vipEnd;
    @BindView(R.id.kaitong_vip)
    TextView kaitongVip;
    @BindView(R.id.kaitong_vip2)
    TextView kaitongVip2;

    /**
     * May be null. showBaby, showVipEnd, getFamilyList and the VIP row selection each handle a
     * null child.
     */
    private BabyListBean.DataBean babySelected;
    /**
     * One entry per child in the account, each holding a child id and an expiry string. It is
     * filled only by getVipList.
     */
    private List<MemberVipListBean.DataBean> vipData = new ArrayList<>();
    private List<FamilyListBean.DataBean> memberData = new ArrayList<>();
    private List<VipBean.DataBean.OnlineCourseProductWelfareBean> quanyiData = new ArrayList<>();
    private VipListAdapter vipListAdapter;
    private MemberAdapter memberAdapter;
    private QuanYiAdapter quanYiAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected void createView() {
        //状态栏占位view
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The placeholder's height is set at runtime to the status bar height. The cast above
        // requires the placeholder to sit inside a LinearLayout.
        layoutParams.height = StatusBarUtils.getStatusBar(this);
        fillStatusBarView.setLayoutParams(layoutParams);

        babySelected = (BabyListBean.DataBean) getIntent().getSerializableExtra("baby_selected");
        vipListAdapter = new VipListAdapter();
        vipList.setAdapter(vipListAdapter);
        memberAdapter = new MemberAdapter();
        member.setAdapter(memberAdapter);
        quanYiAdapter = new QuanYiAdapter();
        quanyi.setAdapter(quanYiAdapter);
        // The child header is filled from the intent right away, before any network reply arrives.
        showBaby();
    }

    @Override
    protected void createDate() {
        // The three requests do not depend on each other, and their replies can arrive in any
        // order. The expiry label waits only for the VIP list.
        getVipList();
        getFamilyList();
        getQuanYi();
    }

    /**
     * 孩子的头像、名字和机构班级
     */
    private void showBaby() {
        if (babySelected == null) {
            // Without a child, the member's stored nickname is shown and the class line is
            // cleared; the head image is left unchanged.
            name.setText(SPUtil.get(mContext, SPUtil.MEMBER_NICK, "").toString());
            inClass.setText("");
            return;
        }
        head.setImageURI(babySelected.getChild_head());
        name.setText(babySelected.getChild_name());
        // The institution and class names are joined with no separator, and empty parts are
        // dropped. For example, institution A and class B show as AB, and a class alone shows as
        // B.
        inClass.setText((TextUtils.isEmpty(babySelected.getInstitution_name()) ? "" : babySelected.getInstitution_name())
                + (TextUtils.isEmpty(babySelected.getClass_name()) ? "" : babySelected.getClass_name()));
    }

    /**
     * 会员名下各孩子的会员，当前孩子的到期时间
     */
    private void getVipList() {
        // The member id is appended directly to GETMEMBERVIPLIST.
        HttpUtils.getHttpMessage(Config.GETMEMBERVIPLIST + SPUtil.getMemberId(mContext), MemberVipListBean.class, new RequestCallBack<MemberVipListBean>() {
            @Override
            public void requestSuccess(MemberVipListBean bean) {
                if (bean.getStatus() == 200) {
                    // The list is cleared before adding, so repeated calls from onRestart do not
                    // duplicate rows. A null data array leaves the list empty.
                    vipData.clear();
                    if (bean.getData() != null) {
                        vipData.addAll(bean.getData());
                    }
                    vipListAdapter.notifyDataSetChanged();
                    // The expiry label is computed from vipData, so it has to run after the list
                    // has been refilled.
                    showVipEnd();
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
     * 当前孩子的会员未到期时显示到期时间和“续费”，否则显示未开通和“开通”
     */
    private void showVipEnd() {
        // Every entry is scanned, so if the same child id appears twice, the last match wins. With
        // no child or no match, end stays empty, which isVip treats as not a member.
        String end = "";
        if (babySelected != null) {
            for (MemberVipListBean.DataBean dataBean : vipData) {
                if (babySelected.getChild_id() != null && babySelected.getChild_id().equals(dataBean.getChild_id())) {
                    end = dataBean.getVip_end();
                }
            }
        }
        // One check drives all three labels, so an expired date shows the same not-a-member text
        // as a child who never joined.
        if (isVip(end)) {
            vipEnd.setText("会员到期时间：" + end);
            kaitongVip.setText("您已是会员");
            kaitongVip2.setText("立即续费");
        } else {
            vipEnd.setText("暂未开通会员");
            kaitongVip.setText("您还不是会员");
            kaitongVip2.setText("立即开通");
        }
    }

    /**
     * Returns true only for a non-empty date that PublicStatic.getTimeLong converts to a time
     * later than now. The per-child rows use the same test.
     */
    private static boolean isVip(String vipEnd) {
        return !TextUtils.isEmpty(vipEnd) && PublicStatic.getTimeLong(vipEnd) > System.currentTimeMillis();
    }

    /**
     * 共享会员的家庭成员
     */
    private void getFamilyList() {
        // With no child, or a child with an empty id, the whole family section is hidden and no
        // request is sent.
        if (babySelected == null || TextUtils.isEmpty(babySelected.getChild_id())) {
            llMember.setVisibility(View.GONE);
            return;
        }
        // The section is shown again here because a previous child may have hidden it.
        llMember.setVisibility(View.VISIBLE);
        HttpUtils.getHttpMessage(Config.GET_FAMILY_LIST + "member_id=" + SPUtil.getMemberId(mContext) + "&child_id=" + babySelected.getChild_id(), FamilyListBean.class, new RequestCallBack<FamilyListBean>() {
            @Override
            public void requestSuccess(FamilyListBean bean) {
                if (bean.getStatus() == 200) {
                    // The list is cleared before adding, so reloads replace rather than append. A
                    // null data array leaves the list empty.
                    memberData.clear();
                    if (bean.getData() != null) {
                        memberData.addAll(bean.getData());
                    }
                    memberAdapter.notifyDataSetChanged();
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
     * 会员介绍和权益：取会员产品列表的第一个产品
     */
    private void getQuanYi() {
        // Only member_id is sent. An empty list, a null data field or a non-200 status leaves the
        // description and benefits unchanged, and network errors are ignored silently.
        HttpUtils.getHttpMessage(Config.TAOCANLIST + "?member_id=" + SPUtil.getMemberId(mContext), VipBean.class, new RequestCallBack<VipBean>() {
            @Override
            public void requestSuccess(VipBean bean) {
                if (bean.getStatus() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                    VipBean.DataBean product = bean.getData().get(0);
                    huiyuanJieshao.setText(product.getOnline_course_product_desc());
                    quanyiData.clear();
                    // A product with no benefit list shows an empty benefits section.
                    if (product.getOnline_course_product_welfare() != null) {
                        quanyiData.addAll(product.getOnline_course_product_welfare());
                    }
                    quanYiAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestError(String message, int code) {
            }
        });
    }

    /**
     * One handler covers the four clickable views listed in the annotation.
     */
    @OnClick({R.id.rl_back, R.id.rl_transfer, R.id.ll_add_member, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            //切换孩子
            case R.id.rl_transfer:
                // Request code 1000 is the one matched in onActivityResult.
                startActivityForResult(new Intent(this, ChangeBabyActivity.class), 1000);
                break;
            //添加家庭成员
            case R.id.ll_add_member:
                Intent intent = new Intent(this, AddNewMemberActivity.class);
                // Passes the current child to the next screen, which may receive null.
                intent.putExtra("baby_selected", babySelected);
                newActivity(intent);
                break;
            //开通会员
            case R.id.btn_commit:
                newActivity(BookVipActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 切换孩子返回 100 和新选的孩子
        if (requestCode == 1000 && resultCode == 100 && data != null) {
            // Only result code 100 together with data replaces the child, so backing out of the
            // picker keeps the old one. showVipEnd reuses the already loaded vipData, and
            // getFamilyList fetches again for the new child.
            babySelected = (BabyListBean.DataBean) data.getSerializableExtra("baby_selected");
            showBaby();
            showVipEnd();
            getFamilyList();
        }
    }

    @Override
    protected void onRestart() {
        // onRestart runs when the activity returns from being stopped. The VIP and family lists
        // are reloaded, but the benefits section is not.
        super.onRestart();
        // 从开通会员、家庭成员页回来时刷新
        getVipList();
        getFamilyList();
    }

    /**
     * 各孩子的会员：到期时间，未开通或已过期显示“未开通”
     */
    class VipListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return vipData.size();
        }

        @Override
        public Object getItem(int position) {
            return vipData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so no state
            // carries over from another row.
            View view = View.inflate(mContext, R.layout.item_my_vip, null);
            TextView itemVipEnd = view.findViewById(R.id.item_vip_end);
            MemberVipListBean.DataBean dataBean = vipData.get(position);
            // A future end date shows "到期 " followed by the stored date string; an empty or past
            // date shows "未开通".
            itemVipEnd.setText(isVip(dataBean.getVip_end()) ? "到期 " + dataBean.getVip_end() : "未开通");
            // 当前孩子的一项选中
            view.setSelected(babySelected != null && babySelected.getChild_id() != null && babySelected.getChild_id().equals(dataBean.getChild_id()));
            return view;
        }
    }

    /**
     * 家庭成员：头像、昵称、角色
     */
    class MemberAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return memberData.size();
        }

        @Override
        public Object getItem(int position) {
            return memberData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call; convertView is ignored.
            View view = View.inflate(mContext, R.layout.item_vip_member, null);
            SimpleDraweeView memberHead = view.findViewById(R.id.member_head);
            TextView memberNick = view.findViewById(R.id.member_nick);
            TextView memberRole = view.findViewById(R.id.member_role);
            FamilyListBean.DataBean dataBean = memberData.get(position);
            // The head, nickname and role name come straight from the family member entry.
            memberHead.setImageURI(dataBean.getMember_head());
            memberNick.setText(dataBean.getMember_nick());
            memberRole.setText(dataBean.getParent_role_name());
            return view;
        }
    }

    /**
     * 会员权益：图标、名称、说明
     */
    class QuanYiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return quanyiData.size();
        }

        @Override
        public Object getItem(int position) {
            return quanyiData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call; convertView is ignored.
            View view = View.inflate(mContext, R.layout.item_quanyi, null);
            SimpleDraweeView icon = view.findViewById(R.id.quanyi_icon);
            TextView quanyiName = view.findViewById(R.id.quanyi_name);
            TextView quanyiInfo = view.findViewById(R.id.quanyi_info);
            VipBean.DataBean.OnlineCourseProductWelfareBean dataBean = quanyiData.get(position);
            // file_path is passed to the drawee view as the icon's URI string.
            icon.setImageURI(dataBean.getFile_path());
            quanyiName.setText(dataBean.getOnline_course_product_welfare_name());
            quanyiInfo.setText(dataBean.getOnline_course_product_welfare_info());
            return view;
        }
    }
}
