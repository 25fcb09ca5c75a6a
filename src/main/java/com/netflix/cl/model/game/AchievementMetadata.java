/*
 * Holds three string arrays of achievement display names, images and descriptions, and adds them
 * to the base data JSON.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementMetadata extends Data {
    private final String[] displayNames;
    private final String[] images;
    private final String[] descriptions;

    /**
     * The arrays are stored as passed, not copied, and there are no getters, so later changes to
     * them show up when the object is serialized.
     */
    public AchievementMetadata(String[] displayNames, String[] images, String[] descriptions) {
        this.displayNames = displayNames;
        this.images = images;
        this.descriptions = descriptions;
    }



    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "displayNames", this.displayNames);
        ExtCLUtils.addObjectToJson(json, "images", this.images);
        ExtCLUtils.addObjectToJson(json, "descriptions", this.descriptions);
        return json;
    }
}
