/*
 * Reports a response code to the callback. It reads an int from the response's reader, or uses -1
 * when there is no response, then appends it to a decoded prefix and passes it with the same
 * response to callback.report. RequestTask constructs it only in its null-response branch.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ResponseReporter extends Task {
    private static int sFlag = 1;
    private static int sIndex = 0;
    private static char[] sKey;
    private static long sMask;
    static {
  
        // sMask is multiplied by each output position; the XOR then keeps only the low 16 bits of
        // that product.
        sMask = -2029336235357727599L;

        sKey = new char[]{};


    }

    private AdResponse response;
    private AdCallback callback;

    ResponseReporter(AdResponse response, AdCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    // Decodes an obfuscated string by XOR-ing the key table with a position-dependent mask.
    private static String decode(char key, int length, int offset) {
        synchronized (CharKeys.lock) {
            char[] output = new char[length];
            CharKeys.index = 0;

            while (CharKeys.index < length) {
                // At index 0 the mask product is zero, so the first char depends only on the table
                // entry and key.
                output[CharKeys.index] = (char) (sKey[offset + CharKeys.index] ^ (CharKeys.index * sMask) ^ key);
                CharKeys.index++;
            }

            return new String(output);
        }
    }

    @Override
    public void run() {

        // -1 is the code reported when there is no response to read.
        int responseCode = -1;

        if (response != null) {
            sIndex = (sFlag + 41) % 128;
            AdResponse.ResponseReader reader = response.getReader();
            if (sIndex % 2 != 0) {
                reader.read();
                throw null;
            }
            // The reader's int is the code appended to the report message.
            responseCode = reader.read();
        }
        // The same response object, possibly null, is passed through to the callback along with
        // the message.
        callback.report(response, new StringBuilder().append(decode((char) TextUtils.indexOf("", "", 0, 0), android.os.Process.getGidForName("") + 70, ViewConfiguration.getScrollBarFadeDuration() >> 16).intern()).append(responseCode).toString());
        sFlag = (sIndex + 33) % 128;
    }
}
