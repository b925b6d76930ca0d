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

    public static long currentTimeMillis() {
        int i = sequence + 85;
        cursor = i % 128;
        if (i % 2 != 0) {
            Calendar.getInstance().getTimeInMillis();
            throw null;
        }
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int i1 = sequence + 35;
        cursor = i1 % 128;
        int i2 = i1 % 2;
        return timeInMillis;
    }

    public static long elapsedRealtimeMillis() {
        int i = sequence + 113;
        cursor = i % 128;
        long elapsedRealtime;
        if (i % 2 == 0) {
            elapsedRealtime = SystemClock.elapsedRealtime();
        } else {
            elapsedRealtime = SystemClock.elapsedRealtime();
            int i1 = 97 / 0;
        }
        return elapsedRealtime;
    }

    public static List mergeLists(List list, List list2) {
        Set hashSet = new HashSet(list);
        if (list2 != null) {
            int i = cursor + 53;
            sequence = i % 128;
            int i1 = i % 2;
            hashSet.addAll(list2);
        }
        ArrayList merged = new ArrayList(hashSet);
        int i2 = cursor + 35;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return merged;
    }

    public static void runInBackground(Task task) {
        int i = sequence + 43;
        cursor = i % 128;
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            if (i % 2 != 0) {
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

    public static String decryptBase64(String data, String password, String ivHex, String saltHex) {
        StringBuilder builder = new StringBuilder();
        try {
            byte[] decoded = Base64.decode(data.getBytes(), 0);
            // The first 16 bytes of the payload are not part of the cipher text.
            byte[] cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);
            InputStream stream = null;
            try {
                byte[] iv = hexToBytes(ivHex);
                byte[] salt = hexToBytes(saltHex);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Cipher instance = Cipher.getInstance(decode("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern());
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                instance.init(2,
                        SecretKeyFactory.getInstance(decode("", ViewConfiguration.getJumpTapTimeout() >> 16).intern(),
                                decode("", KeyEvent.getDeadChar(0, 0)).intern())
                                .generateSecret(spec), new IvParameterSpec(iv, 0, instance.getBlockSize()));
                stream = new CipherInputStream(new ByteArrayInputStream(cipherText), instance);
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
                    int i = cursor + 93;
                    sequence = i % 128;
                    int i1 = i % 2;
                } catch (Throwable ignored) {
                }
            } catch (Throwable th) {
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
                        int i = sequence + 121;
                        cursor = i % 128;
                        int i1 = i % 2;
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
        String result = builder.toString();
        int i = cursor + 23;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static byte[] hexToBytes(String str) {
        int i = cursor + 31;
        sequence = i % 128;
        int i1 = i % 2;
        int length = str.length();
        byte[] bArr = new byte[length / 2];
        int i2 = 0;
        while (i2 < length) {
            bArr[i2 / 2] = (byte) ((Character.digit(str.charAt(i2), 16) << 4) + Character.digit(str.charAt(i2 + 1), 16));
            i2 += 2;
            int i3 = sequence + 87;
            cursor = i3 % 128;
            int i4 = i3 % 2;
        }
        return bArr;
    }

    private static String decode(String s, int i) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (XorCipher.LOCK) {
            char[] out = XorCipher.prepare(decodeKey, chars, i);
            XorCipher.index = 4;
            while (true) {
                int i1 = XorCipher.index;
                if (i1 >= out.length) {
                    return new String(out, 4, out.length - 4);
                }
                i1 -= 4;
                XorCipher.offset = i1;
                int i2 = XorCipher.index;
                out[i2] = (char) (int) (out[i2] ^ out[i2 % 4] ^ XorCipher.offset * decodeKey);
                XorCipher.index++;
            }
        }
    }
}
