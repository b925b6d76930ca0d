/*
 * Builds a report object that holds a JSONArray under one key and hands it to a Callback in two
 * steps: BatchReportTask.run asks its owner's createJsonObject for an object with a null base,
 * puts the array in, and queues a DeliveryTask on BackgroundExecutor; DeliveryTask.run then calls
 * the callback with that object. The key and the log tag and message come from decodeString, which
 * works on XorDecodeState's static fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ReportManager {
    interface Callback {
        void onReport(JSONObject report);
    }

    // A copy of base, or an empty object; the flags choose nothing in this source.
    JSONObject createJsonObject(JSONObject base, boolean first, boolean second, boolean third) {
        if (base == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(base.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    static final class BatchReportTask extends Task {
        final ReportManager.Callback callback;
        private ReportManager owner;
        private boolean flag;
        private JSONArray array;

        @Override
        public final void run() {
            // The parity of scratchCounter picks a branch; the two differ only in the last flag
            // passed to createJsonObject and in the hint given to decodeString for the key.
            scratchCounter = (scratchIndex + 11) % 128;
            JSONObject object;
            if (scratchCounter % 2 != 0) {
                object = owner.createJsonObject(null, flag, false, false);
                try {
                    // If put throws, the exception is logged and the report is still delivered,
                    // just without the array.
                    object.put(decodeString("", MotionEvent.axisFromString("") + 1).intern(),
                            array);
                } catch (JSONException jsonException) {
                    Logger.log(decodeString("", ViewConfiguration.getTouchSlop() >> 8).intern(),
                            decodeString("", KeyEvent.keyCodeFromString("")).intern(),
                            jsonException);
                }
            } else {
                object = owner.createJsonObject(null, flag, false, true);
                try {
                    object.put(decodeString("", 0 >>> MotionEvent.axisFromString("")).intern(),
                            array);
                } catch (JSONException jsonException) {
                    Logger.log(decodeString("", ViewConfiguration.getTouchSlop() >> 8).intern(),
                            decodeString("", KeyEvent.keyCodeFromString("")).intern(),
                            jsonException);
                }
            }
            // Delivery is queued as a separate task instead of calling the callback from inside
            // this run.
            BackgroundExecutor.execute(new DeliveryTask(this, object));
        }

        BatchReportTask(ReportManager owner, boolean flag, JSONArray array, ReportManager.Callback callback) {
            this.owner = owner;
            this.flag = flag;
            this.array = array;
            this.callback = callback;
        }

        private static int scratchCounter = 1, scratchIndex;
        /**
         * Passed to XorDecodeState.transform; its low 32 bits also scale the per-character mask
         * applied below.
         */
        private static long decodeKey = 4580079180814330764L;

        // Decodes an obfuscated string constant.
        private static String decodeString(String input, int hint) {
            char[] chars = input != null ? input.toCharArray() : null;
            // cursor and shift are static fields of XorDecodeState, so decoding holds its lock;
            // two unsynchronised callers would overwrite each other's position.
            synchronized (XorDecodeState.lock) {
                char[] decoded = XorDecodeState.transform(decodeKey, chars, hint);
                XorDecodeState.cursor = 4;
                // Each char from index 4 on is XORed with one of the first four chars (cursor % 4)
                // and with the key's low int times its distance from index 4; for example at
                // cursor 6 the mask char is decoded[2] and shift is 2. The first four chars serve
                // only as mask and are dropped from the result.
                while (XorDecodeState.cursor < decoded.length) {
                    XorDecodeState.shift = XorDecodeState.cursor - 4;
                    decoded[XorDecodeState.cursor] = (char) (decoded[XorDecodeState.cursor] ^
                            decoded[XorDecodeState.cursor % 4] ^
                            (((int) decodeKey) * XorDecodeState.shift));
                    XorDecodeState.cursor++;
                }
                return new String(decoded, 4, decoded.length - 4);
            }
        }

        /**
         * Second step: holds the finished report and calls the enclosing task's callback with it.
         */
        static final class DeliveryTask extends Task {
            private final BatchReportTask outer;
            private final JSONObject report;

            DeliveryTask(BatchReportTask outer, JSONObject report) {
                this.outer = outer;
                this.report = report;
            }

            @Override
            public final void run() {
                outer.callback.onReport(report);
            }
        }
    }
}
