/*
 * Lists the chapters of one book for batch download and lets the user tick chapters before
 * starting them. createDate reads the booksVoiceID extra, and postDate posts it with the stored
 * member_id; a status-200 reply with a non-empty list replaces the adapter data. An item click
 * toggles one chapter's check, while the select-all row applies the isquanxuan flag to every
 * chapter not yet finished. Both recount the checked unfinished chapters, show their number and
 * total size, and swap the check icon. The download button marks every checked chapter as started
 * and refreshes the list.
 */
package com.evlefen.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlefen.R;
import com.evlefen.adapter.BookDownloadListAdapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.BookDetailBean;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//电子书下载
public class BookDownloadActivity extends BaseActivity {


    @BindView(R.id.download_rc)
    RecyclerView downloadRc;
    @BindView(R.id.download_check)
    ImageView downloadCheck;
    @BindView(R.id.download_checkall)
    TextView downloadCheckall;
    @BindView(R.id.download_xuanze)
    TextView downloadXuanze;
    @BindView(R.id.download_sizi)
    TextView downloadSizi;
    @BindView(R.id.download_btn)
    TextView downloadBtn;
    @BindView(R.id.download_allrl)
    RelativeLayout downloadAllrl;

    private BookDownloadListAdapter downloadListAdapter;
    /**
     * Select-all state, starting true. The select-all row applies it to unfinished chapters and
     * then flips it, and an item click clears it whenever an unfinished chapter is left unchecked.
     */
    private boolean isquanxuan=true;
    /**
     * Book id from the launching Intent, sent in the chapter-list request.
     */
    private String booksVoiceID;

    @Override
    protected void createView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        downloadRc.setLayoutManager(linearLayoutManager);

        // The adapter is given this activity as well as the row layout.
        downloadListAdapter=new BookDownloadListAdapter(R.layout.item_bookdownload,this);
        downloadRc.setAdapter(downloadListAdapter);

        downloadListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ((BookDetailBean.DataBean) adapter.getData().get(position)).setDownload_check(!((BookDetailBean.DataBean) adapter.getData().get(position)).isDownload_check());
                    // Redraws every row so the toggled check shows. The loop below then recounts
                    // from the whole list rather than adjusting the old totals.
                    downloadListAdapter.notifyDataSetChanged();
                    int unum=0;
                    int ksize=0;
                    for (BookDetailBean.DataBean dataBean:(List<BookDetailBean.DataBean>)adapter.getData()){
                    // Finished chapters are skipped, so they count neither toward the selection
                    // nor against select-all.
                    if (!dataBean.isEnd_download()){
                        if(dataBean.isDownload_check()){
                            ksize+=dataBean.getChapter_size();
                            unum++;
                        }else {
                            isquanxuan=false;
                        }
                    }
                    }
                    if (isquanxuan){
                        downloadCheck.setImageResource(R.mipmap.book_download_checktrue);
                    }else {
                        downloadCheck.setImageResource(R.mipmap.book_download_checkfalse);
                    }
                    // The int total is split into a whole part and one tenth digit. For example,
                    // 2560 gives 2560/1024 = 2 and (2560%1024)/100 = 512/100 = 5, shown as
                    // "共2.5Mb".
                    int ks=(ksize/1024);//M
                    int kb=((ksize%1024)/100);//M
                    downloadXuanze.setText("已选择"+unum+"条");
                    downloadSizi.setText("共"+ks+"."+kb+"Mb");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookdownload;
    }

    @Override
    protected void createDate() {
        super.createDate();
        // The id is read before the request; if the extra is absent, null is put into the body map
        // as is.
        booksVoiceID=getIntent().getStringExtra("booksVoiceID");
        postDate(booksVoiceID);
    }

    private void postDate(String booksVoiceID) {
        Map<String,String> bodyMap=new HashMap<>();
        bodyMap.put("booksVoiceID",booksVoiceID);
        // member_id comes from shared preferences, with "" when none is stored.
        bodyMap.put("member_id", (String) SPUtil.get(mContext,"member_id",""));
        HttpUtils.postHttpMessageJson("https://rest.appservice.example/tongban-api-2/books/getBooksChapterListByVoidID", bodyMap, BookDetailBean.class, new RequestCallBack<BookDetailBean>() {
            @Override
            public void requestSuccess(BookDetailBean response) {
                // The content view is shown on any successful reply. When the status is not 200 or
                // the list is null or empty, the list keeps its previous data.
                showContentView();
                if (response.getStatus()==200){
                    List<BookDetailBean.DataBean> list=response.getData();
                    if (list!=null&&list.size()>0){
                        downloadListAdapter.setNewData(list);
                    }
                }
            }

            @Override
            public void requestError(String errMsg, int code) {
                // Any failure replaces the content with the error view, passing 4041 and the
                // message.
                showErrorView(4041,errMsg);
            }
        });
    }

    @OnClick({R.id.download_allrl, R.id.download_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //全选
            case R.id.download_allrl:
                // The icon follows the flag before it is flipped below, so it shows the state this
                // click applies to the rows.
                if (isquanxuan){
                    downloadCheck.setImageResource(R.mipmap.book_download_checktrue);
                }else {
                    downloadCheck.setImageResource(R.mipmap.book_download_checkfalse);
                }
                int unum=0;
                int ksize=0;
                List<BookDetailBean.DataBean> list=downloadListAdapter.getData();
                // Applies the current flag to every unfinished chapter and totals the count and
                // size of those now checked.
                for (int i=0;i<list.size();i++){
                    if (!list.get(i).isEnd_download()){//若尚未下载完成
                        // Only unfinished chapters take the flag; finished ones keep their current
                        // check.
                        downloadListAdapter.getData().get(i).setDownload_check(isquanxuan);
                        // When the flag is false, nothing is added, so the labels read 0 items and
                        // 0.0Mb.
                        if (isquanxuan){
                            unum+=1;//计数
                            ksize+=list.get(i).getChapter_size();//计算大小
                        }
                    }
                }
                // Flipping here makes the next click undo this one: true checks all, false
                // unchecks all.
                isquanxuan=!isquanxuan;
                int ks=(ksize/1024);//M
                int kb=((ksize%1024)/100);//M
                downloadXuanze.setText("已选择"+unum+"条");
                downloadSizi.setText("共"+ks+"."+kb+"Mb");
                downloadListAdapter.notifyDataSetChanged();
                break;
            //下载
            case R.id.download_btn:

                List<BookDetailBean.DataBean> download=downloadListAdapter.getData();
                for (int i=0;i<download.size();i++){
                    // Every checked row is marked, because this loop does not test isEnd_download.
                    if (download.get(i).isDownload_check()){
                        downloadListAdapter.getData().get(i).setStart_download(true);
                    }
                }
                // Redraws the rows so each shows its new start flag.
                downloadListAdapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public String getTitleText() {
        return "批量下载";
    }
}
