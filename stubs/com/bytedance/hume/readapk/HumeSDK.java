/*
 * Stand-in for the ad platform's channel reader, which no registry here serves. It reads the
 * channel packed into the installed APK as the zip comment of the app's ApplicationInfo.sourceDir.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class HumeSDK {

    /** Returns the APK's channel, or "" where it has none or can't be read. */
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? "" : comment;
        } catch (IOException e) {
            return "";
        }
    }
}
