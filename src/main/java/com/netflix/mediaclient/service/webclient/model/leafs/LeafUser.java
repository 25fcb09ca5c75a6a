/*
 * Builds a user record from a JSON string, or directly from four values, and writes it back out as
 * JSON through toString. The string constructor and toString use the same four keys, so toString
 * output can be fed back into the constructor. An empty or unreadable input still yields an object
 * with fixed defaults: null guid and profile name, non-member, and an unknown membership status.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeafUser implements User {
    private String userGuid;
    private String profileName;
    private MembershipStatus membershipStatus;
    private boolean nonMember;

    /**
     * Empty input is parsed as an empty JSON object, so every key reads as null and the defaults
     * below apply.
     */
    public LeafUser(String str) {
        JSONObject jSONObject;
        try {
            if (StringUtils.isEmpty(str)) {
                jSONObject = new JSONObject();
            } else {
                jSONObject = new JSONObject(str);
            }
            String string;
            this.userGuid = !jSONObject.isNull("userGuid") ? jSONObject.getString("userGuid") : null;
            this.profileName = !jSONObject.isNull("profileName") ? jSONObject.getString("profileName") : null;
            // A missing flag is treated as a non-member.
            this.nonMember = !jSONObject.isNull("isNonMember") ? jSONObject.getBoolean("isNonMember") : true;
            if (jSONObject.isNull("membershipStatus")) {
                string = null;
            } else {
                string = jSONObject.getString("membershipStatus");
            }
            // An absent or JSON-null status becomes UNKNOWN__ rather than being passed to
            // fromRawValue.
            this.membershipStatus = string != null ? MembershipStatus.Companion.fromRawValue(string) : MembershipStatus.UNKNOWN__;
        } catch (JSONException e) {
            Log.e("User", new StringBuilder("failed to create json string=").append(str).append(" exception =").append(e).toString());
            this.userGuid = null;
            this.profileName = null;
            this.nonMember = true;
            this.membershipStatus = MembershipStatus.UNKNOWN__;
        }
    }

    /**
     * Stores the values as given with no defaulting, so a null status stays null here.
     */
    public LeafUser(String str, String str2, boolean z, MembershipStatus membershipStatus) {
        this.userGuid = str;
        this.profileName = str2;
        this.nonMember = z;
        this.membershipStatus = membershipStatus;
    }

    @Override
    public final String getProfileName() {
        return this.profileName;
    }

    @Override
    public final boolean isNonMember() {
        return this.nonMember;
    }

    @Override
    public final MembershipStatus getMembershipStatus() {
        return this.membershipStatus;
    }

    @Override
    public final String getUserGuid() {
        return this.userGuid;
    }

    @Override
    public final String toString() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("userGuid", getUserGuid());
            jSONObject.put("profileName", getProfileName());
            jSONObject.put("isNonMember", isNonMember());
            // With a null status the key is left out, so parsing this output back gives UNKNOWN__.
            if (this.membershipStatus != null) {
                jSONObject.put("membershipStatus", this.membershipStatus.getRawValue());
            }
        } catch (JSONException e) {
            Log.e("User", "failed in json string ".concat(String.valueOf(e)));
        }
        Log.d("User", "user string= %s", jSONObject);
        return jSONObject.toString();
    }
}
