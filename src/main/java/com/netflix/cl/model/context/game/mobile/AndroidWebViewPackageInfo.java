/*
 * Mobile game context holding a package name and a version name; the constructor registers
 * "game.mobile.AndroidWebViewPackageInfo", and toJSONObject adds both strings to the superclass
 * JSON.
 */
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidWebViewPackageInfo extends CLContext {
    private final String packageName;
    /**
     * The version name is kept as free text; no numeric version code is stored alongside it.
     */
    private final String versionName;

    public AndroidWebViewPackageInfo(String packageName, String versionName) {
        addContextType("game.mobile.AndroidWebViewPackageInfo");
        this.packageName = packageName;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Both fields go through addStringToJson, packageName first and then versionName.
        ExtCLUtils.addStringToJson(json, "packageName", this.packageName);
        ExtCLUtils.addStringToJson(json, "versionName", this.versionName);
        return json;
    }
}
