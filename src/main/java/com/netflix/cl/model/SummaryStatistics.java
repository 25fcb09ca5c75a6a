/*
 * Summary numbers for the client logging model, stored as given: min, max, sum, sum of squares and
 * count. Nothing here computes them. toJSONObject writes each one into Data's JSON through
 * addObjectToJson.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryStatistics extends Data {
    private final Double min;
    private final Double max;
    /**
     * With sum and count, this yields the variance. For the values 2 and 4, the sum is 6,
     * sumOfSquares is 20 and count is 2, so the mean is 3 and the variance is 20/2 − 9 = 1.
     */
    private final Double sumOfSquares;
    private final Long count;
    private final Double sum;

    public SummaryStatistics(Double min, Double max, Double sumOfSquares, Long count, Double sum) {
        this.min = min;
        this.max = max;
        this.sumOfSquares = sumOfSquares;
        this.count = count;
        this.sum = sum;
    }

    public Double getMin() {
        return this.min;
    }

    public Double getMax() {
        return this.max;
    }

    public Long getCount() {
        return this.count;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "min", this.min);
        ExtCLUtils.addObjectToJson(json, "max", this.max);
        ExtCLUtils.addObjectToJson(json, "sumOfSquares", this.sumOfSquares);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addObjectToJson(json, "sum", this.sum);
        return json;
    }
}
