/*
 * Reads the app's config XML resource into the MCConfig singleton and ThirdDataReport statics.
 * parse(Activity) finds the resource and stores the activity, then parse(XmlResourceParser) walks
 * the start tags. A content tag sets the ids and index URL, an icon tag sets icon fields, share
 * and pay tags each add an item, and a preference tag stores a name/value pair. For content,
 * makeIndexByChannel first rebuilds the index URL from the install channel, and may replace the
 * app and game ids in MCConfig. parserOpenId then tags the URL from the clipboard. The activity
 * must be stored before the walk, because the channel lookup and the clipboard both use it.
 */
package com.prinetro.fire233;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.bytedance.hume.readapk.HumeSDK;
import com.prinetro.fire233.sdk.util.ThirdDataReport;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class MCConfigXmlParser {
    public static final String TAG = "ConfigXmlParser";

    private String mIndexUrl = "http://game.vendor.example";
    private Activity mActivity;

    public void parse(Activity activity) {
        // The resource is looked up first under the package of the activity's class, then under
        // the application package. getIdentifier returns 0 when nothing is found; if neither
        // lookup finds it, nothing is parsed and mActivity stays unset.
        int configId = activity.getResources().getIdentifier("config", "xml", activity.getClass().getPackage().getName());
        if (configId == 0) {
            configId = activity.getResources().getIdentifier("config", "xml", activity.getPackageName());
            if (configId == 0) {
                return;
            }
        }
        mActivity = activity;
        // try-with-resources closes the parser when the walk ends or throws.
        try (XmlResourceParser parser = activity.getResources().getXml(configId)) {
            parse(parser);
        }

    }

    /**
     * Relies on mActivity, which only parse(Activity) sets. A later tag of the same kind
     * overwrites earlier single values, while each share or pay tag adds another item.
     */
    public void parse(XmlResourceParser parser) {
        // -1 matches no event type, so the first pass only advances to the first event.
        int eventType = -1;
        String channel = HumeSDK.getChannel(mActivity);
        while (eventType != XmlResourceParser.END_DOCUMENT) {
            if (eventType == XmlResourceParser.START_TAG) {
                String tagName = parser.getName();
                if (tagName.equals("content")) {
                    String name = parser.getAttributeValue(null, "name");
                    String description = parser.getAttributeValue(null, "description");
                    String appVersion = parser.getAttributeValue(null, "appVersion");
                    String mcGameId = parser.getAttributeValue(null, "gameId");
                    String mcAppId = parser.getAttributeValue(null, "appId");

                    // The XML ids are written to MCConfig before makeIndexByChannel runs, so they
                    // remain unless the channel supplies its own.
                    MCConfig.getInstance().setMcGameId(mcGameId);
                    MCConfig.getInstance().setMcAppId(mcAppId);

                                      
                    String indexUrl = parser.getAttributeValue(null, "indexUrl");
                                       
                    String mcCoreType = parser.getAttributeValue(null, "coreType");
                    String mcOpenGameType = parser.getAttributeValue(null, "openGameType");

                    // ptName is stored both in ThirdDataReport.adid and locally for MCConfig.
                    String ptName = ThirdDataReport.adid =parser.getAttributeValue(null, "ptName");

                    // ThirdDataReport receives the XML ids, which are read before any channel
                    // override.
                    ThirdDataReport.appId=mcAppId;
                    ThirdDataReport.gameId=mcGameId;
                    
                    indexUrl = makeIndexByChannel(channel,indexUrl);
                    // makeIndexByChannel may have stored the channel's ids in MCConfig; keep them.
                    mcGameId = MCConfig.getInstance().getMcGameId();
                    mcAppId = MCConfig.getInstance().getMcAppId();
                    // Clipboard tagging runs on the channel-adjusted URL, so its suffix lands
                    // after any /a/.../pt/... path.
                    indexUrl = parserOpenId(indexUrl);
                    Log.i("sss","indexUrl:"+indexUrl);
                    MCConfig.getInstance().setMcName(name);
                    MCConfig.getInstance().setMcDescription(description);
                    MCConfig.getInstance().setMcAppVersion(appVersion);
                    MCConfig.getInstance().setMcGameId(mcGameId);
                    MCConfig.getInstance().setMcAppId(mcAppId);
                    MCConfig.getInstance().setMcIndexUrl(indexUrl);
                    MCConfig.getInstance().setMcCoreType(mcCoreType);
                    MCConfig.getInstance().setMcOpenGameType(mcOpenGameType);
                    MCConfig.getInstance().setMcPtName(ptName);
                } else if (tagName.equals("icon")) {
                    String name = parser.getAttributeValue(null, "name");
                    String type = parser.getAttributeValue(null, "type");
                    String suffix = parser.getAttributeValue(null, "suffix");
                    MCConfig.getInstance().setIconName(name);
                    MCConfig.getInstance().setIconType(type);
                    MCConfig.getInstance().setIconSuffix(suffix);
                } else if (tagName.equals("share")) {
                    String name = parser.getAttributeValue(null, "name");
                    String weixinId = parser.getAttributeValue(null, "id");
                    String weixinKey = parser.getAttributeValue(null, "key");
                    String weixinScope = parser.getAttributeValue(null, "scope");
                    String weixinCallback = parser.getAttributeValue(null, "callback");
                    MCConfig.MCShareItem shareItem = new MCConfig.MCShareItem(name, weixinId, weixinKey, weixinCallback, weixinScope);
                    MCConfig.getInstance().addShareItem(shareItem);
                } else if (tagName.equals("pay")) {
                    String name = parser.getAttributeValue(null, "name");
                    String weixinId = parser.getAttributeValue(null, "id");
                    String weixinKey = parser.getAttributeValue(null, "key");
                    String weixinScope = parser.getAttributeValue(null, "scope");
                    MCConfig.MCPayItem payItem = new MCConfig.MCPayItem(name, weixinId, weixinKey, weixinScope);
                    MCConfig.getInstance().addPayItem(payItem);
                } else if (tagName.equals("preference")) {
                    String name = parser.getAttributeValue(null, "name");
                    String value = parser.getAttributeValue(null, "value");
                    MCConfig.getInstance().setPref(name, value);
                }
            }
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getIndexUrl() {
        return mIndexUrl;
    }

    // Appends an "xduop:" or "tuia:" tag found on the clipboard to the index url
    private String parserOpenId(String indexUrl){
        // isNewPt records whether the final index URL contains gamexd, as the fallback URL built
        // in makeIndexByChannel does.
        if(indexUrl.contains("gamexd")){
            ThirdDataReport.isNewPt =true;
        }else{
            ThirdDataReport.isNewPt =false;
        }

        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return indexUrl;
        ClipData primaryClip = cm.getPrimaryClip();
        if (primaryClip == null) return indexUrl;
        // Only the first clip item is read. With no clipboard, clip, item or text, the URL comes
        // back unchanged.
        ClipData.Item item = primaryClip.getItemAt(0);
        if (item == null) return indexUrl;
        CharSequence text = item.getText();
        if (text == null) return indexUrl;
        String content = text.toString();
        if(content.startsWith("xduop:")){
            // replace drops every xduop: occurrence, not only the prefix. For example, a clipboard
            // of xduop:abc turns U into U/xduop/abc; tuia: works the same way.
            return indexUrl + "/xduop/"+content.replace("xduop:","");
        }else if(content.startsWith("tuia:")){
            return indexUrl + "/tuia/"+content.replace("tuia:","");
        }
        return indexUrl;
    }

    // Channel format: a<appId>_g<gameId>_p<ptId>
    private static String makeIndexByChannel(String channel,String url){
        Log.i("sss","获取到头条channel:" + channel);

        if(!"".equals(channel)){
            String [] channels = channel.split("_");
            if(channels!=null&&channels.length==3){
                int index=0;
                String indexUrl = url;

                index = url.indexOf("/a/");
                if( index > 0 ){
                    indexUrl = url.substring(0,index);
                }else{
                    index = url.indexOf("?");
                    if( index > 0 ){
                        indexUrl = url.substring(0,index)+"?action=/home/game";
                    }else{
                        indexUrl = "https://gamexd.vendor.example/home/ac?action=/home/game";
                    }
                }
                
                Log.i("sss",channels[0]+" "+channels[1]+" "+channels[2]);
                String mcAppId="";
                String mcGameId ="";
                String mcPtId="";
                // Each id is taken only if its part has the expected prefix. The app and game ids
                // are written to MCConfig as soon as they are found, even if another part is
                // missing.
                if(channels[0].startsWith("a")){
                   mcAppId= channels[0].substring(1);
                   MCConfig.getInstance().setMcAppId(mcAppId);
                }

                if(channels[1].startsWith("g")){
                    mcGameId = channels[1].substring(1);
                    MCConfig.getInstance().setMcGameId(mcGameId);
                 }

                if(channels[2].startsWith("p")){
                    mcPtId = channels[2].substring(1);
                }

                // The id path is appended only when all three ids are non-empty; otherwise the
                // trimmed base URL is returned without it.
                if(!"".equals(mcAppId) && !"".equals(mcGameId) && !"".equals(mcPtId)){
                    indexUrl =  indexUrl.concat("/a/"+mcAppId+"/g/"+mcGameId+"/pt/"+mcPtId);
                }

                Log.i("sss",MCConfig.getInstance().getMcAppId()+" "+MCConfig.getInstance().getMcGameId()+" "+mcPtId);
                url = indexUrl;
            }
        }

        return url;
    }
}
