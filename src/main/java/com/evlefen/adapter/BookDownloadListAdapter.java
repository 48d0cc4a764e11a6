/*
 * Lists book chapters for download and starts each chapter's download while its row is being
 * bound. A row whose chapter is already recorded locally shows as finished; otherwise a check icon
 * reflects the selection. When a chapter is marked to start and not finished, storage and location
 * permissions are requested and, if granted, the file is downloaded while the row's progress bar
 * follows it. downloadingIds keeps a chapter from starting twice and lets rebound rows show the
 * bar, and isBound keeps callbacks from drawing into a holder that now shows another chapter.
 */
package com.evlefen.adapter;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.activity.BookDownloadListener;
import com.evlefen.net.bean.BookDetailBean;
import com.evlefen.utils.DownLoadFileUtils;
import com.evlefen.utils.PersonDao;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;

public class BookDownloadListAdapter extends BaseQuickAdapter<BookDetailBean.DataBean, BaseViewHolder> {
    boolean isShouchang;
    Activity activity;
    /**
     * Chapter ids with a download in flight; added when a download starts, removed on success,
     * error or denied permission.
     */
    private final Set<Integer> downloadingIds = new HashSet<>();

    public BookDownloadListAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    private boolean isBound(BaseViewHolder helper, BookDetailBean.DataBean item) {
        // Header rows are subtracted, so with one header, holder position 3 maps to data index 2;
        // the item must be the same object, not just equal.
        int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
        return pos >= 0 && pos < getData().size() && getData().get(pos) == item;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookDetailBean.DataBean item) {
        try {
            helper.setText(R.id.item_dl_title, "" + item.getChapter_title());
            String temstr = item.getChapter_length();
            int min = 0, second = 0;
            int booksVoiceChapterId = item.getBooks_voice_chapter_id();
            // A recorded chapter is marked finished on the item itself, so it will not be started
            // again.
            if (PersonDao.dbReadChatInfo(mContext, booksVoiceChapterId + "")) {

                helper.setVisible(R.id.item_dl_sesscuse, true);
                item.setEnd_download(true);
                // Clearing the image removes the check icon for finished chapters.
                helper.setImageResource(R.id.item_dl_check, 0);

            } else {
                helper.setVisible(R.id.item_dl_sesscuse, false);
                helper.setImageResource(R.id.item_dl_check, item.isDownload_check() ?
                        R.mipmap.book_download_checktrue : R.mipmap.book_download_checkfalse);
            }
            // The download starts from convert; a chapter already downloading is not started again
            // when the row is rebound.
            if (item.isStart_download() && !item.isEnd_download() && !TextUtils.isEmpty(item.getChapter_url())
                    && downloadingIds.add(booksVoiceChapterId)) {//开始下载
                //设置下载地址
                final String mp3Url = item.getChapter_url();
                // RxPermissions is built from the activity given to the constructor.
                RxPermissions rxPermissions = new RxPermissions(activity);
                // The callback gets true only when every requested permission is granted.
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The download runs once the permissions are granted.
                                if (aBoolean) {
                                    DownLoadFileUtils.downloadFile(activity, mp3Url, item.getChapter_title() + "", item.getBooks_voice_chapter_id() + "", new BookDownloadListener() {
                                        @Override
                                        public void downloadProgress(float progress) {
                                            if (isBound(helper, item)) {
                                                // Progress is scaled by 100, so 0.42 draws as 42.
                                                helper.setProgress(R.id.item_dl_seekbar, (int) (100 * progress));
                                            }
                                        }

                                        @Override
                                        public void onSuccess(String fileAndName) {

                                            downloadingIds.remove(item.getBooks_voice_chapter_id());
                                            // The item is marked finished even if the row has
                                            // scrolled away, so a later bind does not download it
                                            // again.
                                            item.setEnd_download(true);
                                            if (isBound(helper, item)) {
                                                helper.setVisible(R.id.item_dl_sesscuse, true);
                                                helper.setVisible(R.id.item_dl_timesize, true);
                                                helper.setVisible(R.id.item_dl_seekbar, false);
                                                helper.setImageResource(R.id.item_dl_check, 0);
                                            }

                                        }

                                        @Override
                                        public void onError() {
                                            // An error leaves the item unfinished, so its next
                                            // bind starts the download again if it is still marked
                                            // to start.
                                            downloadingIds.remove(item.getBooks_voice_chapter_id());
                                            if (isBound(helper, item)) {
                                                helper.setVisible(R.id.item_dl_timesize, true);
                                                helper.setVisible(R.id.item_dl_seekbar, false);
                                            }

                                        }

                                        @Override
                                        public void onStart() {
                                            if (isBound(helper, item)) {
                                                helper.setVisible(R.id.item_dl_timesize, false);
                                                helper.setVisible(R.id.item_dl_seekbar, true);
                                            }

                                        }
                                    });
                                } else {
                                    // Removing the id on denial lets the next bind ask again.
                                    downloadingIds.remove(item.getBooks_voice_chapter_id());
                                }
                            }
                        });


            } else if (downloadingIds.contains(booksVoiceChapterId)) {
                // Rebound while its download runs, the row shows the bar instead of the size text.
                helper.setVisible(R.id.item_dl_timesize, false);
                helper.setVisible(R.id.item_dl_seekbar, true);
            } else {
                helper.setVisible(R.id.item_dl_timesize, true);
                helper.setVisible(R.id.item_dl_seekbar, false);
            }
            try {
                min = Integer.valueOf(temstr) / 60;
                second = Integer.valueOf(temstr) % 60;
            } catch (Exception e) {
            }
            // Size is split at 1024 with the remainder divided by 100: 2560 shows as "2.5Mb" and
            // 1124 as "1.1Mb".
            helper.setText(R.id.item_dl_timesize,
                    min + "分" + second + "秒"
                            + " | " + item.getChapter_size() / 1024 + "." + ((item.getChapter_size() % 1024) / (100)) + "Mb");
        } catch (Exception e) {

        }

    }
}
