package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchOverlayManager {
    private static final int OVERLAY_ID = 160766228;

    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static int decodeShift = 38;
    private static char[] decodeTable = {};

    static private TouchOverlayManager instance;
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    private LayoutState layoutState = new LayoutState(-1, -1, -1L, -1L);
    private ViewEventListener viewListener;
    // Branch counters advanced on every call; some parities end in a throw.
    static int flowCounter;
    static int flowMarker = 1;

    // Climbs from start towards root and returns the view found one step below root's direct child,
    // or start itself when start is that direct child.
    private static ViewGroup findCommonAncestor(ViewGroup root, ViewGroup start) {
        int step = flowCounter + 7;
        int marker = step % 128;
        flowMarker = marker;
        if (step % 2 == 0) {
            throw null;
        }
        if (start == null) {
            marker += 25;
            flowCounter = marker % 128;
            return root;
        }
        marker += 35;
        flowCounter = marker % 128;
        ViewGroup previous = start;
        ViewGroup next;
        for (; start != null; start = next) {
            ViewParent parent = start.getParent();
            if (parent == root) {
                if (previous == start) {
                    int current = flowCounter;
                    int check = current + 91;
                    flowMarker = check % 128;
                    if (check % 2 == 0) {
                        int trap = 11 / 0;
                    }
                    current += 103;
                    flowMarker = current % 128;
                    if (current % 2 == 0) {
                        int trap = 2 / 0;
                    }
                    return start;
                }
                return previous;
            }
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            int check = flowCounter + 13;
            flowMarker = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            next = (ViewGroup) parent;
            previous = start;
        }
        return start;
    }

    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup rootLayout) {
        View.OnLayoutChangeListener result = new LayoutListener(this, rootLayout);
        int step = flowCounter + 21;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static final class LayoutListener implements View.OnLayoutChangeListener {
        private static int listenerCounter;
        private static int listenerMarker = 1;
        private static char keyChar;
        private static long keyMask = 5276154528432581052L;
        private static int keyInt;

        private final TouchOverlayManager manager;
        private final ViewGroup rootLayout;

        LayoutListener(TouchOverlayManager manager, ViewGroup rootLayout) {
            this.manager = manager;
            this.rootLayout = rootLayout;
        }

        private static String decodeLayoutString(String data, int offset, char seed, String second, String first) {
            char[] firstChars = first != null ? first.toCharArray() : null;
            char[] secondChars = second != null ? second.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            synchronized (CipherState.lock) {
                char[] stateA = firstChars.clone();
                char[] stateB = secondChars.clone();
                stateA[0] = (char) (seed ^ stateA[0]);
                stateB[2] += (char) offset;
                int length = dataChars.length;
                char[] out = new char[length];
                CipherState.index = 0;
                while (true) {
                    int position = CipherState.index;
                    if (position >= length) {
                        return new String(out);
                    }
                    int nextSlot = (position + 2) % 4;
                    int lastSlot = (position + 3) % 4;
                    int product = stateA[position % 4] * 32718;
                    char carry = stateB[nextSlot];
                    char value = (char) ((product + carry) % 65535);
                    CipherState.current = value;
                    stateB[lastSlot] = (char) ((stateA[lastSlot] * 32718 + carry) / 65535);
                    stateA[lastSlot] = value;
                    int current = CipherState.index;
                    out[current] = (char) (value ^ dataChars[current] ^ keyMask ^ keyInt ^ keyChar);
                    CipherState.index = current + 1;
                }
            }
        }

        @Override
        public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int step = listenerMarker + 11;
            listenerCounter = step % 128;
            if (step % 2 != 0) {
                Settings.getInstance().isEnabled();
                throw null;
            }
            if (!Settings.getInstance().isEnabled() && manager.viewListener != null) {
                try {
                    attach(manager, rootLayout, this);
                } catch (Throwable e) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ErrorReporter.report(decodeLayoutString("",
                            1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (54111 - ImageFormat.getBitsPerPixel(0)), "",
                            "").intern(),
                            decodeLayoutString("",
                            -124753923 - Color.red(0), (char) (AndroidCharacter.getMirror('0') - 48),
                            "", "").intern(), e, false);
                    return;
                }
                int next = listenerMarker + 113;
                listenerCounter = next % 128;
                if (next % 2 != 0) {
                    int trap = 23 / 0;
                }
            }
        }
    }

    static View.OnLayoutChangeListener newLayoutListener(TouchOverlayManager manager, ViewGroup group) {
        int step = flowMarker + 63;
        flowCounter = step % 128;
        View.OnLayoutChangeListener listener = manager.createLayoutListener(group);
        int next = flowCounter + 125;
        flowMarker = next % 128;
        return listener;
    }

    public static synchronized TouchOverlayManager getInstance() {
        int step = flowCounter + 111;
        flowMarker = step % 128;
        if (instance == null) {
            instance = new TouchOverlayManager();
        }
        TouchOverlayManager current = instance;
        int next = flowMarker + 73;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return current;
        }
        throw null;
    }

    private TouchOverlayManager() {
    }

    public final synchronized void register() {
        int step = flowMarker + 87;
        flowCounter = step % 128;
        if (viewListener == null) {
            this.viewListener = new ViewEventListener() {
                @Override
                public final void onViewDetached(View view) {
                }

                @Override
                public final void onViewAttached(View view) {
                    if (!Settings.getInstance().isEnabled()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            if (viewGroup.getContext() instanceof Activity) {
                                viewGroup = resolveRoot(viewGroup,
                                        (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                            }
                            TouchOverlayManager manager = TouchOverlayManager.this;
                            attach(manager, viewGroup, newLayoutListener(manager, viewGroup));
                        }
                    } else {
                        TouchOverlayManager.this.unregister();
                    }
                }
            };
            ListenerRegistry.getInstance().addListener(this.viewListener);
            int next = flowMarker + 19;
            flowCounter = next % 128;
        }
    }

    static ViewGroup resolveRoot(ViewGroup group, ViewGroup content) {
        int step = flowCounter + 113;
        flowMarker = step % 128;
        ViewGroup result = findCommonAncestor(group, content);
        int next = flowCounter + 23;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        int trap = 89 / 0;
        return result;
    }

    private static String decodeString(int offset, String chars, int[] codes, String bytes) {
        try {
            byte[] byteSource = bytes != null ? bytes.getBytes("") : null;
            char[] charSource = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (TableCipherState.lock) {
                char[] table = decodeTable;
                int shift = decodeShift;
                if (decodeFromBytes) {
                    char[] out = new char[TableCipherState.length = byteSource.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        out[position] = (char) (table[byteSource[TableCipherState.length - 1 - position] + offset] - shift);
                        TableCipherState.index = position + 1;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[TableCipherState.length = charSource.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        out[position] = (char) (table[charSource[TableCipherState.length - 1 - position] - offset] - shift);
                        TableCipherState.index = position + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    int position = TableCipherState.index;
                    out[position] = (char) (table[codes[TableCipherState.length - 1 - position] - offset] - shift);
                    TableCipherState.index = position + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static void installTouchListener(View view, TouchListener.Callback touchListener) {
        int step = flowCounter + 89;
        flowMarker = step % 128;
        boolean trap = step % 2 == 0;
        applyTouchListener(view, touchListener);
        if (trap) {
            throw null;
        }
    }

    private static void applyTouchListener(View view, TouchListener.Callback touchListener) {
        int step = flowMarker + 53;
        flowCounter = step % 128;
        boolean trap = step % 2 != 0;
        PlayerViewBinder.setTouchListener(view, touchListener);
        if (trap) {
            throw null;
        }
    }

    public final synchronized LayoutState getLayoutState() {
        int step = flowMarker + 1;
        int counter = flowCounter = step % 128;
        LayoutState current = this.layoutState;
        int next = counter + 47;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            return current;
        }
        throw null;
    }

    static void hookTree(TouchOverlayManager manager, ViewGroup group, View.OnLayoutChangeListener listener) {
        int step = flowMarker + 79;
        flowCounter = step % 128;
        manager.attachListenerTree(group, listener);
        int next = flowMarker + 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void attachListenerTree(final ViewGroup target, final View.OnLayoutChangeListener layoutChangeListener) {
        final TouchListener.Callback touchListener = new TouchListener.Callback() {
            @Override
            public final boolean onTouch(TouchListener listener, View v, MotionEvent ev) {
                if (viewListener != null) {
                    forwardTouch(TouchOverlayManager.this, ev);
                }
                return false;
            }
        };
        new Handler(Looper.getMainLooper()).post(new Task() {
            @Override
            public final void run() {
                installTouchListener(target, touchListener);
                for (int i = 0; i < target.getChildCount(); i++) {
                    View child = target.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        hookTree(TouchOverlayManager.this, (ViewGroup) child, layoutChangeListener);
                    } else {
                        installTouchListener(child, touchListener);
                    }
                }
                target.removeOnLayoutChangeListener(layoutChangeListener);
                target.addOnLayoutChangeListener(layoutChangeListener);
            }
        });
        int step = flowCounter + 51;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private void addOverlay(final ViewGroup root, View.OnLayoutChangeListener onLayoutChangeListener) {
        final OverlayLayout overlayLayout = new OverlayLayout(this, root.getContext());
        overlayLayout.setAlpha(0.0f);
        synchronized (this) {
            this.overlays.put(overlayLayout, new Object());
        }
        overlayLayout.setId(OVERLAY_ID);
        new Handler(Looper.getMainLooper()).post(new OverlayAttachTask(root, overlayLayout, onLayoutChangeListener));
    }

    // True when the group has children and every one of them is a TextView.
    private static boolean hasOnlyTextChildren(ViewGroup parent) {
        int step = flowCounter + 121;
        flowMarker = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                parent.getChildCount();
                throw null;
            }
            if (parent.getChildCount() == 0) {
                return false;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                int next = flowMarker + 111;
                flowCounter = next % 128;
                if (!(parent.getChildAt(i) instanceof TextView)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            Logger.error(decodeString(126 - ExpandableListView.getPackedPositionChild(0L), null, null,
                    "")
                    .intern(),
                    decodeString(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null,
                    "")
                    .intern(), e);
            return false;
        }
    }

    public final synchronized void unregister() {
        int step = flowMarker + 59;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 35 / 0;
        }
        if (this.viewListener == null) {
            return;
        }
        Iterator<RelativeLayout> iterator = this.overlays.keySet().iterator();
        while (iterator.hasNext()) {
            int next = flowMarker + 87;
            flowCounter = next % 128;
            RelativeLayout overlay = iterator.next();
            ViewParent parent = overlay.getParent();
            if (next % 2 != 0) {
                int trap = 11 / 0;
            }
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(overlay);
            }
            int after = flowMarker + 69;
            flowCounter = after % 128;
        }
        this.overlays.clear();
        ListenerRegistry.getInstance().removeListener(this.viewListener);
        this.viewListener = null;
    }

    static void updateLayoutState(TouchOverlayManager manager, LayoutState state) {
        int step = flowCounter + 63;
        flowMarker = step % 128;
        manager.setLayoutState(state);
        int next = flowMarker + 81;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    final void dispatchTouch(MotionEvent ev) {
        try {
            MotionEvent copy = MotionEvent.obtain(ev);
            BackgroundExecutor.execute(new TouchDispatchTask(this, copy));
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(127 - Gravity.getAbsoluteGravity(0, 0), null, null,
                    "")
                    .intern(),
                    decodeString(127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null, null,
                    "")
                    .intern(), e, false);
            return;
        }
        int step = flowMarker + 115;
        flowCounter = step % 128;
    }

    final synchronized void setLayoutState(LayoutState state) {
        int step = flowMarker + 61;
        int counter = flowCounter = step % 128;
        this.layoutState = state;
        int next = counter + 51;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 85 / 0;
    }

    private void attachIfNeeded(ViewGroup target, View.OnLayoutChangeListener layoutChangeListener) {
        if (target != null) {
            int step = flowCounter + 27;
            flowMarker = step % 128;
            if (step % 2 == 0) {
                boolean textOnly = hasOnlyTextChildren(target);
                int trap = 31 / 0;
                if (textOnly) {
                    return;
                }
            } else if (hasOnlyTextChildren(target)) {
                return;
            }
            Activity activity = ActivityUtils.getActivity(target);
            if (ConfigManager.getInstance().needsOverlay(activity)) {
                int next = flowMarker + 123;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    if (target.findViewById(OVERLAY_ID) != null) {
                        return;
                    }
                } else {
                    View existing = target.findViewById(OVERLAY_ID);
                    int trap = 70 / 0;
                    if (existing != null) {
                        return;
                    }
                }
                addOverlay(target, layoutChangeListener);
                return;
            }
            if (ConfigManager.getInstance().needsListeners(activity)) {
                attachListenerTree(target, layoutChangeListener);
            }
        }
    }

    static void forwardTouch(TouchOverlayManager manager, MotionEvent event) {
        int step = flowMarker + 41;
        flowCounter = step % 128;
        boolean trap = step % 2 != 0;
        manager.dispatchTouch(event);
        if (trap) {
            throw null;
        }
        int next = flowCounter + 107;
        flowMarker = next % 128;
        if (next % 2 == 0) {
            int failure = 52 / 0;
        }
    }

    static void attach(TouchOverlayManager manager, ViewGroup group, View.OnLayoutChangeListener listener) {
        int step = flowMarker + 91;
        flowCounter = step % 128;
        manager.attachIfNeeded(group, listener);
        int next = flowCounter + 21;
        flowMarker = next % 128;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
