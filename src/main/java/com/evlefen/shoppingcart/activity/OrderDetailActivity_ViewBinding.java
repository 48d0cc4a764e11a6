/*
 * Binds the order-detail screen's views into fields of an OrderDetailActivity and wires nine
 * clickable containers to its single onViewClicked handler. The constructor looks up each view by
 * resource id under a root view and casts it to the field's declared type. For each clickable view
 * it also keeps the view in a field of this class and attaches a listener. unbind reverses that
 * work once: it drops the target, nulls every bound field, detaches each stored listener and then
 * lets the base binding clear its own fields. The constructor must run before any bound field is
 * read, and unbind may be called only once.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.shoppingcart.view.LinearLayoutForListView;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private OrderDetailActivity target;
    /**
     * These view fields keep each clickable view so unbind can still remove its listener after the
     * activity's own field has been nulled.
     */
    private View btnCancel1View;
    private View btnBuyAgain1View;
    private View btnToPay1View;
    private View btnCancel2View;
    private View btnBuyAgain2View;
    private View btnToPay2View;
    private View queRenShouHuo1View;
    private View queRenShouHuo2View;
    private View fuzhiView;

    /**
     * Activity form: it binds against the window's decor view, so every id is searched across the
     * whole window content.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        // The base binding runs first so its inherited fields are in place before the lookups
        // below. Any lookup that fails throws, which leaves the binding only partly done.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted description names the field in that error.
        target.shopTotalPrice = Utils.findRequiredViewAsType(source, R.id.shop_total_price, "field 'shopTotalPrice'", TextView.class);
        target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
        target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        target.llWaitReceive = Utils.findRequiredViewAsType(source, R.id.ll_wait_receive, "field 'llWaitReceive'", LinearLayout.class);
        // Reused for each clickable view: it holds the raw lookup result long enough to cast it,
        // remember it and attach the listener.
        View view;
        // Clickable views are found and cast in two steps so the same View object can be stored
        // here and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel_1, "field 'btnCancel1' and method 'onViewClicked'");
        target.btnCancel1 = Utils.castView(view, R.id.btn_cancel_1, "field 'btnCancel1'", LinearLayout.class);
        btnCancel1View = view;
        // The debouncing listener ignores further clicks until the current one has been handled
        // and re-enabled on the main loop, so a fast double tap fires onViewClicked once. All nine
        // listeners call the same method, which must tell views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_again1, "field 'btnBuyAgain1' and method 'onViewClicked'");
        target.btnBuyAgain1 = Utils.castView(view, R.id.btn_buy_again1, "field 'btnBuyAgain1'", LinearLayout.class);
        btnBuyAgain1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_pay1, "field 'btnToPay1' and method 'onViewClicked'");
        target.btnToPay1 = Utils.castView(view, R.id.btn_to_pay1, "field 'btnToPay1'", LinearLayout.class);
        btnToPay1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nameAndPhone = Utils.findRequiredViewAsType(source, R.id.name_and_phone, "field 'nameAndPhone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // listGoods uses the project's own LinearLayoutForListView type; a layout that declares a
        // different class under this id fails the type check here.
        target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", LinearLayoutForListView.class);
        target.goodsOrderNo = Utils.findRequiredViewAsType(source, R.id.goods_order_no, "field 'goodsOrderNo'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
        target.goodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.goods_total_price, "field 'goodsTotalPrice'", TextView.class);
        target.shippedPrice = Utils.findRequiredViewAsType(source, R.id.shipped_price, "field 'shippedPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel_2, "field 'btnCancel2' and method 'onViewClicked'");
        target.btnCancel2 = Utils.castView(view, R.id.btn_cancel_2, "field 'btnCancel2'", LinearLayout.class);
        btnCancel2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_again2, "field 'btnBuyAgain2' and method 'onViewClicked'");
        target.btnBuyAgain2 = Utils.castView(view, R.id.btn_buy_again2, "field 'btnBuyAgain2'", LinearLayout.class);
        btnBuyAgain2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_pay2, "field 'btnToPay2' and method 'onViewClicked'");
        target.btnToPay2 = Utils.castView(view, R.id.btn_to_pay2, "field 'btnToPay2'", LinearLayout.class);
        btnToPay2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.querenshouhuo1, "field 'queRenShouHuo1' and method 'onViewClicked'");
        target.queRenShouHuo1 = Utils.castView(view, R.id.querenshouhuo1, "field 'queRenShouHuo1'", LinearLayout.class);
        queRenShouHuo1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.querenshouhuo2, "field 'queRenShouHuo2' and method 'onViewClicked'");
        target.queRenShouHuo2 = Utils.castView(view, R.id.querenshouhuo2, "field 'queRenShouHuo2'", LinearLayout.class);
        queRenShouHuo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // logisticsId is bound as a TextView only and gets no listener.
        target.logisticsId = Utils.findRequiredViewAsType(source, R.id.logistics_id, "field 'logisticsId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fuzhi, "field 'fuzhi' and method 'onViewClicked'");
        target.fuzhi = Utils.castView(view, R.id.fuzhi, "field 'fuzhi'", LinearLayout.class);
        fuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // kuaidiDanhao is a plain LinearLayout with no listener, unlike fuzhi just above it.
        target.kuaidiDanhao = Utils.findRequiredViewAsType(source, R.id.kuaidi_danhao, "field 'kuaidiDanhao'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A null target means unbind already ran; throwing here stops a second pass from calling
        // setOnClickListener on the view fields that were already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the remaining steps marks the binding as released even if a
            // later step throws.
            this.target = null;

            // Nulling the activity's fields drops its references into the view tree, so the views
            // are no longer reachable through the activity after unbinding.
            target.shopTotalPrice = null;
            target.llWaitPay = null;
            target.llFinish = null;
            target.llWaitReceive = null;
            target.btnCancel1 = null;
            target.btnBuyAgain1 = null;
            target.btnToPay1 = null;
            target.nameAndPhone = null;
            target.address = null;
            target.listGoods = null;
            target.goodsOrderNo = null;
            target.createTime = null;
            target.goodsTotalPrice = null;
            target.shippedPrice = null;
            target.btnCancel2 = null;
            target.btnBuyAgain2 = null;
            target.btnToPay2 = null;
            target.queRenShouHuo1=null;
            target.queRenShouHuo2=null;
            target.logisticsId=null;
            target.fuzhi=null;
            target.kuaidiDanhao=null;
            // Each listener is an anonymous class that captures target, so removing it stops the
            // views from keeping the activity reachable.
            btnCancel1View.setOnClickListener(null);
            btnCancel1View = null;
            btnBuyAgain1View.setOnClickListener(null);
            btnBuyAgain1View = null;
            btnToPay1View.setOnClickListener(null);
            btnToPay1View = null;
            btnCancel2View.setOnClickListener(null);
            btnCancel2View = null;
            btnBuyAgain2View.setOnClickListener(null);
            btnBuyAgain2View = null;
            btnToPay2View.setOnClickListener(null);
            btnToPay2View = null;
            queRenShouHuo1View.setOnClickListener(null);
            queRenShouHuo1View=null;
            queRenShouHuo2View.setOnClickListener(null);
            queRenShouHuo2View=null;
            fuzhiView.setOnClickListener(null);
            fuzhiView=null;
            // Base fields are cleared last, the reverse of the constructor, which bound them
            // first.
            super.unbind();
        }
    }
}
