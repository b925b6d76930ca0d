/*
 * Wraps the existing clients of a weakly held WebView with forwarding clients that also pass calls
 * to a supplied client. setWebViewClient reads the view's current WebViewClient through
 * WebClientFactory and installs a wrapper of it and the new client. It keeps the wrapper, weakly
 * held, for getProxy and records in clientInstalled whether the attempt succeeded.
 * setWebChromeClient wraps the chrome client only when one exists and is not already a proxy, and
 * it keeps no usable reference to the wrapper. Report tags come from decode, a 16-round routine
 * over packed ints that uses FeistelCipher's static state under its lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewHelper {
    /**
     * decode clones this array before passing it to mixKeys, so the array itself is never handed
     * out.
     */
    private static int[] key = {};
    private static int sequence = 1;
    private static int cursor;
    /**
     * Held weakly so the helper does not keep the WebView alive; once it is collected, getWebView
     * returns null and both setters install nothing.
     */
    private WeakReference<WebView> webViewRef;
    private WeakReference<WebProxies.ClientProxy> proxy;
    /**
     * True only after the latest setWebViewClient installed its wrapper; a missing view or any
     * exception resets it to false.
     */
    private boolean clientInstalled;

    public WebViewHelper(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public final void setWebViewClient(WebViewClient webViewClient) {
        int next = cursor + 95;
        sequence = next % 128;
        if (next % 2 == 0) {
            getWebView();
            throw null;
        }
        WebView view = getWebView();
        if (view != null) {
            try {
                // Unlike setWebChromeClient, this path has no null or proxy check, so a second
                // call wraps the wrapper installed by the first.
                WebViewClient currentClient = WebClientFactory.getWebViewClient(view);
                ForwardingWebViewClient forwardingWebViewClient = new ForwardingWebViewClient(currentClient, webViewClient);
                // The proxy is stored before installation, so if setWebViewClient throws, getProxy
                // still returns this wrapper while clientInstalled ends up false.
                setProxy((WebProxies.ClientProxy) forwardingWebViewClient);
                view.setWebViewClient(forwardingWebViewClient);
                this.clientInstalled = true;
                int step = cursor + 73;
                sequence = step % 128;
                return;
            } catch (Exception e) {
                ErrorReporter.report(decode(new int[]{}, 16 - View.resolveSizeAndState(0, 0, 0)).intern(),
                        decode(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 28).intern(), e, false);
            }
        }
        this.clientInstalled = false;
        int after = sequence + 27;
        cursor = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int trap = 48 / 0;
    }

    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        WebView view = getWebView();
        if (view != null) {
            int next = sequence + 97;
            cursor = next % 128;
            try {
                WebChromeClient currentClient = WebClientFactory.getWebChromeClient(view);
                // With no current chrome client nothing is installed, and the instanceof check
                // stops an existing wrapper from being wrapped again.
                if (currentClient != null) {
                    int step = sequence + 93;
                    cursor = step % 128;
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

    /**
     * Returns null if no wrapper was ever stored or if the weakly held one has been collected.
     */
    public final WebProxies.ClientProxy getProxy() {
        WeakReference<WebProxies.ClientProxy> reference = this.proxy;
        if (reference != null) {
            int next = cursor + 13;
            sequence = next % 128;
            boolean even = next % 2 == 0;
            WebProxies.ClientProxy clientProxy = reference.get();
            if (even) {
                throw null;
            }
            int step = sequence + 43;
            cursor = step % 128;
            return clientProxy;
        }
        return null;
    }

    public final boolean isClientInstalled() {
        int current = sequence;
        int next = current + 49;
        cursor = next % 128;
        boolean installed = this.clientInstalled;
        int step = current + 21;
        cursor = step % 128;
        return installed;
    }

    public final WebView getWebView() {
        int next = cursor + 21;
        sequence = next % 128;
        WebView webView = this.webViewRef.get();
        int step = sequence + 53;
        cursor = step % 128;
        return webView;
    }

    private void setProxy(WebProxies.ClientProxy clientProxy) {
        this.proxy = new WeakReference<>(clientProxy);
        int next = cursor + 111;
        sequence = next % 128;
        if (next % 2 == 0) {
            int trap = 72 / 0;
        }
    }

    private static void referenceProxy(WebProxies.ClientProxy clientProxy) {
        new WeakReference<>(clientProxy);
        int next = cursor + 75;
        sequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each pass reads two ints as four 16-bit chars and packs them into a 32-bit left half and
     * right half. It then runs 16 rounds, undoes the last swap, and XORs in keys 16 and 17. The
     * four resulting chars are written at twice the int index. data needs an even length, since
     * each pass reads position + 1. For example, four ints yield eight chars in two blocks, and a
     * length of 5 keeps the first five.
     */
    private static String decode(int[] data, int length) {
        synchronized (FeistelCipher.LOCK) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] roundKeys = key.clone();
            FeistelCipher.index = 0;
            while (true) {
                int position = FeistelCipher.index;
                if (position >= data.length) {
                    return new String(out, 0, length);
                }
                int word = data[position];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (data[position + 1] >> 16);
                position++;
                char c3 = block[3] = (char) data[position];
                FeistelCipher.left = (c0 << 16) + c1;
                FeistelCipher.right = (c2 << 16) + c3;
                // mixKeys is applied to the cloned keys before and after every block, so later
                // blocks see the keys as left by earlier ones.
                FeistelCipher.mixKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // One round XORs the left half with that round's key, XORs roundFunction of
                    // the result into the right half, and then swaps the two halves.
                    FeistelCipher.right = FeistelCipher.roundFunction(FeistelCipher.left ^= roundKeys[round]) ^ FeistelCipher.right;
                    int swap = FeistelCipher.left;
                    FeistelCipher.left = FeistelCipher.right;
                    FeistelCipher.right = swap;
                }
                // This swap cancels the one made by the sixteenth round before the final two keys
                // are applied.
                int temp = FeistelCipher.left;
                FeistelCipher.left = FeistelCipher.right;
                FeistelCipher.right = temp;
                FeistelCipher.right = temp ^ roundKeys[16];
                FeistelCipher.left ^= roundKeys[17];
                int leftHalf = FeistelCipher.left;
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightHalf = FeistelCipher.right;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                FeistelCipher.mixKeys(roundKeys);
                int offset = FeistelCipher.index;
                out[offset << 1] = block[0];
                out[(offset << 1) + 1] = block[1];
                out[(offset << 1) + 2] = block[2];
                out[(offset << 1) + 3] = block[3];
                FeistelCipher.index = offset + 2;
            }
        }
    }
}
