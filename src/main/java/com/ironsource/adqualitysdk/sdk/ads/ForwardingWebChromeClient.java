/*
 * Chains two chrome clients for progress and title only; every other WebChromeClient callback
 * keeps the default and reaches neither client.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

// Hands progress and title events to the WebView's own chrome client and to the added one.
final class ForwardingWebChromeClient extends WebChromeClient implements WebProxies.ClientProxy {
    private final WebChromeClient current;
    private final WebChromeClient added;

    ForwardingWebChromeClient(WebChromeClient current, WebChromeClient added) {
        this.current = current;
        this.added = added;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The current client runs first; with no null check here, both clients must be non-null or
        // these events throw.
        current.onProgressChanged(view, newProgress);
        added.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        current.onReceivedTitle(view, title);
        added.onReceivedTitle(view, title);
    }
}
