/*
 * Checks that both WeChat entry activities and both pay entry activities forward a result to the
 * launcher's game page and then close. Each case starts a fresh launcher and builds an entry
 * activity from an intent whose extras WXAPIFactory turns into a result. It then reads the last
 * script the page evaluated.
 */
package com.prinetro.cqzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prinetro.cqzz.sy.wxapi.WXEntryActivity;
import com.prinetro.cqzz.sy.wxapi.WXPayEntryActivity;
import com.prinetro.fire233.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivitiesTest {
    private static final Class<?>[] ENTRIES = {
            WXEntryActivity.class, com.prinetro.cqzz.ydb.wxapi.WXEntryActivity.class};
    private static final Class<?>[] PAY_ENTRIES = {
            WXPayEntryActivity.class, com.prinetro.cqzz.ydb.wxapi.WXPayEntryActivity.class};

    /** Starts the launcher and returns its game page. */
    private static ShadowWebView startLauncher() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The WebView is the content frame's only child because the launcher passes it to
        // setContentView.
        return shadowOf((WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Intent result(int type, int errCode) {
        // Type 1 is a login, 2 a sent message, 5 a pay result.
        return new Intent().putExtra("type", type).putExtra("errCode", errCode);
    }

    /** Delivers the result to each activity with a new page; checks the page's call and the close. */
    @SuppressWarnings("unchecked")
    private static void deliver(Class<?>[] entries, Intent intent, String pageCall, boolean closes) {
        for (Class<?> entry : entries) {
            // A new launcher for each class, so its page starts with no evaluated script and
            // earlier calls can't leak in.
            ShadowWebView page = startLauncher();
            Activity activity = Robolectric.buildActivity((Class<Activity>) entry, intent).setup().get();
            // The class name labels a failure.
            assertEquals(entry.getName(), pageCall, page.getLastEvaluatedJavascript());
            assertEquals(entry.getName(), closes, activity.isFinishing());
        }
    }

    @Test
    public void loginReachesPage() {
        deliver(ENTRIES, result(1, 0).putExtra("code", "C1"), "onWXAuthResponse(0,\"C1\")", true);
    }

    @Test
    public void shareReachesPage() {
        deliver(ENTRIES, result(2, 0), "onWXShareResponse(0)", true);
    }

    @Test
    public void payReachesPage() {
        // The error code reaches the page unchanged: -2 gives onWXPayResponse(-2).
        deliver(PAY_ENTRIES, result(5, -2), "onWXPayResponse(-2)", true);
    }

    @Test
    public void otherResultsLeaveActivityOpen() {
        // A pay result sent to a login entry, and a login sent to a pay entry, call nothing and
        // leave the activity open.
        deliver(ENTRIES, result(5, 0), null, false);
        deliver(PAY_ENTRIES, result(1, 0), null, false);
    }

    @Test
    public void secondLoginThroughNewIntent() {
        ShadowWebView page = startLauncher();
        ActivityController<WXEntryActivity> entry =
                Robolectric.buildActivity(WXEntryActivity.class, result(7, 0)).setup();
        // Type 7 matches no handled result, so nothing has reached the page yet.
        assertNull(page.getLastEvaluatedJavascript());
        entry.newIntent(result(1, 0).putExtra("code", "C2"));
        assertEquals("onWXAuthResponse(0,\"C2\")", page.getLastEvaluatedJavascript());
        assertEquals(true, entry.get().isFinishing());
    }
}
