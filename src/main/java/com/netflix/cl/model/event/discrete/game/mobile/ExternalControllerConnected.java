/*
 * Records a game controller being connected as an immutable event: its ControllerCharacteristics,
 * id, name and number, plus the session id and SDK type. The constructor tags the context type and
 * stores the arguments. Getters return them, and toJSONObject adds them to the base event's JSON.
 * The characteristics object is exposed under two getter names that return the same field.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.ControllerCharacteristics;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalControllerConnected extends DiscreteEvent {
    /**
     * Read by both getCharacteristics and getControllerCharacteristics, so the two always return
     * the same reference.
     */
    private final ControllerCharacteristics characteristics;
    private final String controllerId;
    private final String controllerName;
    /**
     * controllerNbr is a boxed Long kept apart from the string controllerId, and neither is
     * derived from the other.
     */
    private final Long controllerNbr;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * Same signature and field set as the disconnect event; only the context type name differs.
     */
    public ExternalControllerConnected(ControllerCharacteristics characteristics, String controllerId, String controllerName, Long controllerNbr, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.ExternalControllerConnected");
        this.characteristics = characteristics;
        this.controllerId = controllerId;
        this.controllerName = controllerName;
        this.controllerNbr = controllerNbr;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public ControllerCharacteristics getCharacteristics() {
        return this.characteristics;
    }

    /** The same as {@link #getCharacteristics()} (the controller monitor reads it under this name). */
    public ControllerCharacteristics getControllerCharacteristics() {
        return this.characteristics;
    }

    public String getControllerId() {
        return this.controllerId;
    }

    public String getControllerName() {
        return this.controllerName;
    }

    public Long getControllerNbr() {
        return this.controllerNbr;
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
        // characteristics is serialized under the key characteristics, whichever getter a reader
        // uses.
        ExtCLUtils.addObjectToJson(json, "characteristics", this.characteristics);
        ExtCLUtils.addStringToJson(json, "controllerId", this.controllerId);
        ExtCLUtils.addStringToJson(json, "controllerName", this.controllerName);
        ExtCLUtils.addObjectToJson(json, "controllerNbr", this.controllerNbr);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
