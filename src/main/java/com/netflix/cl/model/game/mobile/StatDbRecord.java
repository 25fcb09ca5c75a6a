/*
 * An immutable record pairing an id and unit with a StatItem and a nullable Long metric. It
 * serializes to JSON on top of the Data base class's keys.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class StatDbRecord extends Data {
    private final String id;
    private final StatItem stat;
    private final String unit;
    private final Long metrics;

    public StatDbRecord(String id, StatItem stat, String unit, Long metrics) {
        this.id = id;
        this.stat = stat;
        this.unit = unit;
        this.metrics = metrics;
    }

    public String getId() {
        return this.id;
    }

    public StatItem getStat() {
        return this.stat;
    }

    public String getUnit() {
        return this.unit;
    }

    public Long getMetrics() {
        return this.metrics;
    }

    /**
     * The stat and metrics go through addObjectToJson: a Long stays a JSON number, and a null stat
     * or metric drops its key. The id and unit are skipped when null.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "id", this.id);
        ExtCLUtils.addObjectToJson(json, "stat", this.stat);
        ExtCLUtils.addStringToJson(json, "unit", this.unit);
        ExtCLUtils.addObjectToJson(json, "metrics", this.metrics);
        return json;
    }
}
