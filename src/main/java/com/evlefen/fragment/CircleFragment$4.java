/*
 * Binds one feed post to a recycled row: the author, text, counts and time, the like, collect and
 * comment icons with their listeners, a comment preview, and a media block chosen by circle_type.
 * Each button gets a new listener built from the current post and row position. Listeners reach
 * the owning CircleFragment through the fragment field. Glide callbacks that arrive later check
 * the row's R.id.content tag, which convert sets to the current post before it starts any load.
 */
package com.evlefen.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.base.BaseRecyclerAdapter2;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.CircleBean;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

class CircleFragment$4 extends BaseRecyclerAdapter2<CircleBean.DataBean> {
    final CircleFragment fragment;

    CircleFragment$4(CircleFragment this$0, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        // Kept so that every listener built below can reach the fragment as outer.fragment.
        fragment = this$0;
    }


    @Override
    public void convert(BaseRecyclerHolder holder, CircleBean.DataBean item, int position) {
        // Member ids are compared as text. For example, an id of 42 becomes "42" and matches only
        // if SPUtil holds exactly "42".
        if ((item.getMember_id() + "").equals(SPUtil.getMemberId(fragment.getContext()))) {
            holder.setVisiable(R.id.time);
        } else {
            holder.setGone(R.id.time);
        }
        // The listener is attached even when the view is hidden for other users' posts.
        holder.setClickListenner(R.id.time, new CircleFragment$4$1(this, item, position));
        // Both null and empty content hide the text view.
        if (TextUtils.isEmpty(item.getCircle_content())) {
            holder.setGone(R.id.content);
        } else {
            holder.setVisiable(R.id.content);
            holder.setText(R.id.content, item.getCircle_content());
        }

        holder.setHeadIv(R.id.head, item.getMember_head());
        holder.setText(R.id.nick, item.getMember_nick());
        holder.setText(R.id.tv_zannum,item.getFabulous_count() + "");
        holder.setText(R.id.tv_shoucangnum,item.getCollection_count() + "");
        holder.setText(R.id.tv_pinglunnum, item.getComment_count() + "");
        // The banji view shows the post's creation time, shortened by TimeUtils.
        holder.setText(R.id.banji, TimeUtils.getShortTime(item.getCreate_time()));
        holder.setClickListenner(R.id.iv_circleshare, new CircleFragment$4$2(this, item));

        //        点赞 0 表示未点赞 1表示点赞  动态点赞
        if (item.getFabulous_status() == 0) {
            holder.setImageResource(R.id.iv_zan, R.mipmap.weidianzan);
        } else {
            holder.setImageResource(R.id.iv_zan, R.mipmap.yidianzan);
        }
        holder.setClickListenner(R.id.iv_zan, new CircleFragment$4$3(this, item, position));
//收藏
        if (item.getCollection_status()==0) {
            holder.setImageResource(R.id.iv_shoucang, R.mipmap.weishoucang);
        } else {
            holder.setImageResource(R.id.iv_shoucang, R.mipmap.yishoucang);
        }
        holder.setClickListenner(R.id.iv_shoucang, new CircleFragment$4$4(this, item, position));
//点击评论 弹出输入框
        if (item.getComment_status() == 0) {
            holder.setImageResource(R.id.iv_pinglun, R.mipmap.weipinglun);
        } else {
            holder.setImageResource(R.id.iv_pinglun, R.mipmap.yipinglun);
        }
        holder.setClickListenner(R.id.iv_pinglun, new CircleFragment$4$5(this, item, position));
        holder.setPinglunListener(fragment);

        // A null comment list and an empty one both hide the preview block.
        if (item.getComment_list() != null && item.getComment_list().size() > 0) {
            holder.setVisiable(R.id.rel_pinglun);
            holder.setAdapter_pinglun(R.id.rc_pinglun, item.getComment_list(), item.getCircle_id(), position);
        // The total count decides the "all" link, not the listed comments. A count of 5 with three
        // comments listed shows it; a count of 3 does not.
        if (item.getComment_count()>3) {
            holder.setVisiable(R.id.tv_quanbu);
        } else {
            holder.setGone(R.id.tv_quanbu);
        }
        holder.setClickListenner(R.id.tv_quanbu, new CircleFragment$4$6(this, item, position)

        );}else {
            holder.setGone(R.id.rel_pinglun);
        }


        // A post without a type is stored as "text". That value matches none of the media branches
        // below, so only the shared parts are bound.
        if (TextUtils.isEmpty(item.getCircle_type())) {
            item.setCircle_type("text");
        }
        // This is set before any Glide load below, so callbacks from this bind compare against
        // this exact object.
        holder.itemView.setTag(R.id.content, item);
        if (item.getCircle_type().equals("image")) {
            // A single image is first loaded as a bitmap so CircleFragment$4$7 can choose its view
            // by shape. An image post with no files binds no media.
            if (item.getCircle_files() != null && item.getCircle_files().size() == 1) {
                Glide.with(fragment.getContext())
                        .asBitmap()
                        .load(item.getCircle_files().get(0).getFile_path())
                        .into(new CircleFragment$4$7(this, holder, item));
            }
            if (item.getCircle_files() != null && item.getCircle_files().size() > 1) {
                ArrayList<String> strings = new ArrayList<>();
                // More than nine files show the "all pictures" row, but every path still goes to
                // the grid adapter. For example, 12 files pass 12 paths.
                if (item.getCircle_files().size() > 9) {
                    holder.setVisiable(R.id.ll_quanbutupian);
                } else {
                    holder.setGone(R.id.ll_quanbutupian);
                }
                holder.setClickListenner(R.id.ll_quanbutupian, new CircleFragment$4$8(this, item, position));
                for (int i = 0; i < item.getCircle_files().size(); i++) {
                    strings.add(item.getCircle_files().get(i).getFile_path());
                }
                holder.setAdapter_duotu(R.id.circle_gv_images, strings);

            }
        } else if (item.getCircle_type().equals("book")) {
            // The book, sound, ins, goods and task branches all read getParams() without a null
            // check, so those post types need params.
            holder.setImgByurl(R.id.iv_sound, item.getParams().getBooks_img());
            holder.setText(R.id.tv_sound_desc, item.getParams().getBooks_desc());
            holder.setText(R.id.tv_sound_name, item.getParams().getBooks_title());
            holder.setClickListenner(R.id.ll_sound, new CircleFragment$4$9(this, item));
        } else if (item.getCircle_type().equals("sound")) {
            holder.setClickListenner(R.id.ll_sound, new CircleFragment$4$10(this, item));
            holder.setImgByurl(R.id.iv_sound, item.getParams().getChapter_img());
            holder.setText(R.id.tv_sound_desc, item.getParams().getChapter_desc());
            holder.setText(R.id.tv_sound_name, item.getParams().getChapter_title());
        } else if (item.getCircle_type().equals("ins")) {
            holder.setClickListenner(R.id.ll_ins, new CircleFragment$4$11(this, item));
            holder.setImgByurl(R.id.iv_ins, item.getParams().getInstitution_img());
            holder.setText(R.id.tv_ins_desc, item.getParams().getChapter_desc());
            holder.setText(R.id.tv_ins_name, item.getParams().getInstitution_name());
        } else if (item.getCircle_type().equals("goods")) {
            holder.setClickListenner(R.id.ll_goods, new CircleFragment$4$12(this, item));
            holder.setImgByurl(R.id.iv_goods, item.getParams().getGoods_img());
            holder.setText(R.id.tv_goods_desc, item.getParams().getGoods_info());
            holder.setText(R.id.tv_goods_name, item.getParams().getGoods_name());
        } else if (item.getCircle_type().equals("task")) {
            holder.setClickListenner(R.id.ll_task, new CircleFragment$4$13(this, item));
            holder.setImgByurl(R.id.iv_task, item.getParams().getStudy_task_img());
            holder.setText(R.id.tv_task_desc, item.getParams().getStudy_task_info());
            // The task name is shown with a fixed suffix appended.
            holder.setText(R.id.tv_task_name, item.getParams().getStudy_task_name() + "|学习任务");
        } else if (item.getCircle_type().equals("video")) {
            if (null != item.getCircle_files() && item.getCircle_files().size() > 0) {

                // One listener is created per bind and handed to whichever target receives the
                // thumbnail.
                CircleFragment$4$14 listener = new CircleFragment$4$14(this, item);
                // While the post is still being published, its path is loaded unchanged. Otherwise
                // a fixed query suffix is appended before loading.
                if (item.isPrew) {
                    Glide.with(fragment.getContext())
                            .asBitmap()
                            .load(item.getCircle_files().get(0).getFile_path())
                            .into(new CircleFragment$4$15(this, holder, item, listener));
                } else {
                    Glide.with(fragment.getContext())
                            .asBitmap()
                            .load(item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1")
                            .into(new CircleFragment$4$16(this, holder, item, listener));
                }

            }

        }
    }

}
