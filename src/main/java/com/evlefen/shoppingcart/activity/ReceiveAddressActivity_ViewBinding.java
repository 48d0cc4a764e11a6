/*
 * Binds the address list and the create-address container of a ReceiveAddressActivity, and routes
 * clicks on the container to its onViewClicked. The constructor fills the fields and keeps the
 * clickable view here. unbind may run only once: it clears the fields, removes the listener and
 * then clears the base binding.
 */
package com.evlefen.shoppingcart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReceiveAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceiveAddressActivity target;
    private View llCreateNewAddressView;

    @UiThread
    public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target) {
        // Uses the window's decor view as the root for the id search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveAddressActivity_ViewBinding(final ReceiveAddressActivity target, View source) {
        super(target, source);

        this.target = target;

        target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'addressRecyclerView'", XRecyclerView.class);
        View view;
        // Looked up as a plain View first so the same object can be cast, kept for unbind and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.ll_create_new_address, "field 'llCreateNewAddress' and method 'onViewClicked'");
        target.llCreateNewAddress = Utils.castView(view, R.id.ll_create_new_address, "field 'llCreateNewAddress'", LinearLayout.class);
        llCreateNewAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveAddressActivity target = this.target;
        // A second unbind throws here instead of dereferencing the view field that was already
        // nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.addressRecyclerView = null;
            target.llCreateNewAddress = null;
            // Removing the listener releases the anonymous listener, which holds target.
            llCreateNewAddressView.setOnClickListener(null);
            llCreateNewAddressView = null;
            super.unbind();
        }
    }
}
