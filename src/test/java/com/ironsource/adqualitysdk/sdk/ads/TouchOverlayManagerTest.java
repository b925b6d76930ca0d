/*
 * Checks that the TouchOverlayManager singleton, once registered and fed activity events through
 * LifecycleRegistry, records touches in two ways. Full-screen activities get an OverlayLayout with
 * a fixed id inside their view tree; other activities get a TouchListener on their views. Either
 * way, each touch becomes a new LayoutState. setUp registers and tearDown unregisters, since the
 * one manager is shared by every test. touchAndAwait waits for a new state object to appear before
 * checking its coordinates and times.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
    /**
     * The id the overlay view carries. Counting requires both this id and the OverlayLayout type.
     */
    private static final int OVERLAY_ID = 160766228;

    // A plain screen: a layout with one button.
    public static class ScreenActivity extends Activity {
        /**
         * Kept in a field so tests can touch the button and read its listener.
         */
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
            // Replaces the button layout with a lone TextView, and the test expects no overlay for
            // such a tree.
            setContentView(new TextView(this));
        }
    }

    /**
     * getInstance returns one manager for all tests, which is why register and unregister must
     * pair up around each test.
     */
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
        // setup() drives create, start and resume. The idle then runs whatever was posted to the
        // main looper during those steps.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Recurses through the whole tree, so overlays nested at any depth are counted, and a
     * duplicate would raise the count.
     */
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

    private static MotionEvent touch(int action, int x, int y) {
        // The times encode the coordinates: (31, 41) gives down time 1031 and event time 2041, so
        // the checks can tell exactly which touch was stored.
        return MotionEvent.obtain(1000L + x, 2000L + y, action, x, y, 0);
    }

    private void touchAndAwait(View view, int action, int x, int y) throws InterruptedException {
        // Holds the current state object; the loop waits, for up to 5 seconds, until a different
        // object is stored, then checks its fields.
        LayoutState before = manager.getLayoutState();
        view.dispatchTouchEvent(touch(action, x, y));
        long end = System.currentTimeMillis() + 5000;
        while (manager.getLayoutState() == before && System.currentTimeMillis() < end) {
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
        // Exactly one overlay must sit under the content view.
        assertEquals(1, overlays(content));
        touchAndAwait(content, MotionEvent.ACTION_DOWN, 31, 41);
    }

    @Test
    public void otherActivityGetsTouchListenersThroughItsTree() throws InterruptedException {
        ScreenActivity activity = start(ScreenActivity.class).get();
        // A non-full-screen activity gets no overlay anywhere in its decor tree, yet its button
        // carries a TouchListener.
        assertEquals(0, overlays((ViewGroup) activity.getWindow().getDecorView()));
        assertTrue(PlayerViewBinder.touchListener(activity.button) instanceof TouchListener);
        int[] clicks = new int[1];
        // The app's click listener is set after the manager's hook and must still fire: a down
        // plus an up makes one click once the looper runs it.
        activity.button.setOnClickListener(view -> clicks[0]++);
        touchAndAwait(activity.button, MotionEvent.ACTION_DOWN, 17, 23);
        touchAndAwait(activity.button, MotionEvent.ACTION_UP, 17, 23);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void resumingAgainAddsOneOverlay() {
        ActivityController<FullScreenActivity> controller = start(FullScreenActivity.class);
        // A second resume must not add a second overlay.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, overlays((ViewGroup) controller.get().getWindow().getDecorView()));
    }

    @Test
    public void groupOfTextViewsIsLeftAlone() {
        Activity activity = start(FullScreenTextActivity.class).get();
        // A tree holding only a text view gets no overlay, even in full screen.
        assertEquals(0, overlays((ViewGroup) activity.getWindow().getDecorView()));
    }

    @Test
    public void unregisterRemovesOverlaysAndStopsListening() throws InterruptedException {
        Activity fullScreen = start(FullScreenActivity.class).get();
        ScreenActivity plain = start(ScreenActivity.class).get();
        // Unregisters while both kinds of activity are open; the idle runs any work this posted to
        // the main looper.
        manager.unregister();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, overlays((ViewGroup) fullScreen.getWindow().getDecorView()));
        LayoutState before = manager.getLayoutState();
        fullScreen.findViewById(android.R.id.content).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 31, 41));
        plain.button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 17, 23));
        // After 300 ms the state must be the very same object, meaning neither touch was recorded.
        Thread.sleep(300);
        assertSame(before, manager.getLayoutState());
        ScreenActivity later = start(ScreenActivity.class).get();
        // An activity started after unregister gets no listener at all.
        assertNull(PlayerViewBinder.touchListener(later.button));
    }
}
