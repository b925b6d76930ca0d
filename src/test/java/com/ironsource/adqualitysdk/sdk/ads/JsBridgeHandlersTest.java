/*
 * Exercises the JsBridgeHandlers factories that turn a script callback into Android listeners and
 * receivers, firing real view, broadcast, MediaPlayer, touch and click events under Robolectric.
 * Each factory takes a request, an argument list that starts with a RecordingCallback and
 * continues with an extra list and, for some, a direct flag, and a session. RecordingCallback
 * keeps each call's thread and arguments, so assertCall checks both what reached the script and
 * whether it ran on the main thread (direct) or elsewhere (background).
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static com.ironsource.adqualitysdk.sdk.ads.RecordingCallback.REQUEST;
import static com.ironsource.adqualitysdk.sdk.ads.RecordingCallback.SESSION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeHandlersTest {
    /**
     * Its single item appears as the last argument of every recorded call, which is why each
     * expected list ends with "extra".
     */
    private static final List<Object> EXTRA = List.of("extra");
    private final JsBridgeHandlers handlers = new JsBridgeHandlers();
    /**
     * setup() takes the activity through create, start and resume, so its content view exists for
     * the view tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void assertCall(RecordingCallback.Call call, boolean onMainThread, Object... expected) {
        // Compares thread identity: true means the call ran on the main looper's thread.
        assertEquals(onMainThread, call.thread == Looper.getMainLooper().getThread());
        assertEquals(Arrays.asList(expected), call.args);
    }

    // Fires an attach, a detach, a layout pass and a broadcast at listeners made in the given mode.
    private void checkViewAndBroadcastListeners(boolean direct) throws InterruptedException {
        RecordingCallback attach = new RecordingCallback();
        RecordingCallback detach = new RecordingCallback();
        RecordingCallback layout = new RecordingCallback();
        RecordingCallback broadcast = new RecordingCallback();
        // The list order is what the factory expects: attach callback, detach callback, extra
        // arguments, then the direct flag.
        Object attachListener = handlers.createAttachStateListener(REQUEST, List.of(attach, detach, EXTRA, direct), SESSION);
        Object layoutListener = handlers.createLayoutListener(REQUEST, List.of(layout, EXTRA, direct), SESSION);
        Object receiver = handlers.createBroadcastReceiver(REQUEST, List.of(broadcast, EXTRA, direct), SESSION);

        View view = new View(activity);
        view.addOnAttachStateChangeListener((View.OnAttachStateChangeListener) attachListener);
        view.addOnLayoutChangeListener((View.OnLayoutChangeListener) layoutListener);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view);
        assertCall(attach.next(), direct, attachListener, view, "extra");
        view.layout(0, 0, 10, 20);
        // A fresh view laid out at 0, 0, 10, 20 reports those new bounds and old bounds of all 0,
        // in View.OnLayoutChangeListener's order of view, new left, top, right, bottom, then old
        // left, top, right, bottom.
        assertCall(layout.next(), direct, layoutListener, view, 0, 0, 10, 20, 0, 0, 0, 0, "extra");
        content.removeView(view);
        assertCall(detach.next(), direct, attachListener, view, "extra");

        // RECEIVER_NOT_EXPORTED plus setPackage keep the broadcast inside this app; the receiver
        // runs once the main looper is idled.
        activity.registerReceiver((BroadcastReceiver) receiver, new IntentFilter("event"), Context.RECEIVER_NOT_EXPORTED);
        Intent intent = new Intent("event").setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        RecordingCallback.Call call = broadcast.next();
        assertEquals(direct, call.thread == Looper.getMainLooper().getThread());
        // Checked item by item instead of with assertCall: the second argument goes unchecked and
        // the Intent is matched by its action.
        assertSame(receiver, call.args.get(0));
        assertEquals("event", ((Intent) call.args.get(2)).getAction());
        assertEquals("extra", call.args.get(3));
    }

    @Test
    public void viewAndBroadcastListenersCallTheScriptAtOnce() throws InterruptedException {
        checkViewAndBroadcastListeners(true);
    }

    @Test
    public void viewAndBroadcastListenersCallTheScriptInTheBackground() throws InterruptedException {
        checkViewAndBroadcastListeners(false);
    }

    // Sets the four player listeners in the given mode and fires each event.
    private void checkPlayerListeners(boolean direct) throws InterruptedException {
        RecordingCallback completion = new RecordingCallback();
        RecordingCallback error = new RecordingCallback();
        RecordingCallback prepared = new RecordingCallback();
        RecordingCallback info = new RecordingCallback();
        MediaPlayer player = new MediaPlayer();
        // Player listener factories take no direct flag; the mode is chosen when each listener is
        // set on the player below.
        Object onCompletion = handlers.createCompletionListener(REQUEST, List.of(completion, EXTRA), SESSION);
        Object onError = handlers.createErrorListener(REQUEST, List.of(error, EXTRA), SESSION);
        Object onPrepared = handlers.createPreparedListener(REQUEST, List.of(prepared, EXTRA), SESSION);
        Object onInfo = handlers.createPlayerStateListener(REQUEST, List.of(info, EXTRA), SESSION);
        handlers.setPlayerCompletionListener(List.of(player, onCompletion, direct));
        handlers.setPlayerErrorListener(List.of(player, onError, direct));
        handlers.setPlayerPreparedListener(List.of(player, onPrepared, direct));
        handlers.setPlayerInfoListener(List.of(player, onInfo, direct));
        ShadowMediaPlayer shadow = shadowOf(player);

        shadow.invokeCompletionListener();
        RecordingCallback.Call call = completion.next();
        // The second argument is the Android-side listener that the set call made, so it is read
        // back from the call and then checked by type.
        assertCall(call, direct, onCompletion, call.args.get(1), player, "extra");
        assertTrue(call.args.get(1) instanceof CompletionListener);
        shadow.invokeErrorListener(1, 2);
        call = error.next();
        // The error's what and extra, 1 and 2, reach the script between the player and the extra
        // item.
        assertCall(call, direct, onError, call.args.get(1), player, 1, 2, "extra");
        assertTrue(call.args.get(1) instanceof ErrorListener);
        shadow.invokePreparedListener();
        call = prepared.next();
        assertCall(call, direct, onPrepared, call.args.get(1), player, "extra");
        assertTrue(call.args.get(1) instanceof PreparedListener);
        shadow.invokeInfoListener(3, 4);
        call = info.next();
        // Unlike the error case, the info values 3 and 4 are not among the arguments the script
        // receives.
        assertCall(call, direct, onInfo, call.args.get(1), player, "extra");
        assertTrue(call.args.get(1) instanceof InfoListener);
    }

    @Test
    public void playerListenersCallTheScriptAtOnce() throws InterruptedException {
        checkPlayerListeners(true);
    }

    @Test
    public void playerListenersCallTheScriptInTheBackground() throws InterruptedException {
        checkPlayerListeners(false);
    }

    @Test
    public void touchAndClickListenersCallTheScriptAtOnce() throws InterruptedException {
        // The touch callback is built with true, and in direct mode dispatchTouchEvent then
        // reports the touch as consumed.
        RecordingCallback touch = new RecordingCallback(true);
        RecordingCallback click = new RecordingCallback();
        View view = new View(activity);
        Object onTouch = handlers.createTouchEventListener(REQUEST, List.of(touch, EXTRA), SESSION);
        Object onView = handlers.createViewListener(REQUEST, List.of(click, EXTRA), SESSION);
        handlers.setViewTouchListener(List.of(view, onTouch, true));
        handlers.setViewListener(List.of(view, onView, true));

        MotionEvent event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 5f, 6f, 0);
        assertTrue(view.dispatchTouchEvent(event));
        // Reads back the listener installed on the view, which must be the same object the script
        // was handed.
        View.OnTouchListener touchListener = JsBridgeHandlers.createOnTouchListener(List.of(view));
        assertCall(touch.next(), true, onTouch, touchListener, view, event, "extra");
        view.performClick();
        View.OnClickListener clickListener = JsBridgeHandlers.createOnClickListener(List.of(view));
        assertCall(click.next(), true, onView, clickListener, view, "extra");
        assertTrue(touchListener instanceof TouchListener);
        assertTrue(clickListener instanceof ViewListener);
    }

    @Test
    public void touchAndClickListenersCallTheScriptInTheBackground() throws InterruptedException {
        RecordingCallback touch = new RecordingCallback(true);
        RecordingCallback click = new RecordingCallback();
        View view = new View(activity);
        Object onTouch = handlers.createTouchEventListener(REQUEST, List.of(touch, EXTRA), SESSION);
        Object onView = handlers.createViewListener(REQUEST, List.of(click, EXTRA), SESSION);
        handlers.setViewTouchListener(List.of(view, onTouch, false));

        MotionEvent event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 5f, 6f, 0);
        // Background mode answers false at once, so the view does not consume the touch, and the
        // script receives a separate copy of the event.
        assertFalse(view.dispatchTouchEvent(event));
        RecordingCallback.Call call = touch.next();
        assertFalse(call.thread == Looper.getMainLooper().getThread());
        // Index 3 because the arguments run script listener, touch listener, view, then event.
        MotionEvent copy = (MotionEvent) call.args.get(3);
        assertNotSame(event, copy);
        assertEquals(5f, copy.getX(), 0f);
        handlers.setViewListener(List.of(view, onView, false));
        view.performClick();
        assertCall(click.next(), false, onView, JsBridgeHandlers.createOnClickListener(List.of(view)), view, "extra");
    }

    @Test
    public void viewWithoutListenersAnswersNone() {
        View view = new View(activity);
        // With no set call made, the view holds no bridge listener and both lookups return null.
        assertNull(JsBridgeHandlers.createOnTouchListener(List.of(view)));
        assertNull(JsBridgeHandlers.createOnClickListener(List.of(view)));
    }

    @Test
    public void registeredReceiverHearsSentEventsUntilUnregistered() {
        RecordingCallback callback = new RecordingCallback();
        // Registering adds the handle to the process-wide ReceiverRegistry that the sends below
        // reach.
        ReceiverHandle handle = handlers.createReceiver(REQUEST, List.of(callback, EXTRA), SESSION);
        JsBridgeHandlers.registerReceiver(List.of(handle));
        List<Object> args = List.of(1, 2);
        ReceiverRegistry.getInstance().send("event", args);
        // The handle is called on the sending thread, here the main thread, with itself, the event
        // name, the same args list and the extra item.
        assertCall(callback.poll(), true, handle, "event", args, "extra");

        JsBridgeHandlers.unregisterReceiver(List.of(handle));
        ReceiverRegistry.getInstance().send("event", args);
        assertNull(callback.poll());
        // A null callback in the argument list makes createReceiver return null instead of a
        // handle.
        assertNull(handlers.createReceiver(REQUEST, Arrays.asList((Object) null), SESSION));
    }

    @Test
    public void webHelpersAnswerClientsTargetsAndDriveAHeldWebView() {
        WebView webView = new WebView(activity);
        WebViewClient client = new WebViewClient();
        WebChromeClient chromeClient = new WebChromeClient();
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
        assertSame(client, JsBridgeHandlers.getWebViewClient(List.of(webView)));
        assertSame(chromeClient, JsBridgeHandlers.getChromeClient(List.of(webView)));

        Runnable target = () -> { };
        // getTargetValue unwraps the proxy back to target; both helpers take a null argument as a
        // value, getTargetValue answering null and isNullValue true.
        Object proxy = ReflectUtils.createProxy(Runnable.class, target, (p, method, args) -> { });
        assertSame(target, JsBridgeHandlers.getTargetValue(List.of(proxy)));
        assertNull(JsBridgeHandlers.getTargetValue(Arrays.asList((Object) null)));
        assertTrue(JsBridgeHandlers.isNullValue(Arrays.asList((Object) null)));
        assertFalse(JsBridgeHandlers.isNullValue(List.of(proxy)));

        int[] stops = new int[1];
        // stopLoading is overridden to count its calls; reloads are counted by the Robolectric
        // shadow.
        WebView held = new WebView(activity) {
            @Override
            public void stopLoading() {
                stops[0]++;
            }
        };
        WebViewHolder holder = WebViewHolder.create(held, "holder");
        // Both helpers take the holder and act on the WebView inside it.
        JsBridgeHandlers.reloadWebView(List.of(holder));
        JsBridgeHandlers.stopWebView(List.of(holder));
        assertEquals(1, shadowOf(held).getReloadInvocations());
        assertEquals(1, stops[0]);
    }
}
