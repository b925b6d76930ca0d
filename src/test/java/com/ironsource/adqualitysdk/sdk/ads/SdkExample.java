/*
 * Drives the SDK inside a Robolectric-hosted app. It registers the lifecycle registry, starts a
 * resume monitor and the touch overlay manager, opens a full-screen activity, sends one touch and
 * prints the recorded state. It then cycles pause and resume, chains an app WebViewClient and an
 * SDK WebViewClient on one WebView, and prints two answers from a comparison operator. The main
 * looper runs posted work only when idled, so the example idles it after the steps that post.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The library's example: it plays the app that embeds the SDK, with Robolectric as the Android host,
 * and prints what happens. It asserts nothing; surefire runs it only when named:
 * {@code mvn -q test -Dtest=SdkExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    // The app's ad screen: full screen, a layout with one button.
    public static class AdActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The full-screen theme and flag are set before super.onCreate and setContentView.
            // TouchOverlayManagerTest shows that full-screen activities are the ones given an
            // overlay.
            setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            Button button = new Button(this);
            button.setText("Watch the ad");
            layout.addView(button);
            setContentView(layout);
        }
    }

    private static WebViewClient printingClient(final String owner) {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println(owner + " client: page finished " + url);
            }
        };
    }

    @Test
    public void run() throws InterruptedException {
        // The app's one line: hand the Application's activity events to the SDK.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LifecycleRegistry.getInstance());

        // The listener only prints, so both resume callbacks show up in the output.
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor(new ResumeListener() {
            @Override
            public void onResume(Activity activity) {
                System.out.println("monitor: onResume " + activity.getClass().getSimpleName());
            }

            @Override
            public void onDelayedResume(Activity activity) {
                System.out.println("monitor: onDelayedResume " + activity.getClass().getSimpleName());
            }
        });
        TouchOverlayManager touches = TouchOverlayManager.getInstance();
        // The manager is registered before the activity is built, matching the setUp order in
        // TouchOverlayManagerTest.
        touches.register();

        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View content = controller.get().findViewById(android.R.id.content);
        // This is the same id TouchOverlayManagerTest uses to find the overlay view.
        System.out.println("overlay attached: " + (content.findViewById(160766228) != null));
        // A down event at (40, 60) with down time 100 and event time 120.
        content.dispatchTouchEvent(MotionEvent.obtain(100L, 120L, MotionEvent.ACTION_DOWN, 40f, 60f, 0));
        // The touch state is waited for rather than read at once. The loop polls every 10 ms for
        // at most 500 tries, about five seconds, until x reaches 40.
        for (int i = 0; i < 500 && touches.getLayoutState().x != 40; i++) {
            Thread.sleep(10);
        }
        LayoutState touch = touches.getLayoutState();
        System.out.println("touch recorded at x=" + touch.x + " y=" + touch.y + " down=" + touch.downTime
                + " event=" + touch.eventTime);

        controller.pause();
        // Idling 500 ms of looper time while paused lets any delayed work posted on the main
        // looper run before the resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        controller.resume();

        WebView webView = new WebView(controller.get());
        webView.setWebViewClient(printingClient("app"));
        // The app's client is set first, then the helper adds the SDK's. WebViewHelperTest shows
        // both then receive page events, the app's first.
        WebViewHelper helper = new WebViewHelper(webView);
        helper.setWebViewClient(printingClient("sdk"));
        System.out.println("web view client installed: " + helper.isClientInstalled());
        // The installed client is called directly with a made-up URL, so both printing clients
        // report it.
        webView.getWebViewClient().onPageFinished(webView, "https://example.com/ad");

        // Nulls suffice here because only matchesComparison is called. Integer.compare(1, 2) is
        // -1, giving true, and compare(2, 1) is 1, giving false, matching OperatorsTest.
        VolumeStringDecoder lessOrEqual = new VolumeStringDecoder(null, null, null);
        System.out.println("operator " + lessOrEqual.getClass().getSimpleName() + " on compare(1, 2): "
                + lessOrEqual.matchesComparison(Integer.compare(1, 2)) + ", on compare(2, 1): "
                + lessOrEqual.matchesComparison(Integer.compare(2, 1)));

        // Unregisters the touch manager and releases the monitor, so their listeners stop with the
        // example.
        touches.unregister();
        monitor.release();
    }
}
