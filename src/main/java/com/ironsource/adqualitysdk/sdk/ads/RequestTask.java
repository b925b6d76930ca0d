/*
 * The background step of an ad load. If the bridge is not ready, it registers a ReadyCallback and
 * returns, leaving the retry to that listener. Once ready, it pulls a response from the provider.
 * A non-null response is parsed, logged and delivered through ResponseDelivery on
 * BackgroundExecutor; a null one goes to ResponseReporter. Any exception along that path is
 * reported to the callback with a null response.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.media.AudioTrack;

final class RequestTask extends Task {

    private static int sIndex = 1;
    private static int sOffset = 0;

    static {
        // The key chars for decode, used in the same way as in AdSession but with different
        // values.
        sKeyA = (char) 18355;
        sKeyB = (char) 54527;
        sKeyC = (char) 51536;
        sKeyD = (char) 63943;

    }
    private static char sKeyA;
    private static char sKeyB;
    private static char sKeyC;
    private static char sKeyD;

    // Decodes an obfuscated string with a 16-round block cipher over char pairs.
    private static String decode(String input, int length) {
        // Same preconditions as in AdSession: the input length must be even and at least length.
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (PairState.lock) {
            char[] output = new char[inputChars.length];
            PairState.index = 0;
            char[] block = new char[2];
            while (PairState.index < inputChars.length) {
                block[0] = inputChars[PairState.index];
                block[1] = inputChars[PairState.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    int delta = 0x9E37;
                    // The compound subtraction on a char narrows to 16 bits implicitly, matching
                    // the explicit casts used in AdSession.
                    block[1] -= ((block[0] << 4) + sKeyB) ^ (block[0] + sum) ^ ((block[0] >>> 5) + sKeyA);
                    block[0] -= ((block[1] << 4) + sKeyD) ^ (block[1] + sum) ^ ((block[1] >>> 5) + sKeyC);
                    sum -= delta;
                }
                output[PairState.index] = block[0];
                output[PairState.index + 1] = block[1];
                PairState.index += 2;
            }
            return new String(output, 0, length);
        }
    }

  /**
   * Visible in the package so ReadyCallback can reach the bridge and loadAdAsync.
   */
  final AdRequestHandler handler;
    private AdCallback callback;
    private AdRequestHandler.ResponseProvider provider;

    RequestTask(AdRequestHandler handler,
                               AdCallback callback,
                               AdRequestHandler.ResponseProvider provider) {
        this.handler = handler;
        this.callback = callback;
        this.provider = provider;
    }

    /**
     * Loads nothing itself; it only registers a listener, so the provider is not read until the
     * bridge signals.
     */
    private void requestAd(final AdCallback callback, final AdRequestHandler.ResponseProvider provider) {
        handler.bridge.addListener(new ReadyCallback(RequestTask.this, callback, provider));
        sIndex = (sOffset + 57) % 128;
    }
    
    private void fetchAndReport(final AdCallback callback,
                                final AdRequestHandler.ResponseProvider provider){
        sIndex = (sOffset + 125) % 128;
        if (!handler.bridge.isReady()) {
            sIndex = (sOffset + 13) % 128;
            requestAd(callback, provider);
        } else {
            try {
                // The provider is read at most once per run, and only after the bridge is ready.
                AdResponse response = provider.getResponse();
                if (response != null) {
                    String responseData = AdResponseParser.parse(response);
                    float minVolume = AudioTrack.getMinVolume();
                    Logger.info(decode("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14).intern(), new StringBuilder().append(decode("", Color.blue(0) + 46).intern()).append(responseData).toString());
                    // Parsing and logging happen before the hand-off, so a parse failure goes to
                    // the catch block instead of ResponseDelivery.
                    BackgroundExecutor.execute(new ResponseDelivery(callback, response));
                } else {
                    // The response passed here is null in every case, so the reporter takes its
                    // no-response path.
                    BackgroundExecutor.execute(new ResponseReporter(response, callback));
                }
            } catch (Exception e) {
                // A null localized message is appended by StringBuilder as the text "null".
                callback.report(null, new StringBuilder().append(decode("", 30 - (android.os.Process.myPid() >> 22)).intern()).append(e.getLocalizedMessage()).toString());
            }

        }

    }
   

    @Override
    public void run() {
        sOffset = (sIndex + 57) % 128;
        if (sOffset % 2 != 0) {
            fetchAndReport(callback, provider);
            throw null;
        }
        fetchAndReport(callback, provider);
        sOffset = (sIndex + 9) % 128;
        if (sOffset % 2 != 0) {
            int trap = 36 / 0;
        }

    }
}
