/*
 * Shows the signed-in member's collected circle posts as a paged vertical list with
 * pull-to-refresh and load-more, and lets the member remove an entry from the collection.
 * createView wires the two refresh listeners, builds an adapter over the shared list and starts
 * the first initData call. Each initData call fetches page pageN and appends its entries to that
 * same list. The adapter binds each entry by its circle type and wires taps to detail, player,
 * organisation, goods or task screens. A confirmed cancel posts a delete request and removes the
 * entry locally only when the reply has status 200.
 */
package com.evlefen.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlefen.R;
import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookPlayActivity;
import com.evlefen.activity.VideoPlay2Activity;
import com.evlefen.activity.circleandforum.CircleVideoActivity;
import com.evlefen.activity.circleandforum.CommentDetailsActivity;
import com.evlefen.activity.circleandforum.OrgDetailActivity;
import com.evlefen.activity.circleandforum.TaskDetailActivity;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.BaseRecyclerAdapter2;
import com.evlefen.base.BaseRecyclerHolder;
import com.evlefen.bean.CircleBean;
import com.evlefen.bean.PbBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BookDetailBean;
import com.evlefen.net.bean.BooksVoiceListBean;
import com.evlefen.shoppingcart.activity.GoodsDetailActivity;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.MyDialogUtils;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TongQuanCollectActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresglayout)
    SmartRefreshLayout refresglayout;
    /**
     * One-based page number sent with each list request: reset to 1 by refresh, advanced by
     * load-more, and stepped back by a failed request.
     */
    private int pageN = 1;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    /**
     * Backing list shared by the adapter and the network callbacks; it grows by one page per
     * successful request and shrinks when a collection is cancelled.
     */
    private List<CircleBean.DataBean> list;
    private BaseRecyclerAdapter2<CircleBean.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tong_quan_collect;
    }

    @Override
    public String getTitleText() {
        return "童圈收藏";
    }

    @Override
    protected void createView() {
        refresglayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before pageN is reset, so page 1 is appended to
                // an empty list rather than after stale entries.
                list.clear();
                adapter.notifyDataSetChanged();
                pageN = 1;
                initData();
            }
        });
        refresglayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. A failed load steps pageN back, so the
                // next load-more asks for the same page again.
                pageN = pageN + 1;
                initData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter2<CircleBean.DataBean>(this, list, R.layout.item_circle_text) {
            @Override
            public void convert(BaseRecyclerHolder holder, CircleBean.DataBean item, final int position) {
                // The row is tagged with the item it now shows; the asynchronous bitmap callback
                // below compares this tag to detect that the row was rebound to another item
                // meanwhile.
                holder.itemView.setTag(R.id.content, item);
                // The time view doubles as the cancel-collection button here, so its text is
                // replaced by the cancel label on every bind.
                holder.setText(R.id.time, "取消收藏");
                holder.setClickListenner(R.id.time, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm dialog: only its confirm button sends the delete request, while
                        // the other button just dismisses it.
                        new MyDialogUtils.Builder(TongQuanCollectActivity.this, false, false, "您确定要取消收藏吗?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The request names the member by the stored member_id, or an
                                // empty string when none is stored, and the post by its circle id.
                                Map<String, String> map = new HashMap<>();
                                map.put("member_id", (String) SPUtil.get(TongQuanCollectActivity.this, "member_id", ""));
                                map.put("id", item.getCircle_id() + "");
                                HttpUtils.postHttpMessageJson("https://rest.api-host.example/tongban-api-2/collection/deleteDynamicCollection", map, PbBean.class, new RequestCallBack<PbBean>() {
                                    @Override
                                    public void requestSuccess(PbBean bean) {
                                        // On status 200 the entry is removed from the shared list
                                        // and the whole list is redrawn; any other status changes
                                        // nothing and shows no message.
                                        if (bean.getStatus() == 200) {
                                            showToast("已取消收藏");
                                            list.remove(item);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void requestError(String error, int code) {
                                        LogUtil.e("appdev", error);
                                        LogUtil.e("appdev", error);
                                    }
                                });
                                // The dialog closes right after the request is sent, without
                                // waiting for the reply.
                                dialog.dismiss();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                });

                holder.setText(R.id.content, item.getCircle_content());
                holder.setHeadIv(R.id.head, item.getMember_head());
                holder.setText(R.id.nick, item.getMember_nick());
                holder.setText(R.id.banji, TimeUtils.getShortTime(item.getCreate_time()));
                // The like and comment rows are hidden for every item in this list.
                holder.setGone(R.id.rel_zancang);
                holder.setGone(R.id.rel_pinglun);

                // An empty or null type is overwritten with "text" on the item itself, so the
                // equals checks below never run on null; "text" matches no branch, so such rows
                // show only the shared fields set above.
                if (TextUtils.isEmpty(item.getCircle_type())) {
                    item.setCircle_type("text");
                }
                //动态类型(text-文字,image-图片,video-视频,book-绘本,sound-故事,ins-机构,goods-商品)
                if (item.getCircle_type().equals("image")) {

                    // With exactly one file, the image is first fetched as a bitmap so that its
                    // size can decide which of the two image views shows it.
                    if (item.getCircle_files() != null && item.getCircle_files().size() == 1) {
                        //如果这是一张图片时
                        Glide.with(TongQuanCollectActivity.this).asBitmap().load(item.getCircle_files().get(0).getFile_path()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The row may have been rebound while the bitmap loaded; returning
                                // here keeps a stale image from overwriting the row's newer item.
                                if (holder.itemView.getTag(R.id.content) != item) {
                                    return;
                                }
                                int width = resource.getWidth();//图片宽
                                int height = resource.getHeight();//图片高
                                // Landscape test with a 100-pixel margin: an 800x600 image gives
                                // 200 and uses iv_dantu, while 600x550 gives 50 and, like any
                                // portrait image, uses iv_dantu2.
                                if (width - height > 100) {
                                    //如果宽大于了高
                                    holder.setGone(R.id.iv_dantu2);
                                    holder.setVisiable(R.id.iv_dantu);
                                    holder.setImgByurl_circle_dantu(R.id.iv_dantu, item.getCircle_files().get(0).getFile_path());
                                } else {//宽高相近或竖图
                                    holder.setGone(R.id.iv_dantu);
                                    holder.setVisiable(R.id.iv_dantu2);
                                    holder.setImgByurl_circle_dantu(R.id.iv_dantu2, item.getCircle_files().get(0).getFile_path());
                                }
                            }
                        });

                    }


                    // With two or more files, every path goes to the grid adapter, not only the
                    // first nine.
                    if (item.getCircle_files() != null && item.getCircle_files().size() > 1) {
                        //如果这是多图时
                        ArrayList<String> adapterList = new ArrayList<>();
                        // The show-all entry appears only above nine files; for example, 12 files
                        // show it and 9 hide it. It is set both ways because rows are recycled.
                        if (item.getCircle_files().size() > 9) {//这是显示全部
                            holder.setVisiable(R.id.ll_quanbutupian);
                        } else {
                            holder.setGone(R.id.ll_quanbutupian);
                        }
                        holder.setClickListenner(R.id.ll_quanbutupian, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Opens the post details for a result with request code 200,
                                // passing the circle id, the whole item and its adapter position.
                                Intent intent = new Intent(TongQuanCollectActivity.this, CommentDetailsActivity.class);
                                intent.putExtra("id", item.getCircle_id());
                                intent.putExtra("data", item);
                                intent.putExtra("index", position);
                                startActivityForResult(intent, 200);
                            }
                        });
                        for (int i = 0; i < item.getCircle_files().size(); i++) {
                            adapterList.add(item.getCircle_files().get(i).getFile_path());
                        }
                        holder.setAdapter_duotu(R.id.circle_gv_images, adapterList);
                    }


                } else if (item.getCircle_type().equals("book")) {
                    //绘本
                    holder.setImgByurl(R.id.iv_sound, item.getParams().getBooks_img());
                    holder.setText(R.id.tv_sound_desc, item.getParams().getBooks_desc());
                    holder.setText(R.id.tv_sound_name, item.getParams().getBooks_title());
                    // A tap builds a minimal audiobook entry from the post's params, with zero
                    // chapters and zero plays, and opens the book detail screen with it.
                    holder.setClickListenner(R.id.ll_sound, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CircleBean.DataBean.ParamsBean params = item.getParams();
                            BooksVoiceListBean.DataBean data = new BooksVoiceListBean.DataBean();
                            data.setBooks_voice_id(Integer.valueOf(params.getBooks_voice_id()));
                            data.setBooks_title(params.getBooks_title() + "");
                            data.setBooks_desc(params.getBooks_desc() + "");
                            data.setBooks_img(params.getBooks_img() + "");
                            data.setTotal_chapters(0);
                            data.setTotal_played(0);

                            startActivity(new Intent(TongQuanCollectActivity.this, BookDetailActivity.class).putExtra("booksVoiceID", data));
                        }
                    });
                } else if (item.getCircle_type().equals("sound")) {
                    // A tap builds a single-chapter entry from the params and hands it to the
                    // player screen; the card below shows the chapter's image, description and
                    // title.
                    holder.setClickListenner(R.id.ll_sound, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            CircleBean.DataBean.ParamsBean params = item.getParams();
                            BookDetailBean.DataBean data1 = new BookDetailBean.DataBean();
                            data1.setBooks_voice_id(Integer.valueOf(params.getBooks_voice_id()));
                            data1.setBooks_voice_chapter_id(params.getBooks_voice_chapter_id());
                            data1.setChapter_title(params.getChapter_title() + "");
                            data1.setChapter_url(params.getChapter_url());
                            data1.setChapter_desc(params.getChapter_desc() + "");
                            data1.setChapter_img(params.getChapter_img() + "");
                            startActivity(new Intent(mContext, BookPlayActivity.class).putExtra("circledata", data1));
                        }
                    });
                    holder.setImgByurl(R.id.iv_sound, item.getParams().getChapter_img());
                    holder.setText(R.id.tv_sound_desc, item.getParams().getChapter_desc());
                    holder.setText(R.id.tv_sound_name, item.getParams().getChapter_title());

                } else if (item.getCircle_type().equals("ins")) {
                    // The organisation card opens the organisation detail by institution id, and
                    // its description reuses the params' chapter description field.
                    holder.setClickListenner(R.id.ll_ins, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TongQuanCollectActivity.this, OrgDetailActivity.class);
                            intent.putExtra("institution_id", item.getParams().getInstitution_id());
                            newActivity(intent);
                        }
                    });
                    holder.setImgByurl(R.id.iv_ins, item.getParams().getInstitution_img());
                    holder.setText(R.id.tv_ins_desc, item.getParams().getChapter_desc());
                    holder.setText(R.id.tv_ins_name, item.getParams().getInstitution_name());
                } else if (item.getCircle_type().equals("goods")) {
                    holder.setClickListenner(R.id.ll_goods, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(TongQuanCollectActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goods_id", item.getParams().getGoods_id());
                            newActivity(intent);
                        }
                    });
                    holder.setImgByurl(R.id.iv_goods, item.getParams().getGoods_img());
                    holder.setText(R.id.tv_goods_desc, item.getParams().getGoods_info());
                    holder.setText(R.id.tv_goods_name, item.getParams().getGoods_name());
                } else if (item.getCircle_type().equals("task")) {
                    // The task's study_tasks_id is sent under the "study_tasks_child_id" key, and
                    // the title gets a learning-task suffix.
                    holder.setClickListenner(R.id.ll_task, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TongQuanCollectActivity.this, TaskDetailActivity.class);
                            intent.putExtra("study_tasks_child_id", item.getParams().getStudy_tasks_id());
                            newActivity(intent);
                        }
                    });
                    holder.setImgByurl(R.id.iv_task, item.getParams().getStudy_task_img());
                    holder.setText(R.id.tv_task_desc, item.getParams().getStudy_task_info());
                    holder.setText(R.id.tv_task_name, item.getParams().getStudy_task_name() + "|学习任务");

                } else if (item.getCircle_type().equals("video")) {
                    // For a video, a frame image is loaded from the first file's path with a fixed
                    // query suffix. Its shape picks either the landscape layout (rel_video,
                    // bt_video) or the other one (rel_video2, bt_video2), using the same 100-pixel
                    // margin as single images. The chosen button opens VideoPlay2Activity with the
                    // file path.
                    if (item.getCircle_files() != null && item.getCircle_files().size() > 0) {
                        //看视频
                        View.OnClickListener onClickListener=new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(TongQuanCollectActivity.this, VideoPlay2Activity.class);
                                i.putExtra("course_video", item.getCircle_files().get(0).getFile_path());
                                startActivity(i);
                            }
                        };

                        Glide.with(TongQuanCollectActivity.this).asBitmap().load(item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1").into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                int width = resource.getWidth();//图片宽
                                int height = resource.getHeight();//图片高
                                if (width - height > 100) {
                                    holder.setGone(R.id.rel_video2);
                                    holder.setVisiable(R.id.rel_video);
                                    holder.setNoRoud(R.id.iv_video, item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1");
                                    holder.setClickListenner(R.id.bt_video,onClickListener);
                                } else {//宽高相近或竖图
                                    holder.setGone(R.id.rel_video);
                                    holder.setVisiable(R.id.rel_video2);
                                    holder.setNoRoud(R.id.iv_video2, item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1");
                                    holder.setClickListenner(R.id.bt_video2,onClickListener);
                                }
                            }
                        });

                    }
                    // A second block on the same condition runs at once, without waiting for the
                    // bitmap above. It sets the frame image on iv_video, a video click on that
                    // view, and a bt_video listener that opens CircleVideoActivity with the file
                    // path.
                    if (item.getCircle_files() != null && item.getCircle_files().size() > 0) {
                        //看视频
                        View.OnClickListener onClickListener=new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TongQuanCollectActivity.this, CircleVideoActivity.class);
                                intent.putExtra("url", item.getCircle_files().get(0).getFile_path());
                                startActivity(intent);
                            }
                        };

                        holder.setImgByurl(R.id.iv_video, item.getCircle_files().get(0).getFile_path() + "?vframe/jpg/offset/1");
                        holder.setVideoClick(R.id.iv_video, item.getCircle_files().get(0).getFile_path(), TongQuanCollectActivity.this);
                        holder.setClickListenner(R.id.bt_video,onClickListener);
                    }
                }
            }
        };
        // The adapter is attached before the first request, so entries appended to list by the
        // callback can be shown.
        recyclerView.setAdapter(adapter);
        // First page load; pageN is still 1 at this point.
        initData();
    }

    /**
     * Fetches page pageN of the member's collected posts through a URL carrying the stored member
     * id and pageNo. On status 200 it stops both spinners and shows the list. It then sets whether
     * load-more stays enabled, appends the page and redraws. If the list is still empty
     * afterwards, it switches to the no-data view.
     */
    private void initData() {

        Map<String, String> map = new HashMap<>();

        if (SPUtil.getMemberId(this) != null && !SPUtil.getMemberId(this).equals("")) {
            map.put("member_id", (String) SPUtil.get(this, "member_id", ""));
        } else {
            map.put("member_id", "-1");
        }


        HttpUtils.getHttpMessage("https://rest.api-host.example/tongban-api-2/collection/getMemberCircleCollectionList?member_id=" + SPUtil.getMemberId(this) + "&pageNo=" + pageN, CircleBean.class, new RequestCallBack<CircleBean>() {
            @Override
            public void requestSuccess(CircleBean bean) {

                if (bean.getStatus() == 200) {
                    // Both spinners are stopped whichever gesture started the call. On
                    // requestError both are stopped as well.
                    refresglayout.finishRefresh();
                    refresglayout.finishLoadmore();
                    rel_nodata.setVisibility(View.GONE);
                    refresglayout.setVisibility(View.VISIBLE);

                    // A full page of 10 keeps load-more enabled; a shorter page, for example 7
                    // entries, disables it because the end has been reached.
                    if (bean.getData().size() == 10) {
                        refresglayout.setEnableLoadmore(true);
                    } else {
                        refresglayout.setEnableLoadmore(false);
                    }
                    list.addAll(bean.getData());
                    adapter.refresh(list);

                    // The empty check runs after appending, so the no-data view appears only when
                    // the whole list is empty, as after a refresh that returns 0 entries; an empty
                    // later page keeps the earlier entries visible.
                    if (list.size() == 0) {
                        refresglayout.setVisibility(View.GONE);
                        rel_nodata.setVisibility(View.VISIBLE);
                    }

                } else {
                    // For a non-200 status the server message is shown and the spinners are
                    // stopped, but list and pageN are left unchanged, so pageN stays advanced
                    // here.
                    showToast(bean.getMessage());
                    refresglayout.finishRefresh();
                    refresglayout.finishLoadmore();
                }
            }

            @Override
            public void requestError(String error, int code) {
                showToast(error);
                refresglayout.finishRefresh();
                refresglayout.finishLoadmore();
                // pageN never drops below 1; after a failed load-more from page 3 to page 4, pageN
                // returns to 3.
                if (pageN > 1) {
                    pageN = pageN - 1;
                }
            }
        });
    }
}
