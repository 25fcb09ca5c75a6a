/*
 * Records that the webview bridge was set up, listing the method names it supports along with
 * tracking, page, session and SDK data. The constructor names the context type and keeps the array
 * reference. toJSONObject adds six keys to the superclass JSON and passes the whole array under
 * supportedMethods.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WebBridgeInit extends DiscreteEvent {
    private final String[] supportedMethods;
    private final Long trackingId;
    private final String pageName;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public WebBridgeInit(String[] supportedMethods, Long trackingId, String pageName, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.webview.WebBridgeInit");
        // The array is stored by reference, not copied, so later changes the caller makes to it
        // appear in getSupportedMethods and in later serialization.
        this.supportedMethods = supportedMethods;
        this.trackingId = trackingId;
        this.pageName = pageName;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String[] getSupportedMethods() {
        return this.supportedMethods;
    }

    public Long getTrackingId() {
        return this.trackingId;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The array is handed to addObjectToJson as one value, not written element by element.
        ExtCLUtils.addObjectToJson(json, "supportedMethods", this.supportedMethods);
        ExtCLUtils.addObjectToJson(json, "trackingId", this.trackingId);
        ExtCLUtils.addStringToJson(json, "pageName", this.pageName);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        // extra has no getter, so this key is the only place it appears.
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
