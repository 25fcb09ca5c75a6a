/*
 * An immutable record of twelve controller capabilities, each held as a nullable Boolean, so a
 * capability can be true, false or unset. All twelve are set once by the constructor. toJSONObject
 * writes them in field order after the Data base class's keys. Only the vibrator flag has a
 * getter, so the others can be read only through the JSON.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ControllerCharacteristics extends Data {
    /**
     * These are boxed Booleans, not primitives: null means unset, and unset capabilities are left
     * out of the JSON.
     */
    private final Boolean faceButtons;
    private final Boolean dpad;
    private final Boolean l1Button;
    private final Boolean gyroscope;
    private final Boolean r2Button;
    private final Boolean r1Button;
    private final Boolean rightStick;
    private final Boolean vibrator;
    private final Boolean leftStick;
    private final Boolean l2Button;
    private final Boolean homeButtons;
    private final Boolean microphone;

    /**
     * All twelve parameters share the type Boolean and are positional, so swapped arguments still
     * compile; keep the call order matching this list.
     */
    public ControllerCharacteristics(Boolean faceButtons, Boolean dpad, Boolean l1Button, Boolean gyroscope, Boolean r2Button, Boolean r1Button, Boolean rightStick, Boolean vibrator, Boolean leftStick, Boolean l2Button, Boolean homeButtons, Boolean microphone) {
        this.faceButtons = faceButtons;
        this.dpad = dpad;
        this.l1Button = l1Button;
        this.gyroscope = gyroscope;
        this.r2Button = r2Button;
        this.r1Button = r1Button;
        this.rightStick = rightStick;
        this.vibrator = vibrator;
        this.leftStick = leftStick;
        this.l2Button = l2Button;
        this.homeButtons = homeButtons;
        this.microphone = microphone;
    }





    public Boolean getVibrator() {
        return this.vibrator;
    }



    /**
     * addObjectToJson passes Boolean values through unchanged and skips nulls, so only the
     * capabilities that were set appear as keys.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "faceButtons", this.faceButtons);
        ExtCLUtils.addObjectToJson(json, "dpad", this.dpad);
        ExtCLUtils.addObjectToJson(json, "l1Button", this.l1Button);
        ExtCLUtils.addObjectToJson(json, "gyroscope", this.gyroscope);
        ExtCLUtils.addObjectToJson(json, "r2Button", this.r2Button);
        ExtCLUtils.addObjectToJson(json, "r1Button", this.r1Button);
        ExtCLUtils.addObjectToJson(json, "rightStick", this.rightStick);
        ExtCLUtils.addObjectToJson(json, "vibrator", this.vibrator);
        ExtCLUtils.addObjectToJson(json, "leftStick", this.leftStick);
        ExtCLUtils.addObjectToJson(json, "l2Button", this.l2Button);
        ExtCLUtils.addObjectToJson(json, "homeButtons", this.homeButtons);
        ExtCLUtils.addObjectToJson(json, "microphone", this.microphone);
        return json;
    }
}
