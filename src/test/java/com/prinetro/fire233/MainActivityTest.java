/*
 * Starts the launcher under Robolectric and checks the url its page loads from the config, as
 * changed by the APK channel and the clipboard. Each channel is set by writing a zip whose comment
 * is the channel and pointing the app's sourceDir at it.
 */
package com.prinetro.fire233;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prinetro.fire233.sdk.util.ThirdDataReport;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher and returns the url that its game page loaded. */
    static String start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // JavaScript must be on for result calls into the page.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static void installApkWithChannel(String channel) throws Exception {
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.setComment(channel);
        }
        // HumeSDK.getChannel opens this path and returns its zip comment.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
    }

    private static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("tag", text));
    }

    @Test
    public void startLoadsConfigIndexUrl() {
        // Default config: app, game and pt ids of 1, and report adid pt1.
        assertEquals("https://game.vendor.example/a/1/g/1/pt/1", start());
        assertEquals("1", ThirdDataReport.appId);
        assertEquals("1", ThirdDataReport.gameId);
        assertEquals("pt1", ThirdDataReport.adid);
        assertFalse(ThirdDataReport.isNewPt);
    }

    @Test
    public void channelRewritesIndexUrl() throws Exception {
        // Channel a12_g34_p56 puts 12, 34 and 56 in the url and sets the config's app and game
        // ids.
        installApkWithChannel("a12_g34_p56");
        assertEquals("https://game.vendor.example/a/12/g/34/pt/56", start());
        assertEquals("12", MCConfig.getInstance().getMcAppId());
        assertEquals("34", MCConfig.getInstance().getMcGameId());

        // Without the p part the default url is back, so each start rebuilds the url rather than
        // keeping the last rewrite.
        installApkWithChannel("a12_g34");
        assertEquals("https://game.vendor.example/a/1/g/1/pt/1", start());
    }

    @Test
    public void clipboardTagIsAppended() {
        copy("xduop:abc");
        // A clipboard text of xduop:abc appends /xduop/abc.
        assertEquals("https://game.vendor.example/a/1/g/1/pt/1/xduop/abc", start());
        copy("tuia:t1");
        assertEquals("https://game.vendor.example/a/1/g/1/pt/1/tuia/t1", start());
        // Text with neither prefix appends nothing.
        copy("other");
        assertEquals("https://game.vendor.example/a/1/g/1/pt/1", start());
    }
}
