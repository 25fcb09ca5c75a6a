/*
 * Game context recording an EngagementType value, registered as "game.EngagementState";
 * toJSONObject hands that value to addObjectToJson under "engagementType".
 */
package com.netflix.cl.model.context.game;

import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.model.game.mobile.EngagementType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EngagementState extends CLContext {
    /**
     * Has no getter; the value is read only when the context is serialized.
     */
    private final EngagementType engagementType;

    public EngagementState(EngagementType engagementType) {
        addContextType("game.EngagementState");
        this.engagementType = engagementType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "engagementType", this.engagementType);
        return json;
    }
}
