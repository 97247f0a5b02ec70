/*
 * Shows one web page in the shared frame. start puts a title and a link in the intent, and
 * initContentView copies them into a WebUIViewModel and loads the link into an XWebView. The web
 * view gets shared settings, a client that may fill in the title, a chrome client that opens the
 * file chooser, and a bridge that opens tapped page images in a viewer. The left nav button goes
 * back through web history before finishing, and the right button finishes at once. File-chooser
 * results under request code 100 are handed back to the web view whether or not a file was picked.
 */
package com.dorriza.base.ui.activies;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorriza.base.AppResources;
import com.dorriza.base.binding.ActivityWebviewBinding;
import com.dorriza.base.ui.activies.image.ImageViewerActivity;
import com.dorriza.base.util.WebViewUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.dorriza.xwebview.XWebChromeClient;
import com.dorriza.xwebview.XWebView;
import com.dorriza.xwebview.XWebViewClient;
import com.dorriza.xwebview.js.ImageEventHandler;

import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseActivity<UIViewModel> {

    /**
     * Extra keys shared by start and readExtras.
     */
    private static final String KEY_TITLE_EXTRA="EXTRA_TITLE";
    private static final String KEY_LINK_EXTRA="EXTRA_LINK";


    @Override
    protected void initContentView(ViewGroup container, Bundle savedInstanceState) {
        ActivityWebviewBinding binding = (ActivityWebviewBinding) inflateBinding(container, AppResources.Layout.activity_webview);
        readExtras();
        setupViews(binding);
    }

    private void readExtras() {
        // viewModel was set by obtainViewModel during BaseActivity.onCreate, before
        // initContentView runs. A missing extra gives null.
        viewModel.title = getIntent().getStringExtra(KEY_TITLE_EXTRA);
        viewModel.link = getIntent().getStringExtra(KEY_LINK_EXTRA);
    }

    private void setupViews(ActivityWebviewBinding binding) {
        // The passed title replaces the empty one BaseActivity set from getPageTitle.
        getNavBar().setRightText(getString(AppResources.StringResources.close));
        getNavBar().setTitle(viewModel.title);
        // Kept for back navigation, file results and onDestroy.
        this.webView = binding.webView;
        configureWebView(binding.webView);
        binding.webView.loadUrl(viewModel.link);
    }
    private XWebView webView;
    private void configureWebView(XWebView webView) {
        WebViewUtils.setupSettings(webView);
        webView.setWebViewClient(new PageTitleClient());
        webView.setWebChromeClient(new ImageChooserChromeClient());
        webView.addJsInterface(new ImageEventHandler(this){
            @Override
            public void onImageClicked(List<String> images, String url, int position) {
                // The image list is copied into an ArrayList for the viewer, which opens at the
                // tapped position.
                ImageViewerActivity.preview(WebViewActivity.this,new ArrayList<>(images),position);
            }
        });
    }

    @Override
    public UIViewModel obtainViewModel() {
        // Also stores the subclass-typed field so readExtras and the clients can use title and
        // link without casting.
        viewModel =  ViewModelProviders.of(this).get(WebUIViewModel.class);
        return viewModel;
    }
    private WebUIViewModel viewModel;

    public static class WebUIViewModel extends UIViewModel{
        public String title;
        public String link;
        public WebUIViewModel(Application application) {
            super(application);
        }

        /**
         * UI data is neither saved nor restored. Title and link survive recreation because
         * readExtras reads them from the intent again.
         */
        @Override
        public void setUiData(UIViewModel.UIData data) {
        }

        @Override
        public UIViewModel.UIData getUiData() {
            return null;
        }
    }

    public static void start(Context context,String title,String link){
        Intent start = new Intent(context, WebViewActivity.class);
        start.putExtra(KEY_TITLE_EXTRA,title);
        start.putExtra(KEY_LINK_EXTRA,link);
        context.startActivity(start);
    }

    private class PageTitleClient extends XWebViewClient{
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if(TextUtils.isEmpty(viewModel.title)){
                String  title=webView.getTitle();
                if(title!=null&&!title.startsWith("http://")&&!title.startsWith("https://")){
                    getNavBar().setTitle(title);
                }
            }
        }
    }
    @Override
    protected void onLeftClick(View v) {
        // Goes back through the web view's history first and finishes only when no earlier page
        // exists.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            finish();
        }
    }

    @Override
    protected void onRightClick(View v) {
        finish();//关闭web
    }

    private class ImageChooserChromeClient extends XWebChromeClient{
        @Override
        protected void onChooserStarted() {
            // Request code 100 must match the checks in onResultOk and onActivityResult.
            XWebView.startFileChooser(WebViewActivity.this,100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected void onResultOk(int requestCode, @NonNull Intent data) {
        // Only RESULT_OK results with data reach this method; onActivityResult answers the others.
        if(requestCode==100){//选择图片
            webView.handleFileResult(data);
        }
        super.onResultOk(requestCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick still answers the page's file chooser, with no file.
        if(requestCode==100&&(resultCode!=RESULT_OK||data==null)){
            webView.handleFileResult(null);
        }
    }
}
