/*
 * Shows one help entry. createView reads the entry id from the intent, and createDate requests
 * that entry. It puts the content and creation time into text views and loads the answer HTML into
 * a WebView. Before loading, getNewData rewrites the answer with Jsoup so that images are fitted
 * to the screen width.
 */
package com.evlefen.mine.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.HelpDetailBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

//帮助详情
public class HelpDetailActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.time)
    TextView time;
    /**
     * Taken from the "id" extra and appended to the query. If it is null, string concatenation
     * sends the text "null".
     */
    private String id;

    @Override
    protected void createView() {
        showLoadingView();
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void createDate() {
        HttpUtils.getHttpMessage("https://api.kidsapp.example/tongban-api-2/common/getHelpInfo?help_id="+id,
                HelpDetailBean.class, new RequestCallBack<HelpDetailBean>() {
                    @Override
                    public void requestSuccess(HelpDetailBean bean) {
                        // The content view is shown before the status check, so a failed status
                        // shows a toast over empty views.
                        showContentView();
                        if (bean.getStatus() == 200) {
                            HelpDetailBean.DataBean data = bean.getData();
                            tvContent.setText(data.getContent());
                            initVebView(webContent, data.getAnswer());
                            time.setText(data.getCreate_time());
                        } else {
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String message, int code) {
                        showToast(message);
                    }
                });
    }
    private void initVebView(WebView webView, String data) {
        // The rewritten document is loaded as an inline string, with UTF-8 given as its
        // encoding.
        webView.loadDataWithBaseURL(null, getNewData(data), "text/html", "UTF-8", null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setAllowFileAccess(true);//打开文件
        settings.setBuiltInZoomControls(true);//支持放大缩小手势
        settings.setDisplayZoomControls(false);//关闭自带的缩放条
        // SINGLE_COLUMN lays the content out to fit the view's width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * 设置webview得到图片的最大宽度
     */
    private String getNewData(String data) {
        // Jsoup.parse wraps a fragment in html, head and body, so the returned string is always a
        // full document.
        Document document = Jsoup.parse(data);

        //如果p标签里面有图片兼容宽度，中间显示
        Elements paragraphs = document.select("p:has(img)");
        // The screen width in pixels from the default display; for example, 1080 becomes the
        // attribute value "1080px".
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        for (Element e : paragraphs) {
            // Setting "style" replaces any inline style the paragraph already had; max-width and
            // height are set as plain attributes.
            e.attr("style", "text-align:center");
            e.attr("max-width", String.valueOf(width) + "px").attr("height", "auto");
        }
        //所有图片兼容宽度
        Elements s = document.select("img");
        // Every img, including those in the paragraphs above, has its style replaced with
        // max-width:100%, which caps it at the width of its container.
        for (Element e : s) {
            e.attr("max-width", "100%").attr("height", "auto");
            e.attr("style", "max-width:100%;height:auto");
        }

        // Logs the rewritten document so it can be compared with what the WebView shows.
        android.util.Log.i("newData:", document.toString());
        return document.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    public String getTitleText() {
        return "帮助详情";
    }
}
