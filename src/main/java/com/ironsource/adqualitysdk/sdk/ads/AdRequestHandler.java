/*
 * Wraps one AdBridge, built from the application context, and decides whether and when an ad load
 * runs. handleResponse turns a non-empty response string and its JSON body into a ResponseProvider
 * and passes it to loadAdAsync. An empty string is only logged as an error. loadAdAsync drops the
 * request with a warning while paused; otherwise it starts a RequestTask in the background, which
 * waits for the bridge and then reads the provider. togglePause flips the bridge and sets the
 * paused flag, and the static counters sBase and sCounter are rewritten on most calls and steer
 * several branches.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdRequestHandler {

    /**
     * Shared by every instance and updated modulo 128 without locking; their parity chooses
     * branches in loadAdAsync, togglePause, handleResponse and getBridge callers.
     */
    static int sBase = 0;
    static int sCounter = 1;

    /**
     * Set once to 91 by the static block and subtracted from every char that decode produces.
     */
    private static int sSeed;

    static {
        sSeed = 91;

    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(String input, int shift, int length, boolean reverse, int offset) {
        // Precondition: input must hold at least length chars, since the loop reads
        // inputChars[0..length) with no bounds check of its own.
        char[] inputChars = input != null ? input.toCharArray() : null;
        // The loop index, current char and shift live in static fields of DecodeState, so all
        // callers must hold its lock or they would overwrite each other's position.
        synchronized (DecodeState.lock) {
            char[] output = new char[length];
            DecodeState.index = 0;

            while (DecodeState.index < length) {
                DecodeState.current = inputChars[DecodeState.index];
                // Each char becomes input + offset − sSeed, cut to 16 bits; for example 'a' (97)
                // with offset 194 gives 97 + 194 − 91 = 200.
                output[DecodeState.index] = (char) (DecodeState.current + offset);
                output[DecodeState.index] = (char) (output[DecodeState.index] - sSeed);
                DecodeState.index++;
            }

            // Rotates left by shift, which must not exceed length; for example "ABCDE" with shift
            // 2 copies "AB" to the end and "CDE" to the front, giving "CDEAB".
            if (shift > 0) {
                DecodeState.shift = shift;
                char[] tmp = new char[length];
                System.arraycopy(output, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, output, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(tmp, DecodeState.shift, output, 0, length - DecodeState.shift);
            }

            // Reversal runs after the rotation, so the order matters: "CDEAB" becomes "BAEDC".
            if (reverse) {
                char[] tmp = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    tmp[DecodeState.index] = output[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                output = tmp;
            }

            return new String(output);
        }
    }

    /**
     * Per instance and read on every entry to loadAdAsync, including the repeat calls that
     * ReadyCallback makes once the bridge is ready.
     */
    private boolean paused = false;
    final AdBridge bridge;

    public AdRequestHandler(Context context) {
        bridge = new AdBridge(context.getApplicationContext());
    }

    void loadAdAsync(final AdCallback callback,
                     final ResponseProvider provider) {
        sBase = (sCounter + 15) % 128;
        // While paused the request is dropped: only a warning is logged and the callback is not
        // invoked.
        if (paused) {
            sBase = (sCounter + 49) % 128;
            String tag = decode("", 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.indexOf("", "", 0) + 14, false, 194 - TextUtils.getCapsMode("", 0, 0)).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            Logger.warn(tag, decode("", (ViewConfiguration.getScrollBarSize() >> 8) + 40, 63 - KeyEvent.keyCodeFromString(""), true, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 188).intern());
            sCounter = (sBase + 101) % 128;
            if (sCounter % 2 == 0) {
                throw null;
            }
        } else {
            // The task gets this handler so it can reach the bridge and call loadAdAsync again
            // later.
            SdkUtils.runInBackground(new RequestTask(AdRequestHandler.this, callback, provider));
        }
    }

    /**
     * Both branches toggle the bridge; only the new paused value depends on parity, for example
     * sCounter 1 gives sBase 54, which is even, so paused becomes true.
     */
    public void togglePause() {
        sBase = (sCounter + 53) % 128;
        if (sBase % 2 == 0) {
            bridge.toggle();
            paused = true;
        } else {
            bridge.toggle();
            paused = false;
        }
    }

    public void handleResponse(final String response,
                               final JSONObject responseBodyJson,
                               final AdCallback callback) {
        sCounter = (sBase + 51) % 128;
        if (sCounter % 2 == 0) {
            TextUtils.isEmpty(response);
            throw null;
        }
        // TextUtils.isEmpty is true for null as well as "", so both reach the error branch and the
        // callback is never called for them.
        if (!TextUtils.isEmpty(response)) {
            loadAdAsync(callback, new ResponseProvider() {
                @Override
                public AdResponse getResponse() {
                    // The provider is lazy: a new TextResponse is built each time RequestTask
                    // asks, which happens only after the bridge reports ready.
                    return new TextResponse(responseBodyJson, response);
                }
            });
        } else {
            sBase = (sCounter + 7) % 128;
            float maxVolume = AudioTrack.getMaxVolume();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.error(decode("", 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 14, false, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 194).intern(), decode("", (ViewConfiguration.getLongPressTimeout() >> 16) + 74, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 78, false, Color.blue(0) + 187).intern());
        }
    }

    /**
     * The same bridge that RequestTask and CompletionCallback use to add and remove listeners.
     */
    public AdBridge getBridge() {
        sCounter = (sBase + 117) % 128;
        sCounter = (sBase + 15) % 128;
        return bridge;
    }
    /**
     * RequestTask treats a null result as no response and hands it to ResponseReporter instead of
     * parsing it.
     */
    interface ResponseProvider {
        AdResponse getResponse();
    }
}
