/*
 * Mutable static fields: one shared copy per process, overwritten by each writer.
 */
package com.prinetro.fire233.sdk.util;

/**
 * Values for third-party data reports, written by MCConfigXmlParser.
 */
public class ThirdDataReport {
    public static String adid;
    public static String appId;
    public static String gameId;
    public static boolean isNewPt;
}
