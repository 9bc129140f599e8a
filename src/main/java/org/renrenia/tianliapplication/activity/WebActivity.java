/*
 * Shows one web page whose address comes from the "url" extra, keeps every later navigation inside
 * the embedded view, and copies each page's title into the screen header. In onDestroy the view is
 * blanked, its cache and history are cleared, and it is destroyed before the base class runs its
 * own teardown.
 */
package org.renrenia.tianliapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.renrenia.tianliapplication.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity {

    private String url;
    private ActivityWebBinding binding;
    /**
     * Launches this screen; the given url is loaded as soon as the view is created.
     */
    public static void toWebActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        url = getIntent().getStringExtra("url");

        //web标题
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.i("title", "onReceivedTitle: " + title);
                setTitle(true, title);
            }
        });


        binding.web.loadUrl(url);

        // 覆盖WebView默认通过第三方或者系统浏览器打开网页的行为，使得网页可以在WebView中打开。
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        WebSettings webSettings = binding.web.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持与js 交互
        webSettings.setPluginState(WebSettings.PluginState.ON); // 启用插件支持
        webSettings.setUseWideViewPort(true); // 使用宽视口
        webSettings.setLoadWithOverviewMode(true); // 适应屏幕大小
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); // 设置编码格式
    }

    @Override
    public void onDestroy() {
        // Swapping in an empty document and then clearing cache and history leaves nothing of the
        // visited pages in this view before destroy() releases it.
        binding.web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.web.clearCache(true);
        binding.web.clearHistory();
        binding.web.destroy();
        super.onDestroy();
    }

}
