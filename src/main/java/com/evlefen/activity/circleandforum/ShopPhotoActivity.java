/*
 * Shows an institution's photo album as a two-column grid and lets the user browse and save its
 * images. createView builds the adapter over the list field, then initData fetches the album for
 * the institution_id extra and refreshes the grid, the count label and the empty state. Tapping a
 * cell opens MNImageBrowser over every loaded file_path, starting at that position. A long press
 * there opens a list dialog whose first action asks for storage permission, captures the displayed
 * image and hands it to saveImageToGallery. Two tabs switch the highlight: ll_fengcai reloads and
 * shows the grid, while ll_yonghu shows only the empty state.
 */
package com.evlefen.activity.circleandforum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.ShopPhotoBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.widget.GlideImageEngine;
import com.evlefen.widget.ListFragmentDialog;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.maning.mndialoglibrary.MStatusDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShopPhotoActivity extends BaseActivity {

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    /**
     * Adapter first built over the empty list from createView; initData later passes the server
     * list in through refresh.
     */
    private BaseRecyclerAdapter<ShopPhotoBean.DataBean> adapter;
    /**
     * Replaced by the server's list on each successful load, so click handlers read it at click
     * time rather than keeping a copy.
     */
    private List<ShopPhotoBean.DataBean> list;
    private ImageEngine imageEngine;
    private String institution_id;
    /**
     * Browser settings read each time an image is opened, so changing these public fields affects
     * the next open.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopphoto;
    }

    @Override
    protected void createView() {
        imageEngine = new GlideImageEngine();
        institution_id = getIntent().getStringExtra("institution_id");
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<ShopPhotoBean.DataBean>(ShopPhotoActivity.this, list, R.layout.item_shopphoto) {
            @Override
            public void convert(BaseRecyclerHolder holder, ShopPhotoBean.DataBean item, int position) {
                holder.setImgByurl(R.id.iv_head, item.getFile_path());
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Rebuilt on every tap from the current list, so position indexes the same order
                // the grid shows, e.g. tapping the third cell opens on the third path.
                ArrayList<String> listImage = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listImage.add(list.get(i).getFile_path());
                }
                MNImageBrowser.with(ShopPhotoActivity.this)
                        //设置动画效果
                        .setTransformType(transformType)
                        //指示器样式
                        .setIndicatorType(indicatorType)
                        //当前位置
                        .setCurrentPosition(position)
                        //设置图片加载引擎
                        .setImageEngine(imageEngine)
                        //图片地址集合
                        .setImageList(listImage)
                        //屏幕方向
                        .setScreenOrientationType(screenOrientationType)
                        //点击回掉
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(FragmentActivity activity, final ImageView imageView, int position, String url) {
                            }
                        })
                        //长按回掉
                        .setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public void onLongClick(FragmentActivity activity, final ImageView imageView, int position, String url) {
                                // Long press in the browser is the only route into the save
                                // dialog.
                                showListDialog(activity,imageView);
                            }
                        })
                        //开启
                        .show(iv_show);
            }
        });

        // Two cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached so refresh has a RecyclerView to update.
        initData();
    }

    private void initData() {
        //机构相册
        HttpUtils.getHttpMessage("https://rest.server.example/tongban-api-2/album/getInsAlbumList?institution_id=" + institution_id, ShopPhotoBean.class, new RequestCallBack<ShopPhotoBean>() {
            @Override
            public void requestSuccess(ShopPhotoBean shopPhotoBean) {
                if (shopPhotoBean.getStatus() == 200 && shopPhotoBean.getData() != null) {
                    // Shows the item count in parentheses, e.g. 7 items gives "(7)".
                    tv_count.setText("(" + shopPhotoBean.getData().size() + ")");
                    list = shopPhotoBean.getData();
                    // An empty but valid response still clears the adapter through refresh, and
                    // shows the no-data layout.
                    if (shopPhotoBean.getData().size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        rel_nodata.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        rel_nodata.setVisibility(View.GONE);
                    }
                    adapter.refresh(list);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    rel_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void requestError(String errorMsg, int requestType) {
                // The error is toasted and logged; visibility and count stay as they were.
                showToast("网络请求错误");
                LogUtil.e("ningning",errorMsg);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.ll_fengcai, R.id.ll_yonghu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_fengcai:
                // Made visible before chageSel(1) reloads, so until the new response arrives the
                // grid shows the previous items; an empty response then hides it again.
                recyclerView.setVisibility(View.VISIBLE);
                rel_nodata.setVisibility(View.GONE);
                chageSel(1);
                break;
            case R.id.ll_yonghu:
                // This tab loads nothing and always shows the no-data layout.
                chageSel(2);
                recyclerView.setVisibility(View.GONE);
                rel_nodata.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 1 highlights the first tab, colours the count to match and refetches the album. 2 highlights
     * the second tab and greys the count. Any other value changes nothing.
     */
    private void chageSel(int i) {
        if (i == 1) {
            tv1.setTextColor(Color.parseColor("#728AFF"));
            iv1.setVisibility(View.VISIBLE);
            tv2.setTextColor(Color.parseColor("#D1D1D1"));
            iv2.setVisibility(View.GONE);
            tv_count.setTextColor(Color.parseColor("#728AFF"));
            initData();
        } else if (i == 2) {
            tv2.setTextColor(Color.parseColor("#728AFF"));
            iv2.setVisibility(View.VISIBLE);
            tv1.setTextColor(Color.parseColor("#D1D1D1"));
            iv1.setVisibility(View.GONE);
            tv_count.setTextColor(Color.parseColor("#D1D1D1"));
        }
    }

    private void showListDialog(final FragmentActivity activity, final ImageView imageView) {
        ListFragmentDialog listFragmentDialog = new ListFragmentDialog(new ListFragmentDialog.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // Only item index 1 starts a save; other indices do nothing here.
                if (i == 1) {
                    AndPermission.with(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // Builds the view's drawing cache so getDrawingCache returns
                                    // the image as currently displayed, at the view's size.
                                    imageView.buildDrawingCache(true);
                                    imageView.buildDrawingCache();
                                    Bitmap bmp=imageView.getDrawingCache();
                                    // This path reaches saveImageToGallery only as filePath, which
                                    // is used for the scan broadcast.
                                    String save = Environment.getExternalStorageDirectory() + "/test.png";
                                    ShopPhotoActivity.saveImageToGallery(ShopPhotoActivity.this,bmp,save,activity);
                                    // Disabling the cache releases it once the bitmap has been
                                    // written.
                                    imageView.setDrawingCacheEnabled(false);
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    MStatusDialog mStatusDialog = new MStatusDialog(activity);
                                    // A refused storage permission shows a failure status dialog
                                    // and nothing is written.
                                    mStatusDialog.show("权限获取失败", activity.getResources().getDrawable(R.drawable.icon_save_fail));
                                }
                            })
                            .start();
                }
            }
        });
        // Shown on the browser's activity, since the long press comes from there and not from this
        // screen.
        listFragmentDialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Writes bmp as a JPEG into a Boohee folder on external storage, named by the current
     * millisecond time, then shows a status dialog on activity. It then inserts that file into
     * MediaStore and broadcasts a media scan for filePath, not for the file just written.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, String filePath,FragmentActivity activity) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only this one folder level, and its result is not checked; a failed
            // create surfaces as FileNotFoundException below.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            MStatusDialog mStatusDialog = new MStatusDialog(activity);
            mStatusDialog.show("保存成功", activity.getResources().getDrawable(R.drawable.icon_save_success));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MStatusDialog mStatusDialog = new MStatusDialog(activity);
            mStatusDialog.show("保存失败", activity.getResources().getDrawable(R.drawable.icon_save_fail));
        } catch (IOException e) {
            e.printStackTrace();
            MStatusDialog mStatusDialog = new MStatusDialog(activity);
            mStatusDialog.show("保存失败", activity.getResources().getDrawable(R.drawable.icon_save_fail));
        }

        try {
            // Copies the file into the system image store under fileName. A file that was never
            // written makes this throw FileNotFoundException, which is only printed.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }

}
