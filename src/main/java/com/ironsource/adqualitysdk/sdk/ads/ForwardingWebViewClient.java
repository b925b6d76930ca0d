/*
 * Chains two WebViewClients for page start, page finish and URL-override decisions; other
 * callbacks keep WebViewClient's default behaviour.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Hands page events to the WebView's own client and to the added one; the own client's answer wins.
final class ForwardingWebViewClient extends WebViewClient implements WebProxies.ClientProxy {
    /**
     * May be null when the WebView had no client of its own; added must never be null.
     */
    private final WebViewClient current;
    private final WebViewClient added;

    ForwardingWebViewClient(WebViewClient current, WebViewClient added) {
        this.current = current;
        this.added = added;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (current != null) {
            current.onPageStarted(view, url, favicon);
        }
        added.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (current != null) {
            current.onPageFinished(view, url);
        }
        added.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The added client is asked first so it sees every navigation, but its answer counts only
        // without a current client: added true and current false give false.
        boolean addedAnswer = added.shouldOverrideUrlLoading(view, request);
        return current != null ? current.shouldOverrideUrlLoading(view, request) : addedAnswer;
    }
}
