/*
 * Stand-in for AgentWeb (com.just.agentweb.AgentWeb, not served): the builder chain the app calls,
 * over a plain android.webkit.WebView that is added to the given parent, loads the URL (or asset
 * URL) and runs JavaScript calls. Only the members the app calls.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class AgentWeb {
    private final WebView webView;

    AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    void load(String url) {
        webView.loadUrl(url);
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    /** Runs a script ("javascript:fn(..)" or plain) in the page. */
    public JsAccessEntrace getJsAccessEntrace() {
        return js -> webView.evaluateJavascript(js, null);
    }

    /** BACK steps back through the page history; true when it did. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, params));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        /** The progress bar over the page is not drawn here. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            return builder;
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            this.activity = activity;
            this.parent = parent;
            this.params = params;
        }

        /** The plain WebView runs no extra checks on the page's JavaScript objects. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        /** The plain WebView never hands links on to other apps. */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /** The plain WebView does not open unknown URL schemes. */
        public CommonBuilder interceptUnkownUrl() {
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            if (webViewClient != null) webView.setWebViewClient(webViewClient);
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            parent.addView(webView, params);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }
}
