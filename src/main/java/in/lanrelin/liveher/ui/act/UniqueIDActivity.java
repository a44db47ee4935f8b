/*
 * Hosts a JS-bridge web page for choosing a unique ID, loaded from a URL that carries the
 * language, version code, uid and token as query parameters. Pull-to-refresh reloads the page, and
 * the WebViewClient turns the refresh spinner on when a page starts and off when it finishes. A
 * "recharge" bridge handler only shows a toast and logs the data it receives. On destroy the cache
 * is cleared, pending callbacks are removed and the view is destroyed.
 */
package in.lanrelin.liveher.ui.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.BaseActivity;
import in.lanrelin.liveher.CommonApplication;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.languagelib.MultiLanguageUtil;
import in.lanrelin.liveher.live.RoomBizV2;
import in.lanrelin.liveher.utils.SystemUtils;
import in.lanrelin.liveher.utils.ToastUtil;

public class UniqueIDActivity extends BaseActivity {
    public TextView txtToolbarTitle;
    public BridgeWebView web_view;
    /**
     * Built once when the activity object is constructed, so later changes to language, uid or
     * token reach the page only through a new instance.
     */
    public String url = "https://www.app.example/" + "unique-id-select" + "?slang=" + MultiLanguageUtil.getInstance().getLanguageType(this) + "&versioncode=" +
            SystemUtils.mVersionCode + "&uid=" + RoomBizV2.Companion.getInstance().getMyUid() + "&token=" + CommonApplication.getInstance().getToken();
    public SwipeRefreshLayout refresh_layout;
    public final String TAG = UniqueIDActivity.class.getName();


    @Override
    public int setLayout() {
        return R.layout.acrtivity_unique_id;
    }

    @Override
    public void setViewsAndEvents() {
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        web_view = findViewById(R.id.web_view);
        refresh_layout = findViewById(R.id.refresh_layout);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        txtToolbarTitle.setText(R.string.unique_id);
        refresh_layout.setColorSchemeResources(R.color.colorAccent);
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                web_view.reload();
            }
        });
        web_view.getSettings().setSupportZoom(true);
        // Zoom gestures remain available while the on-screen zoom buttons are hidden.
        web_view.getSettings().setBuiltInZoomControls(false);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        web_view.getSettings().setBlockNetworkImage(false);

        // Every load, including swipe reloads, fetches from the network instead of the cache.
        web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Handles bridge messages from the page that name no registered handler.
        web_view.setDefaultHandler(new DefaultHandler());

        // 日志中隐藏 token
        Log.d(TAG, "init", "url = " + url.replaceAll("token=[^&]*", "token=***"));
        web_view.loadUrl(url);

        // The page calls this by the name "recharge"; functionFace is never invoked, so the page's
        // callback gets no reply.
        web_view.registerHandler("recharge", new BridgeHandler() {

            @Override
            public void handler(String date, CallBackFunction functionFace) {
                ToastUtil.showShortToast("aaaa = " );

                Log.d(TAG, "handler", "date = " + date);
            }
        });
        web_view.setWebViewClient(new BridgeWebViewClient(web_view) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clears the spinner set in onPageStarted, including the one shown by a swipe
                // reload.
                refresh_layout.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);


                refresh_layout.setRefreshing(true);

            }


        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        web_view.clearCache(true);
        // Callbacks still queued on the view's handler are dropped so none run against the
        // destroyed WebView.
        web_view.getHandler().removeCallbacksAndMessages(null);
        web_view.destroy();
    }
}
