/*
 * Lets the user pick one of the member's children and hands the choice back to the calling screen.
 * A load fetches the child list and then sends one class lookup per child. Only when the last
 * lookup replies, counted down in totalQingqiu, are the entries copied into mdata for the
 * ListView. Tapping a child with a bound institution, grade and class finishes with result code
 * 100; any other child only gets a toast.
 */
package com.evlefen.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.ChildClassListBean;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ChangeBabyActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    private MyAdapter adapter;
    /**
     * The adapter's backing list. It is filled in one step once every class lookup has replied.
     */
    private List<BabyListBean.DataBean> mdata = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_baby;
    }

    @Override
    public String getTitleText() {
        return "切换孩子";
    }


    @Override
    protected void createView() {
        showLoadingView();
        adapter = new MyAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BabyListBean.DataBean dataBean = mdata.get(position);
                // postChildClassList sets empty strings for a child without a class, so these
                // checks turn such children away.
                if("".equals(dataBean.getInstitution_id()) || "".equals(dataBean.getGrade_id()) || "".equals(dataBean.getClass_id())){
                    showToast("当前选中的孩子没有绑定机构");
                }else{
                    Intent data = new Intent();
                    data.putExtra("baby_selected", dataBean);
                    // The caller receives result code 100 with the bean as the extra
                    // "baby_selected". The bean must be Serializable or Parcelable to go into the
                    // Intent.
                    setResult(100, data);
                    finish();
                }
            }
        });
    }

    private BabyListBean babyListBean;

    @Override
    protected void createDate() {
        HttpUtils.getHttpMessage("https://api.example/tongban-api-2/child/getChildList?member_id=" + SPUtil.getMemberId(mContext), BabyListBean.class, new RequestCallBack<BabyListBean>() {
            @Override
            public void requestSuccess(BabyListBean bean) {
                if (bean.getStatus() == 200) {
                    // Emptied before the lookups start, so the final addAll does not append to
                    // children from an earlier load.
                    mdata.clear();
                    babyListBean = bean;
                    // With no children no lookup runs and nothing would count down, so the empty
                    // list is shown here directly.
                    if (babyListBean.getData() != null && babyListBean.getData().size() > 0) {
                        // Sets one outstanding reply per child. For example, two children set it
                        // to 2, and whichever reply arrives second publishes the list.
                        totalQingqiu = babyListBean.getData().size();
                        for (int i = 0; i < babyListBean.getData().size(); i++) {
                            // Index i travels with the request, so its reply updates the matching
                            // entry whatever order the replies arrive in.
                            postChildClassList(babyListBean.getData().get(i).getChild_id(), i);
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                        showContentView();
                    }
                } else {
                    showToast("获取孩子列表失败");
                }
            }

            @Override
            public void requestError(String message, int code) {
                showContentView();
                showToast("获取孩子列表失败");
            }
        });
    }

    /**
     * Replies still pending in the current load; each success or error reply takes one off.
     */
    int totalQingqiu = 0;

    /**
     * Does the same lookup as in BabyListActivity: the first class returned is copied into entry
     * i, and a child with none gets empty strings.
     */
    private void postChildClassList(String childid, final int i) {
        HttpUtils.getHttpMessage("https://api.example/tongban-api-2/class/getChildClassList?child_id=" + childid, ChildClassListBean.class, new RequestCallBack<ChildClassListBean>() {
            @Override
            public void requestSuccess(ChildClassListBean bean) {
                if (bean.getStatus() == 200) {
                    List<ChildClassListBean.DataBean> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        ChildClassListBean.DataBean dataBean = data.get(0);
                        BabyListBean.DataBean dataBean1 = babyListBean.getData().get(i);
                        // The "" + prefix turns each value into a String; a null value would
                        // become the text "null".
                        dataBean1.setInstitution_id("" + dataBean.getInstitution_id());
                        dataBean1.setGrade_id("" + dataBean.getGrade_id());
                        dataBean1.setInstitution_name("" + dataBean.getInstitution_name());
                        dataBean1.setClass_id("" + dataBean.getClass_id());
                        dataBean1.setClass_name("" + dataBean.getClass_name());
                    } else {
                        BabyListBean.DataBean dataBean = babyListBean.getData().get(i);
                        dataBean.setInstitution_id("");
                        dataBean.setGrade_id("");
                        dataBean.setInstitution_name("");
                        dataBean.setClass_id("");
                        dataBean.setClass_name("");
                    }

                } else {
                    showToast("孩子班级列表获取失败了");
                }
                // Every success reply counts down whatever its status, so a non-200 lookup still
                // lets the list appear.
                totalQingqiu--;
                if (totalQingqiu == 0) {
                    mdata.addAll(babyListBean.getData());
                    adapter.notifyDataSetChanged();
                    showContentView();
                }
            }

            @Override
            public void requestError(String message, int code) {
                // The count goes down on an error reply too, and the list is shown once it reaches
                // zero.
                totalQingqiu--;
                showToast("孩子班级列表获取失败");
                if (totalQingqiu == 0) {
                    mdata.addAll(babyListBean.getData());
                    adapter.notifyDataSetChanged();
                    showContentView();
                }
            }
        });
    }


    /**
     * Reads mdata directly, so each change to mdata must be followed by notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mdata.size();
        }

        @Override
        public Object getItem(int position) {
            return mdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            BabyListBean.DataBean bean = mdata.get(position);
            // A row is inflated only when no recycled view is offered. The holder is stored in the
            // view's tag, so a reused row skips the ButterKnife lookups.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_change_baby, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String child_head = bean.getChild_head();
            // The image is set only when the child has a non-empty head URL.
            if (!TextUtils.isEmpty(child_head)) {
                Uri uri = Uri.parse(child_head);
                viewHolder.head.setImageURI(uri);
            }
            viewHolder.name.setText(bean.getChild_name());
            viewHolder.className.setText(bean.getInstitution_name()+" | "+bean.getClass_name());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.head)
            SimpleDraweeView head;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.class_name)
            TextView className;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

}
