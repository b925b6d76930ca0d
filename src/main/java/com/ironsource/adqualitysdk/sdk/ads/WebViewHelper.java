package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewHelper {
    private static int[] key = {};
    private static int sequence = 1;
    private static int cursor;
    private WeakReference<WebView> webViewRef;
    private WeakReference<WebProxies.ClientProxy> proxy;
    private boolean clientInstalled;

    public WebViewHelper(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public final void setWebViewClient(WebViewClient webViewClient) {
        int i = cursor + 95;
        sequence = i % 128;
        if (i % 2 == 0) {
            getWebView();
            throw null;
        }
        WebView view = getWebView();
        if (view != null) {
            try {
                WebViewClient currentClient = WebClientFactory.getWebViewClient(view);
                ForwardingWebViewClient forwardingWebViewClient = new ForwardingWebViewClient(currentClient, webViewClient);
                setProxy((WebProxies.ClientProxy) forwardingWebViewClient);
                view.setWebViewClient(forwardingWebViewClient);
                this.clientInstalled = true;
                int i2 = cursor + 73;
                sequence = i2 % 128;
                int i3 = i2 % 2;
                return;
            } catch (Exception e) {
                ErrorReporter.report(decode(new int[]{}, 16 - View.resolveSizeAndState(0, 0, 0)).intern(),
                        decode(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 28).intern(), e, false);
            }
        }
        this.clientInstalled = false;
        int i2 = sequence + 27;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 48 / 0;
    }

    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        WebView view = getWebView();
        if (view != null) {
            int i = sequence + 97;
            cursor = i % 128;
            int i1 = i % 2;
            try {
                WebChromeClient currentClient = WebClientFactory.getWebChromeClient(view);
                if (currentClient != null) {
                    int i2 = sequence + 93;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                    if (!(currentClient instanceof WebProxies.ClientProxy)) {
                        ForwardingWebChromeClient forwardingWebChromeClient = new ForwardingWebChromeClient(currentClient, webChromeClient);
                        referenceProxy(forwardingWebChromeClient);
                        view.setWebChromeClient(forwardingWebChromeClient);
                    }
                }
            } catch (Exception e) {
                ErrorReporter.report(decode(new int[]{}, View.getDefaultSize(0, 0) + 16).intern(),
                        decode(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 29).intern(), e, false);
            }
        }
    }

    public final WebProxies.ClientProxy getProxy() {
        WeakReference<WebProxies.ClientProxy> reference = this.proxy;
        if (reference != null) {
            int i = cursor + 13;
            sequence = i % 128;
            int i1 = i % 2 == 0 ? 86 : 80;
            WebProxies.ClientProxy clientProxy = reference.get();
            if (i1 != 80) {
                throw null;
            }
            int i2 = sequence + 43;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            return clientProxy;
        }
        return null;
    }

    public final boolean isClientInstalled() {
        int i = sequence;
        int i1 = i + 49;
        cursor = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.clientInstalled;
        int i3 = i + 21;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    public final WebView getWebView() {
        int i = cursor + 21;
        sequence = i % 128;
        int i1 = i % 2;
        WebView webView = this.webViewRef.get();
        int i2 = sequence + 53;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return webView;
    }

    private void setProxy(WebProxies.ClientProxy clientProxy) {
        this.proxy = new WeakReference<>(clientProxy);
        int i = cursor + 111;
        sequence = i % 128;
        if (i % 2 == 0) {
            int i1 = 72 / 0;
        }
    }

    private static void referenceProxy(WebProxies.ClientProxy clientProxy) {
        new WeakReference<>(clientProxy);
        int i = cursor + 75;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private static String decode(int[] data, int length) {
        synchronized (FeistelCipher.LOCK) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] roundKeys = (int[]) key.clone();
            FeistelCipher.index = 0;
            while (true) {
                int i1 = FeistelCipher.index;
                if (i1 >= data.length) {
                    return new String(out, 0, length);
                }
                int i2 = data[i1];
                char c = block[0] = (char) (i2 >> 16);
                char c1 = block[1] = (char) i2;
                char c2 = block[2] = (char) (data[i1 + 1] >> 16);
                i1++;
                char c3 = block[3] = (char) data[i1];
                FeistelCipher.left = (c << 16) + c1;
                FeistelCipher.right = (c2 << 16) + c3;
                FeistelCipher.mixKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    FeistelCipher.right = FeistelCipher.roundFunction(FeistelCipher.left ^= roundKeys[round]) ^ FeistelCipher.right;
                    int swap = FeistelCipher.left;
                    FeistelCipher.left = FeistelCipher.right;
                    FeistelCipher.right = swap;
                }
                int temp = FeistelCipher.left;
                FeistelCipher.left = FeistelCipher.right;
                FeistelCipher.right = temp;
                FeistelCipher.right = temp ^ roundKeys[16];
                FeistelCipher.left ^= roundKeys[17];
                int i4 = FeistelCipher.index;
                int leftHalf = FeistelCipher.left;
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightHalf = FeistelCipher.right;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                FeistelCipher.mixKeys(roundKeys);
                int position = FeistelCipher.index;
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                FeistelCipher.index = position + 2;
            }
        }
    }
}
