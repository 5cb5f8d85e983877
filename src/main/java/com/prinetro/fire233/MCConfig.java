/*
 * Holds one shared set of app settings: plain string values, share and pay entries, and named
 * prefs. A loader fills it through the setters and add methods. Readers such as the launcher take
 * the game id, app id and index url through the only getters. Values persist in the single
 * instance for the life of the process, so a later load overwrites the strings but only appends to
 * the lists.
 */
package com.prinetro.fire233;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's config, filled by MCConfigXmlParser from the xml resource "config".
 */
public class MCConfig {
    /**
     * Created when the class loads, so getInstance never returns null and every caller sees the
     * same object.
     */
    private static final MCConfig sInstance = new MCConfig();

    private String mcName;
    private String mcDescription;
    private String mcAppVersion;
    private String mcGameId;
    private String mcAppId;
    private String mcIndexUrl;
    private String mcCoreType;
    private String mcOpenGameType;
    private String mcPtName;
    private String iconName;
    private String iconType;
    private String iconSuffix;
    /**
     * Both lists keep add order and grow with every add; duplicates are kept and nothing here
     * removes an entry.
     */
    private final List<MCShareItem> shareItems = new ArrayList<>();
    private final List<MCPayItem> payItems = new ArrayList<>();
    /**
     * Setting a name again replaces its old value, since this is a plain HashMap keyed by pref
     * name.
     */
    private final Map<String, String> prefs = new HashMap<>();

    public static MCConfig getInstance() {
        return sInstance;
    }

    public void setMcName(String mcName) {
        this.mcName = mcName;
    }

    public void setMcDescription(String mcDescription) {
        this.mcDescription = mcDescription;
    }

    public void setMcAppVersion(String mcAppVersion) {
        this.mcAppVersion = mcAppVersion;
    }

    public String getMcGameId() {
        return mcGameId;
    }

    public void setMcGameId(String mcGameId) {
        this.mcGameId = mcGameId;
    }

    public String getMcAppId() {
        return mcAppId;
    }

    public void setMcAppId(String mcAppId) {
        this.mcAppId = mcAppId;
    }

    /**
     * Null until setMcIndexUrl runs; the launcher passes this straight to loadUrl.
     */
    public String getMcIndexUrl() {
        return mcIndexUrl;
    }

    public void setMcIndexUrl(String mcIndexUrl) {
        this.mcIndexUrl = mcIndexUrl;
    }

    public void setMcCoreType(String mcCoreType) {
        this.mcCoreType = mcCoreType;
    }

    public void setMcOpenGameType(String mcOpenGameType) {
        this.mcOpenGameType = mcOpenGameType;
    }

    public void setMcPtName(String mcPtName) {
        this.mcPtName = mcPtName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setIconSuffix(String iconSuffix) {
        this.iconSuffix = iconSuffix;
    }

    public void addShareItem(MCShareItem item) {
        shareItems.add(item);
    }

    public void addPayItem(MCPayItem item) {
        payItems.add(item);
    }

    public void setPref(String name, String value) {
        prefs.put(name, value);
    }

    /**
     * An immutable share entry: all five values are fixed at construction.
     */
    public static class MCShareItem {
        private final String name;
        private final String id;
        private final String key;
        private final String callback;
        private final String scope;

        public MCShareItem(String name, String id, String key, String callback, String scope) {
            this.name = name;
            this.id = id;
            this.key = key;
            this.callback = callback;
            this.scope = scope;
        }
    }

    /**
     * Like MCShareItem but with no callback value.
     */
    public static class MCPayItem {
        private final String name;
        private final String id;
        private final String key;
        private final String scope;

        public MCPayItem(String name, String id, String key, String scope) {
            this.name = name;
            this.id = id;
            this.key = key;
            this.scope = scope;
        }
    }
}
