/*
 * Checks WebViewHelper, which puts a proxy in front of a WebView's existing client so that an
 * added WebViewClient or WebChromeClient gets the same events after the app's own. The proxy
 * replaces the view's client, and getProxy returns it. Setting a second chrome client is expected
 * to keep the first proxy in place. A helper built with no WebView installs nothing and reports
 * null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewHelperTest {
    private final List<String> events = new ArrayList<>();
    /**
     * A real WebView built on the Robolectric application context, new for every test.
     */
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    private WebViewClient client(final String name) {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                events.add(name + " finished " + url);
            }
        };
    }

    private WebChromeClient chromeClient(final String name) {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                events.add(name + " progress " + newProgress);
            }
        };
    }

    @Test
    public void pageEventsReachTheAppClientAndTheGivenOne() {
        // The app's client is already in place when the helper is created, as in an embedding app.
        webView.setWebViewClient(client("app"));
        WebViewHelper helper = new WebViewHelper(webView);
        helper.setWebViewClient(client("mine"));

        assertTrue(helper.isClientInstalled());
        assertSame(webView.getWebViewClient(), helper.getProxy());
        assertSame(webView, helper.getWebView());
        // Calls the installed proxy directly; the expected order is the app's client first, then
        // the added one.
        webView.getWebViewClient().onPageFinished(webView, "page");
        assertEquals(List.of("app finished page", "mine finished page"), events);
    }

    @Test
    public void progressReachesBothChromeClientsAndIsNotWrappedTwice() {
        webView.setWebChromeClient(chromeClient("app"));
        WebViewHelper helper = new WebViewHelper(webView);
        helper.setWebChromeClient(chromeClient("mine"));
        WebChromeClient installed = webView.getWebChromeClient();
        // A further client after the proxy exists: the installed object must stay the same, and
        // "again" receives nothing.
        helper.setWebChromeClient(chromeClient("again"));

        assertSame(installed, webView.getWebChromeClient());
        installed.onProgressChanged(webView, 50);
        // Progress 50 reaches the app's chrome client and then "mine", and no other.
        assertEquals(List.of("app progress 50", "mine progress 50"), events);
    }

    @Test
    public void helperWithoutWebViewInstallsNothing() {
        // With a null WebView the setters return without effect, and nothing is reported as
        // installed.
        WebViewHelper helper = new WebViewHelper(null);
        helper.setWebViewClient(client("mine"));
        helper.setWebChromeClient(chromeClient("mine"));

        assertNull(helper.getWebView());
        assertFalse(helper.isClientInstalled());
        assertNull(helper.getProxy());
    }
}
