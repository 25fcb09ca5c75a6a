/*
 * An immutable reference of three strings, written to JSON on top of the Data base class's keys.
 */
package com.netflix.cl.model.pft;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SourceCodeReference extends Data {
    private final String branch;
    private final String commit;
    private final String repository;

    public SourceCodeReference(String branch, String commit, String repository) {
        this.branch = branch;
        this.commit = commit;
        this.repository = repository;
    }

    /**
     * branch has no getter; it is readable only through toJSONObject.
     */
    public String getCommit() {
        return this.commit;
    }

    public String getRepository() {
        return this.repository;
    }

    /**
     * A null field leaves its key out, since addStringToJson skips nulls.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "branch", this.branch);
        ExtCLUtils.addStringToJson(json, "commit", this.commit);
        ExtCLUtils.addStringToJson(json, "repository", this.repository);
        return json;
    }
}
