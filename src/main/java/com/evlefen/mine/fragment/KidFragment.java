/*
 * Shows one child's card. newInstance packs the head, name, class name and child id into the
 * fragment arguments. Once the view is inflated and bound, initView reads them back, fills the
 * head images and the two text views, and wires the side heads to post sticky EventBus events. It
 * then requests the member's VIP list and reveals the VIP badge if an entry for this child ends
 * later than now. The badge starts hidden, so a failed or non-200 reply leaves it hidden.
 */
package com.evlefen.mine.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.mine.bean.MemberVipListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.PublicStatic;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class KidFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.iv_left_head)
    SimpleDraweeView ivLeftHead;
    @BindView(R.id.iv_mid_head)
    SimpleDraweeView ivMidHead;
    @BindView(R.id.iv_right_head)
    SimpleDraweeView ivRightHead;
    @BindView(R.id.name)
    TextView tv_name;
    @BindView(R.id.class_name)
    TextView classNa;
    @BindView(R.id.vip)
    ImageView vipImage;
    /**
     * Argument keys shared by newInstance and initView. Changing a key in one place but not the
     * other makes the read return null.
     */
    private static final String headKEY = "head";
    private static final String nameKEY = "name";
    private static final String classNameKEY = "className";
    private static final String ChildIdKEY = "child_id";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kid, null);
        // Binding must happen before initView, which dereferences the bound fields; the returned
        // Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
    }

    public void setHead(String head, String name) {

    }

    protected void initView(View view) {
        // Requires arguments set through newInstance; a fragment built any other way has no Bundle
        // here.
        final String head = getArguments().getString(headKEY);
        final String name = getArguments().getString(nameKEY);
        final String className = getArguments().getString(classNameKEY);
        final String childId = getArguments().getString(ChildIdKEY);
        if (!TextUtils.isEmpty(head)) {
            ivLeftHead.setImageURI(Uri.parse(head));
            ivMidHead.setImageURI(Uri.parse(head));
            ivRightHead.setImageURI(Uri.parse(head));

        } else {
            // With no head image, only the middle view gets the default picture; the left and
            // right views keep whatever their layout gives them.
            ivMidHead.setImageResource(R.mipmap.pic_head_default);
        }

        tv_name.setText(name);
        classNa.setText(className);
        ivLeftHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted sticky, so a subscriber that registers after the tap still receives this
                // latest pagenet event; the right head posts the same event with right.
                EventBus.getDefault().postSticky(new MyEvent("pagenet", "left"));
            }
        });
        ivRightHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new MyEvent("pagenet", "right"));
            }
        });
        // Hidden first, so the badge appears only once the reply confirms a membership that has
        // not yet ended.
        vipImage.setVisibility(View.GONE);
        // The member id read from SPUtil goes into the query string, and the reply is mapped to
        // MemberVipListBean.
        HttpUtils.getHttpMessage("https://api.example/user/getMemberVipList?member_id=" + SPUtil.getMemberId(getActivity()), MemberVipListBean.class, new RequestCallBack<MemberVipListBean>() {
            @Override
            public void requestSuccess(MemberVipListBean result) {
                if (result.getStatus() == 200) {
                    List<MemberVipListBean.DataBean> data = result.getData();
                    // Every entry is checked and none stops the loop, so one matching entry is
                    // enough. For example, entries for another child are skipped, and an entry for
                    // childId whose vip_end is in the past leaves the badge hidden.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getChild_id().equals(childId) && !TextUtils.isEmpty(data.get(i).getVip_end())) {
                            // the badge is shown only while the end date is still ahead of now
                            if (PublicStatic.getTimeLong(data.get(i).getVip_end()) > System.currentTimeMillis()) {
                            vipImage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int flag) {

            }
        });

    }

    /**
     * 获取实例
     *
     * @param head
     * @param name
     */
    public static KidFragment newInstance(String head, String name, String className, String childId) {
        // Builds the fragment with its four strings in a Bundle, under the same keys that initView
        // reads.
        KidFragment kidFragment = new KidFragment();
        Bundle bundle = new Bundle();
        bundle.putString(headKEY, head);
        bundle.putString(nameKEY, name);
        bundle.putString(classNameKEY, className);
        bundle.putString(ChildIdKEY, childId);
        kidFragment.setArguments(bundle);
        return kidFragment;
    }
}
