package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class JsBridgeHandlers extends BaseFunction {
    private static char keyChar;
    private static int hashSeed = -1931978123;
    static int counterA = 1;
    static int counterB;
    private static long timeSeed;
    private static char charKeyA = '\udbaf';
    private static char charKeyB = '\u9ef7';
    private static char charKeyC = '\ue8f3';
    private static char charKeyD = '\uad5d';

    public static View.OnTouchListener createOnTouchListener(List<Object> list) {
        int next = counterB + 103;
        counterA = next % 128;
        View.OnTouchListener touchListener = PlayerViewBinder.touchListener(BaseFunction.getArg(list, 0, View.class));
        int step = counterB + 107;
        counterA = step % 128;
        return touchListener;
    }

    public static View.OnClickListener createOnClickListener(List<Object> list) {
        int next = counterA + 9;
        counterB = next % 128;
        View.OnClickListener clickListener = PlayerViewBinder.clickListener(BaseFunction.getArg(list, 0, View.class));
        int step = counterB + 5;
        counterA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return clickListener;
    }

    public final Object createAttachStateListener(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        ViewAttachStateListener attachStateListener;
        try {
            BridgeCallback attachCallback = getArg(list, 0, BridgeCallback.class);
            BridgeCallback detachCallback = getArg(list, 1, BridgeCallback.class);
            List<Object> args = getList(list, 2);
            boolean invokeDirectly = isArgTrue(list, 3);
            attachStateListener = new ViewAttachStateListener(this, attachCallback, detachCallback, args, invokeDirectly, bridgeSession, bridgeRequest);
        } catch (Exception e) {
            String name = bridgeRequest.getName();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            BridgeLogger.log(name, decodeText("", 43 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), e);
            return null;
        }
        int next = counterA + 67;
        counterB = next % 128;
        if (next % 2 == 0) {
            return attachStateListener;
        }
        int trap = 71 / 0;
        return attachStateListener;
    }

    public final Object createBroadcastReceiver(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        CallbackBroadcastReceiver broadcastReceiver;
        try {
            BridgeCallback callback = getArg(list, 0, BridgeCallback.class);
            List<Object> args = getList(list, 1);
            boolean invokeDirectly = isArgTrue(list, 2);
            broadcastReceiver = new CallbackBroadcastReceiver(this, invokeDirectly, callback, bridgeSession, bridgeRequest, args);
        } catch (Exception e) {
            BridgeLogger.log(bridgeRequest.getName(), decodeText("", ExpandableListView.getPackedPositionType(0L) + 32).intern(), e);
            return null;
        }
        int next = counterB + 89;
        counterA = next % 128;
        return broadcastReceiver;
    }

    public final Object createPlayerStateListener(final BridgeRequest bridgeRequest, List<Object> list, final BridgeSession bridgeSession) {
        InfoListener.Callback infoCallback;
        try {
            final BridgeCallback callback = getArg(list, 0, BridgeCallback.class);
            final List argList = getList(list, 1);
            infoCallback = new InfoListener.Callback() {
                @Override
                public final void onInfo(InfoListener infoListener, MediaPlayer mediaPlayer) {
                    callback.invoke(bridgeSession, bridgeRequest, wrapArgs(argList, new Object[]{this, infoListener, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            String name = bridgeRequest.getName();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            BridgeLogger.log(name, decodeText("", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 45).intern(), e);
            return null;
        }
        int next = counterB + 87;
        counterA = next % 128;
        return infoCallback;
    }

    public final Object createPreparedListener(final BridgeRequest bridgeRequest, List<Object> list, final BridgeSession bridgeSession) {
        PreparedListener.Callback preparedCallback;
        try {
            final BridgeCallback callback = getArg(list, 0, BridgeCallback.class);
            final List argList = getList(list, 1);
            preparedCallback = new PreparedListener.Callback() {
                @Override
                public final void onPrepared(PreparedListener preparedListener, MediaPlayer mediaPlayer) {
                    callback.invoke(bridgeSession, bridgeRequest, wrapArgs(argList, new Object[]{this, preparedListener, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            BridgeLogger.log(bridgeRequest.getName(), decodeTextWithKeys("", ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) (ViewConfiguration.getWindowTouchSlop() >> 8), "\u0000\u0000\u0000\u0000", "").intern(), e);
            return null;
        }
        int next = counterA + 101;
        counterB = next % 128;
        return preparedCallback;
    }

    public final Object createTouchEventListener(final BridgeRequest bridgeRequest, List<Object> list, final BridgeSession bridgeSession) {
        TouchListener.Callback touchCallback;
        try {
            final BridgeCallback callback = getArg(list, 0, BridgeCallback.class);
            final List argList = getList(list, 1);
            touchCallback = new TouchListener.Callback() {
                @Override
                public final boolean onTouch(TouchListener touchListener, View view, MotionEvent motionEvent) {
                    return callback.invoke(bridgeSession, bridgeRequest, wrapArgs(argList, new Object[]{this, touchListener, view, motionEvent})).asBoolean();
                }
            };
        } catch (Exception e) {
            BridgeLogger.log(bridgeRequest.getName(), decodeText("", 34 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), e);
            return null;
        }
        int next = counterB + 71;
        counterA = next % 128;
        return touchCallback;
    }

    public final Object createErrorListener(final BridgeRequest bridgeRequest, List<Object> list, final BridgeSession bridgeSession) {
        ErrorListener.Callback errorCallback;
        try {
            final BridgeCallback callback = getArg(list, 0, BridgeCallback.class);
            final List argList = getList(list, 1);
            errorCallback = new ErrorListener.Callback() {
                @Override
                public final boolean onError(ErrorListener errorListener, MediaPlayer mediaPlayer, int what, int extra) {
                    return callback.invoke(bridgeSession, bridgeRequest, wrapArgs(argList, new Object[]{this, errorListener, mediaPlayer, what, extra})).asBoolean();
                }
            };
        } catch (Exception e) {
            BridgeLogger.log(bridgeRequest.getName(), decodeTextWithKeys("", ExpandableListView.getPackedPositionType(0L), (char) (63581 - ExpandableListView.getPackedPositionGroup(0L)), "\u0000\u0000\u0000\u0000", "").intern(), e);
            return null;
        }
        int next = counterA + 121;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return errorCallback;
    }

    public final Object createReflectionProxy(final BridgeRequest bridgeRequest, List<Object> list) {
        Class targetClass;
        Object target;
        boolean nestArgs;
        String simpleName;
        char nameIndex = 3;
        int nameShift = 0;
        int next = counterB + 41;
        counterA = next % 128;
        if (next % 2 != 0) {
            targetClass = getArg(list, 0, Class.class);
            target = getArg(list, 1, Object.class);
            nestArgs = list.size() <= 2 ? false : getArg(list, 2, Boolean.class).booleanValue();
        } else {
            targetClass = getArg(list, 0, Class.class);
            target = getArg(list, 0, Object.class);
            nestArgs = list.size() <= 3 ? false : getArg(list, 2, Boolean.class).booleanValue();
        }
        if (list.size() > 3) {
            int step = counterB + 49;
            counterA = step % 128;
            if (step % 2 == 0) {
                nameShift = 1;
            }
            if (nameShift == 1) {
                nameIndex = 4;
            }
            simpleName = getArg(list, nameIndex, String.class);
        } else {
            simpleName = targetClass.getSimpleName();
        }
        final String prefix = simpleName;
        final boolean wrapInList = nestArgs;
        return ReflectUtils.createProxy(targetClass, target, new ReflectUtils.ProxyHandler() {
            private static int proxyCounterA = 1;
            private static int proxyCounterB;
            private static int[] proxyKeys = {};

            // Block-cipher decoding of an obfuscated string
            private static String decodeBlocks(int[] blocks, int length) {
                String str;
                synchronized (CipherState.lock) {
                    char[] chars = new char[4];
                    char[] decoded = new char[blocks.length << 1];
                    int[] keys = proxyKeys.clone();
                    CipherState.blockIndex = 0;
                    while (true) {
                        int index = CipherState.blockIndex;
                        if (index >= blocks.length) {
                            str = new String(decoded, 0, length);
                            break;
                        }
                        int block = blocks[index];
                        chars[0] = (char) (block >> 16);
                        chars[1] = (char) block;
                        chars[2] = (char) (blocks[index + 1] >> 16);
                        chars[3] = (char) blocks[index + 1];
                        CipherState.left = (chars[0] << 16) + chars[1];
                        CipherState.right = (chars[2] << 16) + chars[3];
                        CipherState.expandKey(keys);
                        for (int round = 0; round < 16; round++) {
                            CipherState.left ^= keys[round];
                            CipherState.right ^= CipherState.mix(CipherState.left);
                            int swap = CipherState.left;
                            CipherState.left = CipherState.right;
                            CipherState.right = swap;
                        }
                        CipherState.left ^= CipherState.right;
                        CipherState.right ^= CipherState.left;
                        CipherState.left ^= CipherState.right;
                        CipherState.right ^= keys[16];
                        CipherState.left ^= keys[17];
                        chars[0] = (char) (CipherState.left >>> 16);
                        chars[1] = (char) CipherState.left;
                        chars[2] = (char) (CipherState.right >>> 16);
                        chars[3] = (char) CipherState.right;
                        CipherState.expandKey(keys);
                        decoded[CipherState.blockIndex << 1] = chars[0];
                        decoded[(CipherState.blockIndex << 1) + 1] = chars[1];
                        decoded[(CipherState.blockIndex << 1) + 2] = chars[2];
                        decoded[(CipherState.blockIndex << 1) + 3] = chars[3];
                        CipherState.blockIndex += 2;
                    }
                }
                return str;
            }

            @Override
            public final void invoke(Object proxy, Method method, Object[] args) {
                int next = proxyCounterA + 37;
                proxyCounterB = next % 128;
                if (method == null) {
                    return;
                }
                try {
                    StringBuilder sb = new StringBuilder().append(prefix);
                    int[] blocks = new int[2];
                    blocks[0] = 1023917549;
                    blocks[1] = -466394861;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    String eventName = sb.append(decodeBlocks(blocks, elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern()).append(method.getName()).toString();
                    JsTarget jsTarget = (JsTarget) proxy;
                    List arguments;
                    if (args == null) {
                        arguments = new ArrayList<>();
                    } else {
                        arguments = Arrays.asList(args);
                        int step = proxyCounterA + 33;
                        proxyCounterB = step % 128;
                    }
                    List wrapped = wrapArgs(arguments, new Object[]{jsTarget});
                    List nested = new ArrayList<>();
                    if (wrapInList) {
                        int after = proxyCounterB + 123;
                        proxyCounterA = after % 128;
                        nested.add(wrapped);
                        wrapped = nested;
                    }
                    bridgeRequest.getHandlers().send(eventName, wrapped);
                } catch (Exception e) {
                    StringBuilder message = new StringBuilder();
                    message.append(decodeBlocks(new int[0], (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15).intern());
                    message.append(method.getName());
                    message.append(decodeBlocks(new int[0], 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
                    message.append(prefix);
                    message.append(decodeBlocks(new int[0], 9 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
                    BridgeLogger.log(bridgeRequest.getName(), message.toString(), e);
                }
            }
        });
    }

    public final Object createCompletionListener(final BridgeRequest bridgeRequest, List<Object> list, final BridgeSession bridgeSession) {
        CompletionListener.Callback completionCallback;
        try {
            final BridgeCallback callback = getArg(list, 0, BridgeCallback.class);
            final List argList = getList(list, 1);
            completionCallback = new CompletionListener.Callback() {
                @Override
                public final void onCompletion(CompletionListener completionListener, MediaPlayer mediaPlayer) {
                    callback.invoke(bridgeSession, bridgeRequest, wrapArgs(argList, new Object[]{this, completionListener, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            BridgeLogger.log(bridgeRequest.getName(), decodeText("", 44 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), e);
            return null;
        }
        int next = counterB + 85;
        counterA = next % 128;
        return completionCallback;
    }

    public static Object registerReceiver(List<Object> list) {
        int next = counterB + 49;
        counterA = next % 128;
        ReceiverHandle receiverHandle = getArg(list, 0, ReceiverHandle.class);
        ReceiverRegistry.getInstance().register(receiverHandle);
        int step = counterB + 93;
        counterA = step % 128;
        return null;
    }

    public final Object setPlayerCompletionListener(List<Object> list) {
        int next = counterB + 77;
        counterA = next % 128;
        MediaPlayer mediaPlayer;
        CompletionListener.Callback completionCallback;
        boolean direct;
        if (next % 2 != 0) {
            mediaPlayer = getArg(list, 0, MediaPlayer.class);
            completionCallback = getArg(list, 1, CompletionListener.Callback.class);
            direct = isArgTrue(list, 2);
        } else {
            mediaPlayer = getArg(list, 1, MediaPlayer.class);
            completionCallback = getArg(list, 1, CompletionListener.Callback.class);
            direct = isArgTrue(list, 3);
        }
        if (direct) {
            int step = counterB + 21;
            counterA = step % 128;
            boolean even = step % 2 == 0;
            PlayerViewBinder.setCompletionListener(mediaPlayer, completionCallback);
            if (even) {
                throw null;
            }
        } else {
            PlayerViewBinder.setCompletionListener(mediaPlayer, new CompletionCallbackWrapper(completionCallback));
        }
        int after = counterB + 71;
        counterA = after % 128;
        if (after % 2 == 0) {
            int trap = 91 / 0;
        }
        return null;
    }

    public final Object setPlayerErrorListener(List<Object> list) {
        int next = counterA + 3;
        counterB = next % 128;
        MediaPlayer mediaPlayer = getArg(list, 0, MediaPlayer.class);
        ErrorListener.Callback errorCallback = getArg(list, 1, ErrorListener.Callback.class);
        if (!isArgTrue(list, 2)) {
            PlayerViewBinder.setErrorListener(mediaPlayer, new ErrorCallbackWrapper(errorCallback));
        } else {
            PlayerViewBinder.setErrorListener(mediaPlayer, errorCallback);
            int step = counterA + 83;
            counterB = step % 128;
        }
        return null;
    }

    public final Object setPlayerPreparedListener(List<Object> list) {
        int next = counterA + 31;
        counterB = next % 128;
        MediaPlayer mediaPlayer;
        PreparedListener.Callback preparedCallback;
        boolean direct;
        if (next % 2 != 0) {
            mediaPlayer = getArg(list, 0, MediaPlayer.class);
            preparedCallback = getArg(list, 0, PreparedListener.Callback.class);
            direct = isArgTrue(list, 4);
        } else {
            mediaPlayer = getArg(list, 0, MediaPlayer.class);
            preparedCallback = getArg(list, 1, PreparedListener.Callback.class);
            direct = isArgTrue(list, 2);
        }
        if (direct) {
            PlayerViewBinder.setPreparedListener(mediaPlayer, preparedCallback);
            int step = counterA + 75;
            counterB = step % 128;
            return null;
        }
        PlayerViewBinder.setPreparedListener(mediaPlayer, new PreparedCallbackWrapper(preparedCallback));
        return null;
    }

    public final Object createLayoutListener(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        ViewLayoutChangeListener layoutChangeListener;
        try {
            BridgeCallback callback = getArg(list, 0, BridgeCallback.class);
            List<Object> argList = getList(list, 1);
            boolean invokeDirectly = isArgTrue(list, 2);
            layoutChangeListener = new ViewLayoutChangeListener(this, argList, invokeDirectly, callback, bridgeSession, bridgeRequest);
        } catch (Exception e) {
            BridgeLogger.log(bridgeRequest.getName(), decodeText("", View.getDefaultSize(0, 0) + 37).intern(), e);
            return null;
        }
        int next = counterA + 63;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return layoutChangeListener;
    }

    public final Object setPlayerInfoListener(List<Object> list) {
        MediaPlayer mediaPlayer = getArg(list, 0, MediaPlayer.class);
        InfoListener.Callback infoCallback = getArg(list, 1, InfoListener.Callback.class);
        if (isArgTrue(list, 2)) {
            int next = counterB + 79;
            counterA = next % 128;
            PlayerViewBinder.setInfoListener(mediaPlayer, infoCallback);
        } else {
            PlayerViewBinder.setInfoListener(mediaPlayer, new InfoCallbackWrapper(infoCallback));
            int step = counterA + 65;
            counterB = step % 128;
        }
        return null;
    }

    public final Object setViewTouchListener(List<Object> list) {
        int next = counterA + 125;
        counterB = next % 128;
        View view;
        TouchListener.Callback touchCallback;
        boolean direct;
        if (next % 2 != 0) {
            view = getArg(list, 1, View.class);
            touchCallback = getArg(list, 0, TouchListener.Callback.class);
            direct = isArgTrue(list, 2);
        } else {
            view = getArg(list, 0, View.class);
            touchCallback = getArg(list, 1, TouchListener.Callback.class);
            direct = isArgTrue(list, 2);
        }
        if (direct) {
            int step = counterA + 101;
            counterB = step % 128;
            PlayerViewBinder.setTouchListener(view, touchCallback);
            return null;
        }
        PlayerViewBinder.setTouchListener(view, new TouchCallbackWrapper(touchCallback));
        return null;
    }

    public final Object setViewListener(List<Object> list) {
        int next = counterA + 43;
        counterB = next % 128;
        View view;
        ViewListener.Callback viewCallback;
        boolean direct;
        if (next % 2 == 0) {
            view = getArg(list, 0, View.class);
            viewCallback = getArg(list, 1, ViewListener.Callback.class);
            direct = isArgTrue(list, 2);
        } else {
            view = getArg(list, 1, View.class);
            viewCallback = getArg(list, 1, ViewListener.Callback.class);
            direct = isArgTrue(list, 5);
        }
        if (direct) {
            PlayerViewBinder.setViewListener(view, viewCallback);
            int step = counterB + 119;
            counterA = step % 128;
            return null;
        }
        PlayerViewBinder.setViewListener(view, new ViewCallbackWrapper(viewCallback));
        return null;
    }

    public final Object createViewListener(final BridgeRequest bridgeRequest, List<Object> list, final BridgeSession bridgeSession) {
        ViewListener.Callback viewCallback;
        try {
            final BridgeCallback callback = getArg(list, 0, BridgeCallback.class);
            final List argList = getList(list, 1);
            viewCallback = new ViewListener.Callback() {
                @Override
                public final void onView(ViewListener viewListener, View view) {
                    callback.invoke(bridgeSession, bridgeRequest, wrapArgs(argList, new Object[]{this, viewListener, view}));
                }
            };
        } catch (Exception e) {
            String name = bridgeRequest.getName();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            BridgeLogger.log(name, decodeText("", 34 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), e);
            return null;
        }
        int next = counterB + 11;
        counterA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return viewCallback;
    }

    public final ReceiverHandle createReceiver(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        BridgeCallback callback = getArg(list, 0, BridgeCallback.class);
        List extraArgs = new ArrayList<>();
        if (list.size() > 1) {
            int next = counterB + 3;
            counterA = next % 128;
            extraArgs.addAll(getArg(list, 1, List.class));
        }
        if (callback != null) {
            CallbackReceiverHandle receiverHandle = new CallbackReceiverHandle(extraArgs, callback, bridgeSession, bridgeRequest);
            int step = counterB + 61;
            counterA = step % 128;
            if (step % 2 != 0) {
                return receiverHandle;
            }
            int trap = 94 / 0;
            return receiverHandle;
        }
        return null;
    }

    static List wrapArgs(List list, Object[] leading) {
        int next = counterA + 65;
        counterB = next % 128;
        List<Object> merged = mergeArgs(list, leading);
        int step = counterB + 107;
        counterA = step % 128;
        return merged;
    }

    // Decodes an obfuscated string, two chars per round
    private static String decodeText(String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (PairState.lock) {
            char[] decoded = new char[chars.length];
            PairState.index = 0;
            char[] pair = new char[2];
            while (PairState.index < chars.length) {
                pair[0] = chars[PairState.index];
                pair[1] = chars[PairState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char first = pair[0];
                    char second = (char) (pair[1] - (((first + sum) ^ ((first << 4) + charKeyC)) ^ ((first >>> 5) + charKeyD)));
                    pair[1] = second;
                    int mixed = (second + sum) ^ ((second << 4) + charKeyB);
                    pair[0] = (char) (first - (((second >>> 5) + charKeyA) ^ mixed));
                    sum -= 40503;
                }
                decoded[PairState.index] = pair[0];
                decoded[PairState.index + 1] = pair[1];
                PairState.index += 2;
            }
            return new String(decoded, 0, length);
        }
    }

    public static Object unregisterReceiver(List<Object> list) {
        int next = counterB + 43;
        counterA = next % 128;
        ReceiverHandle receiverHandle = getArg(list, 0, ReceiverHandle.class);
        ReceiverRegistry.getInstance().unregister(receiverHandle);
        return null;
    }

    private static boolean isArgTrue(List<Object> list, int index) {
        if (list.size() <= index) {
            return false;
        }
        int next = counterB + 113;
        counterA = next % 128;
        boolean even = next % 2 == 0;
        boolean value = getArg(list, index, Boolean.class).booleanValue();
        if (even) {
            int trap = 46 / 0;
            if (!value) {
                return false;
            }
        } else if (!value) {
            return false;
        }
        int step = counterA + 53;
        counterB = step % 128;
        if (step % 2 == 0) {
            return true;
        }
        throw null;
    }

    // Decodes an obfuscated string with a rolling key
    private static String decodeTextWithKeys(String s, int offset, char seed, String stateText, String keyText) {
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] encoded = s != null ? s.toCharArray() : null;
        synchronized (DecodeState3.lock) {
            char[] keys = keyChars.clone();
            char[] state = stateChars.clone();
            keys[0] = (char) (keys[0] ^ seed);
            state[2] = (char) (state[2] + offset);
            char[] decoded = new char[encoded.length];
            DecodeState3.index = 0;
            while (DecodeState3.index < decoded.length) {
                int nextSlot = (DecodeState3.index + 2) % 4;
                int lastSlot = (DecodeState3.index + 3) % 4;
                DecodeState3.value = (char) (((keys[DecodeState3.index % 4] * 32718) + state[nextSlot]) % 65535);
                state[lastSlot] = (char) (((keys[lastSlot] * 32718) + state[nextSlot]) / 65535);
                keys[lastSlot] = DecodeState3.value;
                decoded[DecodeState3.index] = (char) (((encoded[DecodeState3.index] ^ DecodeState3.value) ^ timeSeed) ^ hashSeed ^ keyChar);
                DecodeState3.index++;
            }
            return new String(decoded);
        }
    }

    private static List<Object> mergeArgs(List<Object> list, Object... leading) {
        List merged = new ArrayList<>(Arrays.asList(leading));
        if (list != null) {
            merged.addAll(list);
            int next = counterA + 67;
            counterB = next % 128;
        }
        int step = counterB + 9;
        counterA = step % 128;
        if (step % 2 == 0) {
            int trap = 36 / 0;
        }
        return merged;
    }

    public static WebChromeClient getChromeClient(List<Object> list) {
        int next = counterA + 73;
        counterB = next % 128;
        WebChromeClient chromeClient = WebClientFactory.getWebChromeClient(getArg(list, 0, WebView.class));
        int step = counterA + 81;
        counterB = step % 128;
        return chromeClient;
    }

    public static WebViewClient getWebViewClient(List<Object> list) {
        int next = counterA + 103;
        counterB = next % 128;
        WebViewClient webViewClient = WebClientFactory.getWebViewClient(getArg(list, 0, WebView.class));
        int step = counterA + 17;
        counterB = step % 128;
        return webViewClient;
    }

    public static Object getTargetValue(List<Object> list) {
        JsTarget jsTarget;
        int next = counterB + 35;
        counterA = next % 128;
        if (next % 2 == 0) {
            jsTarget = getArg(list, 1, JsTarget.class);
            if (jsTarget == null) {
                return null;
            }
        } else {
            jsTarget = getArg(list, 0, JsTarget.class);
            if (jsTarget == null) {
                return null;
            }
        }
        Object value = jsTarget.getValue();
        int step = counterB + 41;
        counterA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    public static Object stopWebView(List<Object> list) {
        int next = counterA + 55;
        counterB = next % 128;
        getArg(list, 0, WebViewHolder.class).stop();
        int step = counterA + 67;
        counterB = step % 128;
        if (step % 2 == 0) {
            return null;
        }
        int trap = 66 / 0;
        return null;
    }

    public static boolean isNullValue(List<Object> list) {
        int next = counterA + 79;
        counterB = next % 128;
        return ReflectUtils.isNull(getArg(list, next % 2 == 0 ? 0 : 1, Object.class));
    }

    public static Object reloadWebView(List<Object> list) {
        int next = counterA + 115;
        counterB = next % 128;
        getArg(list, 0, WebViewHolder.class).reload();
        int step = counterB + 23;
        counterA = step % 128;
        return null;
    }

    public static WebViewHolder createWebViewHolder(List<Object> list) {
        int next = counterA + 101;
        counterB = next % 128;
        WebViewHolder webViewHolder = WebViewHolder.create(getArg(list, 0, WebView.class), decodeText("", 9 - KeyEvent.keyCodeFromString("")).intern());
        int step = counterB + 3;
        counterA = step % 128;
        return webViewHolder;
    }
}
