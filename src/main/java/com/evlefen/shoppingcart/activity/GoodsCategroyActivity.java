/*
 * Shows a two-pane category screen. The left list holds the parent types passed in the intent, and
 * the right list holds the child categories loaded from the server. createView reads the intent
 * and wires both lists, then createDate fetches the children of the parent type at the incoming
 * position. Tapping a left item filters the loaded children by type name, and scrolling the right
 * list moves the left highlight to the index of the first visible row.
 */
package com.evlefen.shoppingcart.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.shoppingcart.adapter.HomeAdapter;
import com.evlefen.shoppingcart.adapter.MenuAdapter;
import com.evlefen.shoppingcart.bean.CategroyBean;
import com.evlefen.shoppingcart.bean.HomeTypeListBean;
import com.evlefen.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategroyActivity extends BaseActivity {

    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.lv_home)
    ListView lvHome;
    /**
     * Full downloaded list, kept apart from what the adapter shows, so each left tap can filter
     * from the complete set.
     */
    private List<CategroyBean.DataBean> homeData;
    private HomeAdapter homeAdapter;
    private HomeTypeListBean json;
    /**
     * Parent type id used in the request URL. createDate reads it, so it relies on createView
     * having set it first.
     */
    private int current_type_id;
    int position;
    @Override
    protected void createView() {
        // Requires a HomeTypeListBean under "categroy". position defaults to 0 and must be a valid
        // index into its data, or get throws.
        json = (HomeTypeListBean) getIntent().getSerializableExtra("categroy");
        position = getIntent().getIntExtra("position", 0);
        final List<HomeTypeListBean.DataBean> data = json.getData();
        current_type_id = data.get(position).getGoods_parent_type_id();
        final MenuAdapter menuAdapter = new MenuAdapter(this, data);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //改变背景
                menuAdapter.setSelectItem(position);
                GoodsCategroyActivity.this.position=position;
                // A tap only filters children that are already loaded. current_type_id changes,
                // but no new request is made here.
                menuAdapter.notifyDataSetInvalidated();
                current_type_id = data.get(position).getGoods_parent_type_id();
                //关联右边listview
                lvHome.setSelection(position);
                String goods_type_name = data.get(position).getGoods_type_name();
                List<CategroyBean.DataBean> list = new ArrayList();
                // The entry named "全部分类" shows every loaded child. Any other name keeps only
                // children whose goods_type_name equals it, so a name with no matches shows an
                // empty list. A fresh list is passed each time, which keeps homeData whole.
                if ("全部分类".equals(goods_type_name)) {
                    list.addAll(homeData);
                    homeAdapter.setData(list);
                } else {
                    for (CategroyBean.DataBean bean : homeData) {
                        if (goods_type_name.equals(bean.getGoods_type_name())) {
                            list.add(bean);
                        }
                    }
                    homeAdapter.setData(list);
                }

            }
        });
        menuAdapter.setSelectItem(position);
        //第二个listview
        homeData = new ArrayList<>();
        homeAdapter = new HomeAdapter(this);
        lvHome.setAdapter(homeAdapter);
        lvHome.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll callbacks are ignored while the list is idle, so the highlight moves only
                // during touch scrolling or a fling. It then moves to the left item at
                // firstVisibleItem.
                if (scrollState == SCROLL_STATE_IDLE){
                    return;
            }
                //改变背景
                menuAdapter.setSelectItem(firstVisibleItem);
                menuAdapter.notifyDataSetInvalidated();
            }
        });
    }

    @Override
    protected void createDate() {
        // Appends current_type_id as a query parameter; for example, id 3 gives
        // ?goods_parent_type_id=3.
        String url= "https://rest.shop-service.example/tongban-api-2/shop/getShopTypeParentList"+"?goods_parent_type_id="+current_type_id;
        HttpUtils.getHttpMessage(url, CategroyBean.class, new RequestCallBack<CategroyBean>() {
            @Override
            public void requestSuccess(CategroyBean result) {
                if (result.getStatus()==200){
                    // Replaces the list rather than appending, so a repeated load doesn't
                    // duplicate rows. homeData itself is handed to the adapter.
                    homeData.clear();
                    homeData.addAll(result.getData());
                    List<CategroyBean.DataBean> list=homeData;
                    homeAdapter.setData(list);
                    homeAdapter.notifyDataSetChanged();
                    // Scrolls the right list to the same index as the selected left item.
                    lvHome.setSelection(position);
                }else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void requestError(String errorMsg, int code) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_categroy;
    }

    @Override
    public String getTitleText() {
        return "商品分类";
    }

    @Override
    protected int getTitleRightImg() {
        return R.mipmap.search;
    }

    @Override
    protected void rightImgOnClick() {
        // The search icon in the title bar opens ShopSearchActivity.
        newActivity(ShopSearchActivity.class);
    }

}
