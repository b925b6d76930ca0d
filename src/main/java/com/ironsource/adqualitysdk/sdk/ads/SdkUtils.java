/*
 * Static helpers for wall-clock and boot-relative time, list union, running a task on its own
 * background thread, and decrypting a Base64 payload with a password-derived key. Failures are
 * passed to ErrorReporter rather than thrown. The report tags and the cipher and charset names
 * come from decode, which rebuilds strings under XorCipher's lock because it works through that
 * class's shared static fields. The counters sequence and cursor are unsynchronized statics that
 * most methods step modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class SdkUtils {
    private static int sequence = 1;
    private static long decodeKey = 4738339310937952434L;
    private static int cursor;

    /**
     * Wall-clock time in milliseconds, taken from a default-locale Calendar.
     */
    public static long currentTimeMillis() {
        int next = sequence + 85;
        cursor = next % 128;
        if (next % 2 != 0) {
            Calendar.getInstance().getTimeInMillis();
            throw null;
        }
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int step = sequence + 35;
        cursor = step % 128;
        return timeInMillis;
    }

    /**
     * Milliseconds since boot, including deep sleep; unlike wall-clock time, it is not affected
     * when the user changes the clock.
     */
    public static long elapsedRealtimeMillis() {
        int next = sequence + 113;
        cursor = next % 128;
        long elapsedRealtime;
        if (next % 2 == 0) {
            elapsedRealtime = SystemClock.elapsedRealtime();
        } else {
            elapsedRealtime = SystemClock.elapsedRealtime();
            int trap = 97 / 0;
        }
        return elapsedRealtime;
    }

    /**
     * The HashSet removes duplicates, so the result order follows the set and not the inputs: [a,
     * b] merged with [b, c] yields a, b and c in some order. The first list must be non-null,
     * while a null second list is skipped.
     */
    public static List mergeLists(List list, List other) {
        Set union = new HashSet(list);
        if (other != null) {
            int next = cursor + 53;
            sequence = next % 128;
            union.addAll(other);
        }
        ArrayList merged = new ArrayList(union);
        int step = cursor + 35;
        sequence = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return merged;
    }

    /**
     * Each call creates its own single-thread executor. Calling shutdown right after execute lets
     * the queued task finish and then lets the thread end. Only errors from creating or submitting
     * are caught here; exceptions thrown inside the task happen on the other thread.
     */
    public static void runInBackground(Task task) {
        int next = sequence + 43;
        cursor = next % 128;
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            if (next % 2 != 0) {
                executor.execute(task);
                executor.shutdown();
                throw null;
            }
            executor.execute(task);
            executor.shutdown();
        } catch (Throwable th) {
            ErrorReporter.report(decode("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(),
                    decode("", TextUtils.getTrimmedLength("")).intern(), th, false);
        }
    }

    /**
     * Decodes the Base64 payload, skips the 16-byte header, and derives a 256-bit key from the
     * password and salt in a single iteration. It then decrypts through a stream in 8 KB chunks.
     * Any failure is reported and the method returns whatever text was built so far, which can be
     * an empty string.
     */
    public static String decryptBase64(String data, String password, String ivHex, String saltHex) {
        StringBuilder builder = new StringBuilder();
        try {
            byte[] decoded = Base64.decode(data.getBytes(), Base64.DEFAULT);
            // The first 16 bytes of the payload are not part of the cipher text.
            byte[] cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);
            InputStream stream = null;
            try {
                // Both hex strings must have an even length; see hexToBytes.
                byte[] iv = hexToBytes(ivHex);
                byte[] salt = hexToBytes(saltHex);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Cipher cipher = Cipher.getInstance(decode("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern());
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                cipher.init(Cipher.DECRYPT_MODE,
                        SecretKeyFactory.getInstance(decode("", ViewConfiguration.getJumpTapTimeout() >> 16).intern(),
                                decode("", KeyEvent.getDeadChar(0, 0)).intern())
                                .generateSecret(spec), new IvParameterSpec(iv, 0, cipher.getBlockSize()));
                // The stream decrypts lazily as it is read, so padding or key errors surface
                // inside the read loop and reach the inner catch.
                stream = new CipherInputStream(new ByteArrayInputStream(cipherText), cipher);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                decode("", 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = stream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    builder.append(new String(buffer, 0, read, decode("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()));
                }
                try {
                    stream.close();
                    int next = cursor + 93;
                    sequence = next % 128;
                } catch (Throwable ignored) {
                }
            } catch (Throwable th) {
                // If reporting itself fails, the stream is closed and that error is rethrown to
                // the outer catch, which reports again.
                try {
                    ErrorReporter.report(decode("", Color.blue(0)).intern(),
                            decode("", View.getDefaultSize(0, 0)).intern(), th, false);
                } catch (Throwable reportError) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    throw reportError;
                }
                if (stream != null) {
                    try {
                        stream.close();
                        int step = sequence + 121;
                        cursor = step % 128;
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable th) {
            String tag = decode("", TextUtils.indexOf("", "", 0)).intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag,
                    decode("", -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), th, false);
        }
        // After a failure this holds only the text decrypted before the error.
        String result = builder.toString();
        int after = cursor + 23;
        sequence = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Packs two hex digits per byte, high nibble first: "1f" becomes (1 << 4) + 15 = 31. An
     * odd-length string throws on the last charAt, and a non-hex character gives a digit of -1,
     * which changes the byte without any exception.
     */
    private static byte[] hexToBytes(String str) {
        int next = cursor + 31;
        sequence = next % 128;
        int length = str.length();
        byte[] bytes = new byte[length / 2];
        int index = 0;
        while (index < length) {
            bytes[index / 2] = (byte) ((Character.digit(str.charAt(index), 16) << 4) + Character.digit(str.charAt(index + 1), 16));
            index += 2;
            int step = sequence + 87;
            cursor = step % 128;
        }
        return bytes;
    }

    /**
     * prepare builds an array whose first four chars act as a header. The loop XORs each later
     * char with header[index % 4] and with (index - 4) * decodeKey truncated to 16 bits. The
     * header is then dropped from the result. The lock is needed because index and offset are
     * static fields of XorCipher.
     */
    private static String decode(String s, int hint) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (XorCipher.LOCK) {
            char[] out = XorCipher.prepare(decodeKey, chars, hint);
            XorCipher.index = 4;
            while (true) {
                int position = XorCipher.index;
                if (position >= out.length) {
                    return new String(out, 4, out.length - 4);
                }
                position -= 4;
                XorCipher.offset = position;
                int idx = XorCipher.index;
                out[idx] = (char) (out[idx] ^ out[idx % 4] ^ XorCipher.offset * decodeKey);
                XorCipher.index++;
            }
        }
    }
}
