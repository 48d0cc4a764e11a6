/*
 * A RecyclerView holder that caches an item's child views by id and offers chainable setters that
 * bind text, colors, visibility, click listeners, nested lists and Glide-loaded images into one
 * item layout. Every setter resolves its widget through getView, so only the first lookup of an id
 * calls findViewById and later lookups read the SparseArray. Every setter returns this, so calls
 * can be chained in one expression. The nine-image grid and the single-image setter open a
 * full-screen image browser on tap. A long press in that browser leads to showListDialog and then
 * saveImageToGallery, which writes a JPEG into a global folder and registers it with the media
 * store. Those two image paths create imageEngine in their own setter before any tap can happen,
 * and they read the three public browser-config fields at tap time.
 */
package com.evlefen.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evlefen.R;
import com.evlefen.activity.circleandforum.InsPinglunListener;
import com.evlefen.activity.circleandforum.PinglunListener;
import com.evlefen.adapter.CircleCommonAdapter;
import com.evlefen.adapter.InsCommonAdapter;
import com.evlefen.adapter.OrgCommonAdapter;
import com.evlefen.bean.CircleBean;
import com.evlefen.bean.InsCommentBean;
import com.evlefen.bean.OrgCommentBean;
import com.evlefen.mine.view.Global;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.widget.EmojiPanelView;
import com.evlefen.widget.GlideImageEngine;
import com.evlefen.widget.ListFragmentDialog;
import com.evlefen.widget.MyGridView;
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

/**
 * Instances come only from getRecyclerHolder, because the constructor is private. The context
 * passed there is reused by every Glide load, inflation and adapter this holder creates.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * A Glide-backed engine for the image browser. It is assigned only in setAdapter_duotu and
     * setImgByurl_circle_dantu, so a browser opened from this holder uses the engine set by
     * whichever of those ran last.
     */
    private ImageEngine imageEngine;
    private Context context;
    /**
     * A cache from view id to child view. It lives as long as the holder, and the holder is reused
     * across bindings, so repeated binds reach the same child objects without searching the tree
     * again.
     */
    private SparseArray<View> views;
    private PinglunListener pinglunListener;
    private EmojiPanelView emojiPanelView;
    MyGridView gvImages;
    private TextView tv_xuan;
    private TextView tv_yiwancheng;
    private TextView tv_lijipingjia;
    private TextView tv_chakanwuliu;
    private TextView tv_zhuangtai;
    private LinearLayout lin_xuan;
    private LinearLayout lin_wei;
    private RelativeLayout rel_bottom;
    private RelativeLayout rel_wei;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView_baby;
    private TextView tv_tixingfahuo;
    private TextView tv_yizhifu;
    private TextView tv_querenshouhuo;
    private TextView tv_quxiaodingdan;
    private TextView tv_lijifukuan;

    /**
     * The SparseArray starts with capacity 8 and grows as more ids are looked up.
     */
    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>(8);
    }

    public static BaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId) {
        // A null from findViewById is stored as well. Because the stored value is null, the next
        // call for that id searches the tree again.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. If an id belongs to a different widget type, the
        // ClassCastException appears at the caller's assignment, not here.
        return (T) view;
    }


    /**
     * 设置TextView的文本
     *
     * @param viewId
     * @param text
     * @return
     */
    public BaseRecyclerHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseRecyclerHolder setEmo(EmojiPanelView emojiPanelView) {
        this.emojiPanelView = emojiPanelView;
        return this;
    }

    /**
     * Call this before setAdapter_pinglun, because that method reads the field when it builds the
     * adapter. A listener set later does not reach an adapter that already exists.
     */
    public BaseRecyclerHolder setPinglunListener(PinglunListener pinglunListener) {
        this.pinglunListener = pinglunListener;
        return this;
    }

    public BaseRecyclerHolder setAdapter_pinglun(int viewId, List<CircleBean.DataBean.CommentListBean> list, int circleid, int role) {
        RecyclerView recyclerView = getView(viewId);
        // The anonymous layout manager turns off vertical scrolling, so the nested comment list
        // does not scroll on its own inside the outer list. Each call installs a new layout
        // manager and adapter, replacing those from a previous bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        recyclerView.setAdapter(new CircleCommonAdapter(context, list, pinglunListener, circleid, role));
        return this;
    }

    //设置评论adapter
    public BaseRecyclerHolder setAdapter_pinglun_ins(int viewId, List<InsCommentBean.DataBean.ReplyListBean> list,
                                                     int insId, int role, InsPinglunListener insPinglunListener, Boolean b) {
        // Same setup as setAdapter_pinglun, except that the listener and the boolean flag come in
        // as arguments instead of from the holder's field.
        RecyclerView recyclerView = getView(viewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        recyclerView.setAdapter(new InsCommonAdapter(context, list, insPinglunListener, insId, role, b));
        return this;
    }

    //机构评论
    public BaseRecyclerHolder setAdapter_pinglun_org(int viewId, List<OrgCommentBean.DataBean.ReplyListBean> list,
                                                     int insId, int role, InsPinglunListener insPinglunListener, Boolean b) {
        // Same pattern as the institution variant, but backed by OrgCommonAdapter and its reply
        // beans.
        RecyclerView recyclerView = getView(viewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        recyclerView.setAdapter(new OrgCommonAdapter(context, list, insPinglunListener, insId, role, b));
        return this;
    }


    /**
     * 多图gridview设置adapter
     *
     * @param viewId
     * @param list
     * @return
     */
    public BaseRecyclerHolder setAdapter_duotu(int viewId, ArrayList<String> list) {
        // A new engine is created on every bind. The grid adapter reads it through the holder at
        // tap time.
        imageEngine = new GlideImageEngine();
        gvImages = getView(viewId);
        // A new adapter is built on each call. It shows at most nine cells, but it keeps a
        // reference to the whole list.
        NineGrid2Adapter ninegrid2adapter = new NineGrid2Adapter(list);
        gvImages.setAdapter(ninegrid2adapter);
        return this;
    }


    /**
     * 流式布局
     *
     * @param viewId
     * @param list
     * @return
     */
    public BaseRecyclerHolder setFlow(int viewId, List<String> list) {
        FlowLayout tagFlow = getView(viewId);
        // All tags share this one LayoutParams object, with margins in pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //也可以是px，但是不能是dp
        layoutParams.setMargins(10, 5, 10, 5);
        if (tagFlow != null) {
            // Clearing the old tags first keeps a recycled holder from adding a second copy of the
            // previous item's tags.
            tagFlow.removeAllViews();
        }
        // For example, the list ["A","B"] adds two single-line white tags at text size 6, each on
        // the item_org background.
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setPadding(10, 3, 10, 3);
            textView.setText(list.get(i));
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setTextSize(6);
            textView.setSingleLine();
            textView.setBackgroundResource(R.drawable.item_org);
            textView.setLayoutParams(layoutParams);
            tagFlow.addView(textView, layoutParams);
        }
        return this;
    }

    /**
     * Lays out plain grey text pieces instead of styled tags, with no margins. For example,
     * ["A","B","C"] yields "A 丨 ", "B 丨 " and "C".
     */
    public BaseRecyclerHolder setFlow2(int viewId, List<String> list) {
        FlowLayout tagFlow = getView(viewId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (tagFlow != null) {
            tagFlow.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            // 最后一项不加分隔符
            if (i == list.size() - 1) {
                textView.setText(list.get(i));
            } else {
                textView.setText(list.get(i) + " 丨 ");
            }
            textView.setTextColor(Color.parseColor("#616161"));
            textView.setTextSize(12);
            textView.setSingleLine();
            textView.setLayoutParams(layoutParams);
            tagFlow.addView(textView, layoutParams);
        }
        return this;
    }

    /**
     * 加载头像（圆角圆形）
     *
     * @param viewId
     * @param url
     * @return
     */
    public BaseRecyclerHolder setHeadIv(int viewId, String url) {
        CircleImageView iv = getView(viewId);

        // Glide shows the default head image while loading, when the load fails (error), and when
        // url is null (fallback).
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(1))
                .placeholder(R.mipmap.pic_circle_default_head)
                .error(R.mipmap.pic_circle_default_head)
                .fallback(R.mipmap.pic_circle_default_head);
        Glide.with(context).load(url).apply(options).into(iv);
        return this;
    }


    /**
     * 加载头像 非圆角
     *
     * @param viewId
     * @param url
     * @return
     */
    public BaseRecyclerHolder setNoRoud(int viewId, String url) {
        // Uses the same request options as setHeadIv, but loads into a plain ImageView.
        ImageView iv = getView(viewId);

        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(1))
                .placeholder(R.mipmap.pic_circle_default_head)
                .error(R.mipmap.pic_circle_default_head)
                .fallback(R.mipmap.pic_circle_default_head);
        Glide.with(context).load(url).apply(options).into(iv);
        return this;
    }

    public BaseRecyclerHolder setVideoClick(int viewId, String url, Activity context) {
        ImageView iv = getView(viewId);
        return this;
    }


    public BaseRecyclerHolder setImgByurl(int viewId, String url) {
        ImageView iv = getView(viewId);
        // The image is drawn with corners rounded to a radius of 10 pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(url).apply(options).into(iv);
        return this;
    }

    public BaseRecyclerHolder setImgByurl_circle_dantu(int viewId, String url) {
        // Loads the image without a transform, then wires a tap on it to a one-image full-screen
        // browser.
        imageEngine = new GlideImageEngine();
        ImageView iv = getView(viewId);
        // The item layout must contain R.id.iv_prew. That view is passed to show() as the view the
        // browser opens from.
        ImageView iv_prew = getView(R.id.iv_prew);
        Glide.with(context).load(url).into(iv);

        //----------全屏预览图片------------
        ArrayList<String> imageList_dantu = new ArrayList<>();
        // A one-element list, so the browser opens at position 0 and has nothing to page to.
        imageList_dantu.add(url);
        iv.setOnClickListener(new View.OnClickListener() {
            // transformType, indicatorType and screenOrientationType are read when the tap
            // happens. Changing those public fields after binding therefore affects the next tap.
            @Override
            public void onClick(View v) {
                //单张图片大图加载
                MNImageBrowser.with(context)
                        .setTransformType(transformType)
                        .setIndicatorType(indicatorType)
                        .setCurrentPosition(0)
                        .setImageEngine(imageEngine)
                        .setImageList(imageList_dantu)
                        .setScreenOrientationType(screenOrientationType)
                        .setOnClickListener(new OnClickListener() {
                            // A single tap inside the browser does nothing.
                            @Override
                            public void onClick(FragmentActivity activity, ImageView imageView, int position, String imageUrl) {

                            }
                        })
                        .setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public void onLongClick(FragmentActivity activity, ImageView imageView, int position, String imageUrl) {
                                // A long press inside the browser opens the save dialog for the
                                // image currently shown.
                                showListDialog(activity, imageView);
                            }
                        })
                        .show(iv_prew);
            }
        });
        return this;
    }

    //--单独加载圆角图片--
    public BaseRecyclerHolder setImgByurl2(int viewId, String url) {
        ImageView iv = getView(viewId);
        // Same as setImgByurl, but with a corner radius of 20 pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(url).apply(options).into(iv);
        return this;
    }


    //--待收货点击事件--
    public BaseRecyclerHolder shouhuoClick(int viewId, View.OnClickListener listener) {
        // The id must belong to a TextView because of the cast. setClickListenner accepts any
        // view.
        TextView v = getView(viewId);
        v.setOnClickListener(listener);
        return this;
    }

    public BaseRecyclerHolder setGone(int viewId) {
        View view = getView(viewId);
        // GONE removes the view from layout, so neighbors take its space. setinVisiable uses
        // INVISIBLE, which hides the view but keeps its space.
        view.setVisibility(View.GONE);
        return this;
    }

    public BaseRecyclerHolder setinVisiable(int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.INVISIBLE);
        return this;
    }

    public BaseRecyclerHolder setVisiable(int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseRecyclerHolder setClickListenner(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    //--设置颜色--
    public BaseRecyclerHolder setColor(int viewId, String color) {
        TextView tv = getView(viewId);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example a missing '#'.
        tv.setTextColor(Color.parseColor(color));
        return this;
    }


    /**
     * Behaves the same as setVisiable.
     */
    public BaseRecyclerHolder setVisivale(int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseRecyclerHolder setRating(int viewId, float rating) {
        RatingBar rb = getView(viewId);
        rb.setRating(rating);
        return this;
    }

    public BaseRecyclerHolder setImgGone(int viewId, Boolean gone) {
        ImageView tv = getView(viewId);
        // True makes the image VISIBLE and false makes it GONE. A null argument throws
        // NullPointerException when it is unboxed for the comparison.
        if(gone ==true){
            tv.setVisibility(View.VISIBLE);
        }else{
            tv.setVisibility(View.GONE);
        }
        return this;
    }

    //--控件图片的点击事件
    public BaseRecyclerHolder ColImgClick(int viewId, View.OnClickListener listener) {
        ImageView iv = getView(viewId);
        iv.setOnClickListener(listener);

        return this;
    }

    //--通过file加载图片
    public BaseRecyclerHolder LoadImgByFile(Context context, int viewId, File file) {
        // Uses the context passed in rather than the holder's context for this Glide request.
        ImageView tv = getView(viewId);
        Glide.with(context).load(file).into(tv);
        return this;
    }


    //--设置文本并设为红色
    public BaseRecyclerHolder setTextExpress(int viewId, String value) {
        TextView tv = getView(viewId);
        tv.setTextColor(Color.parseColor("#cb3340"));
        tv.setText(value);
        return this;
    }


    //--根据状态设置颜色--

    public BaseRecyclerHolder setViewProgressColor(int viewId, int value) {
        TextView tv = getView(viewId);
        // A value of 1 selects the first color. Any other value, such as 0 or 2, selects the
        // second.
        if (value == 1) {
            tv.setTextColor(Color.parseColor("#cb3340"));
        } else {
            tv.setTextColor(Color.parseColor("#909090"));
        }
        return this;
    }

    //--设置textview颜色--
    public BaseRecyclerHolder setTextColor_oil(int viewId, String value) {

        TextView tv = getView(viewId);
        int color = Color.parseColor(value);
        tv.setTextColor(color);
        return this;
    }


    //----------任务设置view----------
    public BaseRecyclerHolder setTask(int viewId) {
        // Applies white text and the task_yiwancheng background together. Nothing here restores
        // the previous look on a later bind.
        TextView view = getView(viewId);
        view.setTextColor(Color.parseColor("#FFFFFF"));
        view.setBackgroundResource(R.drawable.task_yiwancheng);
        return this;
    }

    public BaseRecyclerHolder setImageResource(int viewId, int imageid) {

        ImageView imagView = getView(viewId);
        imagView.setImageResource(imageid);
        return this;

    }

    //切换view
    public BaseRecyclerHolder setMessageState(int viewId_cat, int viewId_dog, int text) {
        LinearLayout linearLayout1 = getView(viewId_cat);
        LinearLayout linearLayout2 = getView(viewId_dog);

        // Both layouts are hidden first, so a recycled holder never shows both. Then 1 shows the
        // first layout, 2 shows the second, and any other value leaves both hidden.
        linearLayout1.setVisibility(View.GONE);
        linearLayout2.setVisibility(View.GONE);
        if (text == 1) {
            linearLayout1.setVisibility(View.VISIBLE);
        } else if (text == 2) {
            linearLayout2.setVisibility(View.VISIBLE);
        }
        return this;
    }


    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView iv = getView(viewId);
        iv.setImageBitmap(bitmap);
        return this;
    }


    /**
     * gridview的adapter
     */
    private class NineGrid2Adapter extends BaseAdapter {
        private ArrayList<String> imageList;

        public NineGrid2Adapter(ArrayList<String> imageList) {
            this.imageList = imageList;
        }

        @Override
        public int getCount() {
            // For example, 12 URLs give 9 cells. The browser still receives all 12 because it is
            // handed the whole list, so swiping can reach images past the ninth.
            if (imageList.size() > 9) {
                return 9;
            } else {
                return imageList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a cell only when the grid offers no recycled view. Otherwise it reuses the
            // ImageView reference stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.carpic_image_item, null);
                holder.imageView = convertView.findViewById(R.id.imageView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The image is loaded on every call, because a recycled cell may be showing a
            // different URL.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(context).load(imageList.get(position)).apply(options).into(holder.imageView);

            //单独设置item的点击事件
            final ViewHolder finalHolder = holder;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the tapped cell, so the browser opens at that image inside the
                    // full list.
                    MNImageBrowser.with(context)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setCurrentPosition(position)
                            .setImageEngine(imageEngine)
                            .setImageList(imageList)
                            .setScreenOrientationType(screenOrientationType)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity activity, ImageView imageView, int position, String imageUrl) {

                                }
                            })
                            .setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public void onLongClick(FragmentActivity activity, ImageView imageView, int position, String imageUrl) {
                                    showListDialog(activity, imageView);
                                }
                            })
                            .show(finalHolder.imageView);
                }
            });


            return convertView;
        }

        public final class ViewHolder {
            ImageView imageView;
        }


    }


    //----------图片预览----------
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    //指示器样式
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    //屏幕方向
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;


    /**
     * ListFragmentDialog reports the chosen index. Index 0 and any index other than 1 do nothing.
     * Index 1 asks for WRITE_EXTERNAL_STORAGE before saving.
     */
    private void showListDialog(final FragmentActivity activity, final ImageView imageView) {
        ListFragmentDialog listFragmentDialog = new ListFragmentDialog(new ListFragmentDialog.OnItemClickListener() {

            @Override
            public void onClick(int which) {
                switch (which) {
                    case 0:
                        break;
                    case 1:
                        AndPermission.with(activity)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // 保存图片
                                        imageView.buildDrawingCache(true);
                                        imageView.buildDrawingCache();
                                        Bitmap bitmap = imageView.getDrawingCache();
                                        String filePath = Global.FilePath_cun;
                                        // The holder's context is used for the media-store insert
                                        // and the broadcast. The browser activity is used for the
                                        // status dialogs.
                                        saveImageToGallery(BaseRecyclerHolder.this.context, bitmap, filePath, activity);
                                        // Turns off the drawing cache once the bitmap has been
                                        // written out.
                                        imageView.setDrawingCacheEnabled(false);
                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // If permission is refused, a failure status dialog is
                                        // shown and nothing is written.
                                        new MStatusDialog(activity).show("权限获取失败", activity.getResources().getDrawable(R.drawable.icon_save_fail));
                                    }
                                })
                                .start();
                        break;
                    default:
                        break;

                }

            }
        });
        // The dialog is shown with an empty fragment tag.
        listFragmentDialog.show(activity.getSupportFragmentManager(), "");
    }



    /**
     * 保存图片
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String filePath, FragmentActivity activity) {
        File appDir = new File(filePath);
        // mkdir creates only the last folder level. If a parent is missing, the folder is not
        // made, the FileOutputStream below throws FileNotFoundException, and the failure dialog is
        // shown.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named from the current millisecond. Two saves in the same millisecond get the same name,
        // and the later one overwrites the earlier file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100. The stream is flushed and closed only on the success path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The success message has the folder path appended to it.
            new MStatusDialog(activity).show("保存成功" + filePath, activity.getResources().getDrawable(R.drawable.icon_save_success));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // After either failure, the method still goes on to the media-store insert and the
            // scan broadcast below.
            new MStatusDialog(activity).show("保存失败", activity.getResources().getDrawable(R.drawable.icon_save_fail));
        } catch (IOException e) {
            e.printStackTrace();
            new MStatusDialog(activity).show("保存失败", activity.getResources().getDrawable(R.drawable.icon_save_fail));
        }

        // 其次把文件插入到系统图库
        try {
            // Adds the saved file to the system media store under fileName. If the file is
            // missing, FileNotFoundException is only logged.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + filePath)));

    }
}
