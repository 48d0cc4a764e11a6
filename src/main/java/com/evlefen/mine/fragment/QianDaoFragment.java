/*
 * Turns a guid string into a QR bitmap when the view is set up. When the code is tapped, it leaves
 * the bitmap in a static field and starts DaTu_chu.
 */
package com.evlefen.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evlefen.R;
import com.evlefen.base.BaseFragment;
import com.evlefen.mine.view.DaTu_chu;
import com.evlefen.mine.view.Global;
import com.evlefen.utils.ZXingUtils;

/**
 * Shows a QR code built from guid; guid is kept in the arguments too, so a page that the system
 * builds again through the no-arg constructor shows the same code.
 */
public class QianDaoFragment extends BaseFragment {

    @BindView(R.id.qr_code)
    ImageView qrCode;
    Unbinder unbinder;

    String guid;

    /**
     * The lint check against fragment constructors with parameters is suppressed here. The field
     * set here is overwritten from the arguments in initView anyway.
     */
    @SuppressLint("ValidFragment")
    public QianDaoFragment(String guid) {
        this.guid = guid;
        Bundle args = new Bundle();
        args.putString("guid", guid);
        setArguments(args);
    }

    public QianDaoFragment() {
    }

    @OnClick(R.id.qr_code)
    public void onViewClicked() {
    }

    @Override
    protected void initView(View view) {
        // guid is read back from the arguments, not from the field, so both constructor paths end
        // up with the same value as long as the arguments hold "guid".
        guid = getArguments().getString("guid");
        // The QR image is built at 192 by 192, as passed to ZXingUtils, once each time the view is
        // set up.
        Bitmap bitmap = ZXingUtils.createQRImage(guid, 192, 192);
        qrCode.setImageBitmap(bitmap);
        // qrCode is already bound here, and a View keeps a single click listener, so this replaces
        // the binder's listener and the empty onViewClicked no longer runs.
        qrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bitmap is placed in the static Global.bitmap before DaTu_chu starts, rather
                // than being put in the intent.
                Global.bitmap = bitmap;
                Intent intent = new Intent(context, DaTu_chu.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void fetchData() {
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_qiandao;
    }

}
