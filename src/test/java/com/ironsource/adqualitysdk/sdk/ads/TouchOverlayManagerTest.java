package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TouchOverlayManagerTest {
    private static final int OVERLAY_ID = 160766228;

    // A plain screen: a layout with one button.
    public static class ScreenActivity extends Activity {
        Button button;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            button = new Button(this);
            button.setText("Ad");
            layout.addView(button, new LinearLayout.LayoutParams(200, 100));
            setContentView(layout);
        }
    }

    // The ad's own screen: full screen, no title.
    public static class FullScreenActivity extends ScreenActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
        }
    }

    // A full-screen activity that shows only text.
    public static class FullScreenTextActivity extends FullScreenActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new TextView(this));
        }
    }

    private final TouchOverlayManager manager = TouchOverlayManager.getInstance();

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LifecycleRegistry.getInstance());
        manager.register();
    }

    @After
    public void tearDown() {
        manager.unregister();
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static int overlays(ViewGroup group) {
        int count = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == OVERLAY_ID && child instanceof OverlayLayout) {
                count++;
            }
            if (child instanceof ViewGroup) {
                count += overlays((ViewGroup) child);
            }
        }
        return count;
    }

    private void touchAndAwait(View view, int x, int y) throws InterruptedException {
        MotionEvent down = MotionEvent.obtain(1000L + x, 2000L + y, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        long end = System.currentTimeMillis() + 5000;
        while (manager.getLayoutState().x != x && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        LayoutState state = manager.getLayoutState();
        assertEquals(x, state.x);
        assertEquals(y, state.y);
        assertEquals(1000L + x, state.downTime);
        assertEquals(2000L + y, state.eventTime);
    }

    @Test
    public void fullScreenActivityGetsOverlayThatRecordsTouches() throws InterruptedException {
        Activity activity = start(FullScreenActivity.class).get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, overlays(content));
        touchAndAwait(content, 31, 41);
    }

    @Test
    public void otherActivityGetsTouchListenersThroughItsTree() throws InterruptedException {
        ScreenActivity activity = start(ScreenActivity.class).get();
        assertEquals(0, overlays((ViewGroup) activity.getWindow().getDecorView()));
        assertTrue(PlayerViewBinder.touchListener(activity.button) instanceof TouchListener);
        touchAndAwait(activity.button, 17, 23);
    }

    @Test
    public void resumingAgainAddsOneOverlay() {
        ActivityController<FullScreenActivity> controller = start(FullScreenActivity.class);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, overlays((ViewGroup) controller.get().getWindow().getDecorView()));
    }

    @Test
    public void groupOfTextViewsIsLeftAlone() {
        Activity activity = start(FullScreenTextActivity.class).get();
        assertEquals(0, overlays((ViewGroup) activity.getWindow().getDecorView()));
    }

    @Test
    public void unregisterRemovesOverlaysAndStopsListening() {
        Activity first = start(FullScreenActivity.class).get();
        manager.unregister();
        assertEquals(0, overlays((ViewGroup) first.getWindow().getDecorView()));
        Activity second = start(FullScreenActivity.class).get();
        assertEquals(0, overlays((ViewGroup) second.getWindow().getDecorView()));
        assertNull(PlayerViewBinder.touchListener(((ScreenActivity) second).button));
    }
}
