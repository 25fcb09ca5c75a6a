/*
 * Holds one social record: a profile ucid, a player id and name, a friendship status and a
 * presence status. toJSONObject adds all five fields to the base data JSON.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialDbRecord extends Data {
    private final String profileUcid;
    /**
     * friendshipStatus and playerName have no getters and are read only when the record is
     * serialized.
     */
    private final FriendshipStatus friendshipStatus;
    private final String playerName;
    private final PresenceStatus presenceStatus;
    private final String playerId;

    public SocialDbRecord(String profileUcid, FriendshipStatus friendshipStatus, String playerName, PresenceStatus presenceStatus, String playerId) {
        this.profileUcid = profileUcid;
        this.friendshipStatus = friendshipStatus;
        this.playerName = playerName;
        this.presenceStatus = presenceStatus;
        this.playerId = playerId;
    }

    public String getProfileUcid() {
        return this.profileUcid;
    }


    public PresenceStatus getPresenceStatus() {
        return this.presenceStatus;
    }

    public String getPlayerId() {
        return this.playerId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Strings use addStringToJson and the two enums use addObjectToJson, in declaration order.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "profileUcid", this.profileUcid);
        ExtCLUtils.addObjectToJson(json, "friendshipStatus", this.friendshipStatus);
        ExtCLUtils.addStringToJson(json, "playerName", this.playerName);
        ExtCLUtils.addObjectToJson(json, "presenceStatus", this.presenceStatus);
        ExtCLUtils.addStringToJson(json, "playerId", this.playerId);
        return json;
    }
}
