/*
 * Records that an achievement notification was shown, as an immutable discrete event. It carries
 * the view, display names, metadata, a source string and the SDK type, but no game session id. The
 * constructor sets the context type and stores the arguments. toJSONObject adds one key per field
 * to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementNotificationShown extends DiscreteEvent {
    private final AppView view;
    /**
     * Kept by reference, so the getter returns the caller's own array and the JSON reflects its
     * current elements.
     */
    private final String[] names;
    private final AchievementMetadata metadata;
    private final String source;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public AchievementNotificationShown(AppView view, String[] names, AchievementMetadata metadata, String source, GameSdkType gameSdkType, String extra) {
        // The context string is the package path below event.discrete, game.mobile, plus the class
        // name.
        addContextType("game.mobile.AchievementNotificationShown");
        this.view = view;
        this.names = names;
        this.metadata = metadata;
        this.source = source;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public AppView getView() {
        return this.view;
    }

    public String[] getNames() {
        return this.names;
    }

    public AchievementMetadata getMetadata() {
        return this.metadata;
    }

    public String getSource() {
        return this.source;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // source and extra are the only String fields and use addStringToJson. view, names,
        // metadata and gameSdkType go through addObjectToJson. extra has no getter and appears
        // only in this output.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "names", this.names);
        ExtCLUtils.addObjectToJson(json, "metadata", this.metadata);
        ExtCLUtils.addStringToJson(json, "source", this.source);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
