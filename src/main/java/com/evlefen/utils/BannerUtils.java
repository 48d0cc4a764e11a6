/*
 * Fetches the banner entries for one ownership type and wires them into a youth Banner. initBanner
 * issues the HTTP request. On a 200 status it configures the carousel, supplies an ImageLoader
 * that picks each entry's picture by banner_type, and installs a click listener that routes by the
 * same banner_type. Most click types build an Intent that is started at the end of the listener.
 * Course and sound check the stored member id first, and task goes through gototask, which hands a
 * GototaskClosure to LoginAspect.aroundLogin so that gototaskBody is reached only through that
 * closure.
 */
package com.evlefen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookPlayActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.VideoPlayActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.TaskDetailActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.shoppingcart.activity.GoodsDetailActivity;
import com.evlefen.shoppingcart.bean.ShopBannerBean;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

public class BannerUtils {


    /**
     * Nothing is shown until the request answers, because style, images and listeners are all
     * applied inside the success callback. Calling this twice on one Banner reconfigures it with
     * whichever response arrives last.
     */
    public static void initBanner(Banner banner, Context mContext, String type) {
        HttpUtils.getHttpMessage("https://rest.service.example/app-api-2/banner/getBannerByOwnerShip?banner_ownership=" + type, ShopBannerBean.class, new RequestCallBack<ShopBannerBean>() {
            @Override
            public void requestSuccess(ShopBannerBean bean) {
                // Any status other than 200 leaves the banner untouched and only toasts the
                // server's message.
                if (bean.getStatus() == 200) {
                    // Kept final because the click listener below indexes it by carousel position.
                    // It must be the same list passed to setImages, so that position 0 means the
                    // first detail entry in both places.
                    final List<ShopBannerBean.DataBean.DetailListBean> detail_list = bean.getData().getDetail_list();
                    //设置banner样式
                    banner.setBannerStyle(1);
                    //设置指示器位置（当banner模式中有指示器时）
                    banner.setIndicatorGravity(6);
                    //设置轮播时间
                    banner.setDelayTime(3000);
                    //设置图片集合
                    banner.setBackgroundResource(R.drawable.toumingbg);
                    // The loader receives each list element as a plain Object and casts it back to
                    // DetailListBean, so setImages must be given this bean list. start() begins
                    // the carousel with the 3000 ms delay set above.
                    banner.setImages(detail_list).setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object o, ImageView imageView) {
                            String path = "";
                            ShopBannerBean.DataBean.DetailListBean bean = (ShopBannerBean.DataBean.DetailListBean) o;
                            // Each banner_type reads a different params field for its picture, and
                            // image and link share getImage_url. A type not listed here leaves
                            // path at its initial value.
                            if (bean.getBanner_type().equals("image")) {
                                path = bean.getParams().getImage_url();
                            } else if (bean.getBanner_type().equals("video")) {
                                // A video has no picture field, so the video URL with a jpg frame
                                // query appended is loaded as its preview image.
                                path = bean.getParams().getVideo_url() + "?vframe/jpg/offset/1";
                            } else if (bean.getBanner_type().equals("course")) {
                                path = bean.getParams().getOnline_course_muster_head();
                            } else if (bean.getBanner_type().equals("sound")) {
                                path = bean.getParams().getChapter_img();
                            } else if (bean.getBanner_type().equals("link")) {
                                path = bean.getParams().getImage_url();
                            } else if (bean.getBanner_type().equals("ins")) {
                                path = bean.getParams().getInstitution_img();
                            } else if (bean.getBanner_type().equals("task")) {
                                path = bean.getParams().getStudy_task_img();
                            } else if (bean.getBanner_type().equals("goods")) {
                                path = bean.getParams().getGoods_img();
                            } else if (bean.getBanner_type().equals("voice")) {
                                path = bean.getParams().getBooks_img();
                            }
                            Glide.with(context).load(path).into(imageView);
                        }
                    }).start();
                    //设置点击事件
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Uses the same list the loader displayed, so position is the index of
                            // the tapped entry.
                            ShopBannerBean.DataBean.DetailListBean bean = detail_list.get(position);
                            Log.i("zsj", "requestSuccess:  点击了 " + position);
                            Intent intent = null;
                            if (bean.getBanner_type().equals("image")) {
                                Uri uri = Uri.parse("http://" + bean.getParams().getLink_url());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                            } else if (bean.getBanner_type().equals("video")) {
                                intent = new Intent(mContext, VideoPlayActivity.class);
                                intent.putExtra("params", bean.getParams());
                            } else if (bean.getBanner_type().equals("course")) {
                                // Course and sound require a stored member id. When it is empty
                                // the user is sent to LoginActivity and the click ends without
                                // opening the target.
                                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    return;
                                }
                                String build_course_id = bean.getParams().getOnline_course_muster_id();
                                mContext.startActivity(new Intent(mContext, OnLineKechengDetailActivity.class).putExtra("online_course_muster_id", build_course_id + ""));
                            } else if (bean.getBanner_type().equals("sound")) {
                                if (TextUtils.isEmpty(SPUtil.getMemberId(mContext))) {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    return;
                                }
                                ShopBannerBean.DataBean.DetailListBean.ParamsBean params = bean.getParams();
                                params.getBooks_voice_chapter_id();
                                // BookPlayActivity receives a DataBean assembled from the banner
                                // params rather than from a book list. Chapter and play counts are
                                // set to 0, and the text fields pass through + "" concatenation,
                                // which turns a null into the text null.
                                BooksVoiceListBean.DataBean data = new BooksVoiceListBean.DataBean();
                                // Integer.valueOf throws NumberFormatException when books_voice_id
                                // is not a decimal integer, and nothing in this handler catches
                                // it.
                                data.setBooks_voice_id(Integer.valueOf(params.getBooks_voice_id()));
                                data.setPid(params.getBooks_voice_chapter_id());
                                data.setBooks_title(params.getBooks_title() + "");
                                data.setBooks_desc(params.getBooks_desc() + "");
                                data.setBooks_img(params.getBooks_img() + "");
                                data.setTotal_chapters(0);
                                data.setTotal_played(0);
                                mContext.startActivity(new Intent(mContext, BookPlayActivity.class).putExtra("bannerdata", data));
                            } else if (bean.getBanner_type().equals("link")) {
                                Uri uri = Uri.parse("http://" + bean.getParams().getLink_url());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                            } else if (bean.getBanner_type().equals("ins")) {
                                intent = new Intent(mContext, OrgDetailActivity.class);
                                intent.putExtra("institution_id", bean.getParams().getInstitution_id());
                            } else if (bean.getBanner_type().equals("task")) {
                                // Task clicks leave intent null. gototask starts
                                // TaskDetailActivity itself once the login aspect runs its
                                // closure.
                                gototask(bean, mContext);
                            } else if (bean.getBanner_type().equals("goods")) {
                                intent = new Intent(mContext, GoodsDetailActivity.class);
                                intent.putExtra("goods_id", bean.getParams().getGoods_id());
                            } else if (bean.getBanner_type().equals("voice")) {
                                String books_voice_id = bean.getParams().getBooks_voice_id();
                                mContext.startActivity(new Intent(mContext, BookDetailActivity.class).putExtra("bookChapterId", books_voice_id));
                            }
                            // Only image, video, link, ins and goods assign intent, and they are
                            // started here with FLAG_ACTIVITY_NEW_TASK added. Course, sound, task
                            // and voice start their activities directly, and an unmatched type
                            // does nothing.
                            if (intent != null) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else {
                    MyToast.show(mContext, bean.getMessage());
                }
            }

            @Override
            public void requestError(String error, int code) {
                // Transport failures only show a toast, and the banner keeps whatever it displayed
                // before.
                MyToast.show(mContext, "网络连接失败");
            }
        });
    }


    //进入任务详情（需要登录）
    private static JoinPoint.StaticPart gototaskJoinPoint;

    static {
        // Runs once at class load, so gototaskJoinPoint is already set before any call to gototask
        // can read it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BannerUtils.java", BannerUtils.class);
        // The static part describes gototask's declaring type, parameter types and parameter names
        // bean and mContext. Every join point that gototask creates is built from it.
        gototaskJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "gototask", "com.evlefen.utils.BannerUtils", "com.evlefen.shoppingcart.bean.ShopBannerBean$DataBean$DetailListBean:android.content.Context", "bean:mContext", "", "void"), 246);
    }

    @Login
    @NotNull
    private static void gototask(ShopBannerBean.DataBean.DetailListBean bean, Context mContext) {
        try {
            JoinPoint joinPoint = Factory.makeJP(gototaskJoinPoint, (Object) null, (Object) null, bean, mContext);
            LoginAspect aspect = LoginAspect.aspectOf();
            // The order bean, mContext, joinPoint must match the indices GototaskClosure.run reads
            // back.
            Object[] state = new Object[]{bean, mContext, joinPoint};
            aspect.aroundLogin((new GototaskClosure(state)).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged.
            throw sneakyRethrow(thrown);
        }
    }


    /**
     * Casts to the caller-inferred T, so a checked exception can be thrown without a throws
     * clause. It never returns; the RuntimeException return type only lets callers write throw
     * sneakyRethrow(...).
     */
    private static final <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Starts TaskDetailActivity with the task's study_tasks_id under the extra key
     * study_tasks_child_id; joinPoint is not read. It is package-private so GototaskClosure can
     * call it.
     */
    static final void gototaskBody(ShopBannerBean.DataBean.DetailListBean bean, Context mContext, JoinPoint joinPoint) {
        Intent intent = new Intent(mContext, TaskDetailActivity.class);
        intent.putExtra("study_tasks_child_id", bean.getParams().getStudy_tasks_id());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
