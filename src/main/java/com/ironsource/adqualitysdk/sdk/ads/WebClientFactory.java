/*
 * Static helpers that read a WebView's current WebViewClient and WebChromeClient; both WebView
 * getters exist only from API level 26.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebClientFactory {
    private WebClientFactory() {
    }

    static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }
}
