/*
 * Share button listener for a feed row. onClick does not run the share logic itself: it builds a
 * join point and gives LoginAspect.aroundLogin a CircleFragment$4$2$AjcClosure1 that holds this
 * listener and the clicked view, and performClick runs only when that closure is run. performClick
 * refuses items still being published and users lacking a child, class or institution id, then
 * switches on the circle type to start the matching share screen with the item's fields as extras.
 * The static join point part is built once when the class loads.
 */
package com.evlefen.fragment;

import android.content.Intent;
import android.view.View;

import com.evlefen.activity.circleandforum.CircleTextSubmitActivity;
import com.evlefen.activity.circleandforum.PhotoPrewShareActivity;
import com.evlefen.activity.circleandforum.ShareChildCircle;
import com.evlefen.activity.circleandforum.VideoPrewShareActivity;
import com.evlefen.bean.CircleBean;
import com.evlefen.utils.MyToast;
import com.evlefen.utils.SPUtil;
import com.jacksen.aspectj.annotation.Login;
import com.jacksen.aspectj.core.login.LoginAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CircleFragment$4$2 implements View.OnClickListener {
    CircleFragment$4$2(CircleFragment$4 outer, CircleBean.DataBean dataBean) {
        this.outer = outer;
        this.item = dataBean;
    }

    final CircleFragment$4 outer;
    final CircleBean.DataBean item;


    @Override
    @Login
    public void onClick(View v) {
        // The click body is handed to the login aspect as a closure
        try {
            // ajc$tjp_0 is set in the static initializer, so it is ready before any click arrives.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LoginAspect aspect = LoginAspect.aspectOf();
            // The order must match the indices the closure reads: 0 is this listener, 1 is the
            // view, 2 is the join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundLogin(new CircleFragment$4$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundLogin may throw any Throwable, and onClick cannot declare checked ones, so
            // sneakyThrow rethrows it unchanged.
            throw sneakyThrow(throwable);
        }
    }

    static final void performClick(CircleFragment$4$2 __aspect, View v, JoinPoint joinPoint) {
        // isPrew marks an item that is still being published; every share is refused with a toast
        // until it is done.
        if(__aspect.item.isPrew) {
            MyToast.show(__aspect.outer.fragment.context, "童圈正在发布,不能进行操作");
        } else {
            // Sharing needs a child, a class and an institution id all set; an empty child id, or
            // a class or institution id at SPUtil's "-1" (never stored), blocks it.
            if(SPUtil.getChildId(__aspect.outer.fragment.getContext()).equals("") || SPUtil.getClassId(__aspect.outer.fragment.getContext()).equals("-1") || SPUtil.getInstitutionId(__aspect.outer.fragment.getContext()).equals("-1")) {
                MyToast.show(__aspect.outer.fragment.context, "非幼儿园用户,不能分享本动态");
            } else {
                // Switching on a String throws NullPointerException if the circle type is null;
                // "link" and any unlisted type do nothing.
                switch (__aspect.item.getCircle_type()) {
                    case "text":

                        Intent intent = new Intent(__aspect.outer.fragment.getActivity(), CircleTextSubmitActivity.class);
                        intent.putExtra("shareText", __aspect.item.getCircle_content());

                        __aspect.outer.fragment.newActivity(intent);
                        break;
                    case "image":

                        Intent intent2 = new Intent(__aspect.outer.fragment.getActivity(), PhotoPrewShareActivity.class);
                        intent2.putExtra("shareText", __aspect.item.getCircle_content());
                        // The file list is cast to Serializable to go into the Intent, so its
                        // runtime type must implement Serializable or the cast throws
                        // ClassCastException.
                        intent2.putExtra("list_share", (Serializable) __aspect.item.getCircle_files());

                        __aspect.outer.fragment.newActivity(intent2);
                        break;
                    case "video":

                        Intent intent3 = new Intent(__aspect.outer.fragment.getActivity(), VideoPrewShareActivity.class);
                        intent3.putExtra("shareText", __aspect.item.getCircle_content());
                        intent3.putExtra("list_viedo", (Serializable) __aspect.item.getCircle_files());

                        __aspect.outer.fragment.newActivity(intent3);
                        break;
                    case "link":

                        break;
                    case "sound":
                        CircleBean.DataBean.ParamsBean paramsBean = __aspect.item.getParams();
                        Intent intent4 = new Intent(__aspect.outer.fragment.context, ShareChildCircle.class);
                        // Appending "" makes the id a String extra, so the receiver must read it
                        // as a string; books_voice_id below works the same way.
                        intent4.putExtra("books_voice_chapter_id", paramsBean.getBooks_voice_chapter_id() + "");
                        intent4.putExtra("chapter_img", paramsBean.getChapter_img());
                        intent4.putExtra("chapter_url", paramsBean.getChapter_url());
                        intent4.putExtra("chapter_title", paramsBean.getChapter_title());
                        intent4.putExtra("chapter_desc", paramsBean.getChapter_desc());
                        intent4.putExtra("books_voice_id", paramsBean.getBooks_voice_id() + "");
                        // Each ShareChildCircle launch sets a different fromIndex: sound 1,
                        // institution 2, task 3, goods 4, book 5.
                        intent4.putExtra("fromIndex", 1);
                        // Only the sound case starts through the fragment's context; the other
                        // cases go through newActivity.
                        __aspect.outer.fragment.context.startActivity(intent4);
                        break;
                    case "book":
                        CircleBean.DataBean.ParamsBean paramsBean2 = __aspect.item.getParams();
                        Intent intent5 = new Intent(__aspect.outer.fragment.context, ShareChildCircle.class);
                        intent5.putExtra("books_voice_id", paramsBean2.getBooks_voice_id() + "");
                        intent5.putExtra("books_img", paramsBean2.getBooks_img());
                        intent5.putExtra("books_title", paramsBean2.getBooks_title());
                        intent5.putExtra("books_desc", paramsBean2.getBooks_desc());

                        intent5.putExtra("fromIndex", 5);
                        __aspect.outer.fragment.newActivity(intent5);
                        break;


                    case "ins":

                        Intent intent6 = new Intent(__aspect.outer.fragment.getActivity(), ShareChildCircle.class);
                        intent6.putExtra("fromIndex", 2);
                        intent6.putExtra("institution_id", __aspect.item.getParams().getInstitution_id());
                        intent6.putExtra("institution_img", __aspect.item.getParams().getInstitution_img());
                        intent6.putExtra("institution_video", __aspect.item.getParams().getInstitution_video());
                        intent6.putExtra("institution_name", __aspect.item.getParams().getInstitution_name());
                        // The institution description is filled from the params' chapter_desc
                        // field.
                        intent6.putExtra("institution_info", __aspect.item.getParams().getChapter_desc());

                        __aspect.outer.fragment.newActivity(intent6);

                        break;

                    case "task":

                        Intent intent7 = new Intent(__aspect.outer.fragment.getActivity(), ShareChildCircle.class);
                        intent7.putExtra("fromIndex", 3);
                        intent7.putExtra("study_tasks_id", __aspect.item.getParams().getStudy_tasks_id());
                        intent7.putExtra("study_task_img", __aspect.item.getParams().getStudy_task_img());
                        intent7.putExtra("study_task_name", __aspect.item.getParams().getStudy_task_name());

                        intent7.putExtra("study_task_info", __aspect.item.getParams().getStudy_task_info());
                        __aspect.outer.fragment.newActivity(intent7);
                        break;

                    case "goods":
                        Intent intent8 = new Intent(__aspect.outer.fragment.getActivity(), ShareChildCircle.class);
                        intent8.putExtra("fromIndex", 4);
                        intent8.putExtra("goods_id", __aspect.item.getParams().getGoods_id());
                        intent8.putExtra("goods_img", __aspect.item.getParams().getGoods_img());
                        intent8.putExtra("goods_name", __aspect.item.getParams().getGoods_name());
                        intent8.putExtra("goods_info", __aspect.item.getParams().getGoods_info());
                        __aspect.outer.fragment.newActivity(intent8);
                        break;

                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static void ajc$preClinit() {
        // Describes onClick as a public method-execution join point with one View parameter and a
        // void return, which later becomes the static part of each click's join point.
        Factory factory = new Factory("CircleFragment.java", CircleFragment$4$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlefen.fragment.CircleFragment$4$2", "android.view.View", "v", "", "void"), 411);
    }

    static {
        // Runs at class load, so the static part exists before the first onClick.
        ajc$preClinit();
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
}
