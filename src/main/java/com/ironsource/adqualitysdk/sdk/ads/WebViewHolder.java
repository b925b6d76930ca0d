/*
 * Pairs a WebView with a name fixed at creation and exposes only stop and reload, each calling
 * straight through to the WebView.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebView;

// A WebView held for the script engine under a name.
public final class WebViewHolder {
    private final WebView webView;
    private final String name;

    private WebViewHolder(WebView webView, String name) {
        this.webView = webView;
        this.name = name;
    }

    static WebViewHolder create(WebView webView, String name) {
        return new WebViewHolder(webView, name);
    }

    void stop() {
        webView.stopLoading();
    }

    void reload() {
        webView.reload();
    }
}
