/*
 * Holds one cloud save slot record: the slot id and its status, the last snapshot id, the size,
 * the profile guid and a request uuid. Each field has a getter. toJSONObject adds all six to the
 * base data JSON, the strings through addStringToJson and size and status through addObjectToJson.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudSaveDbRecord extends Data {
    private final String lastSnapshotId;
    /**
     * A boxed Double, so size may be null as well as fractional; this class fixes no unit for it.
     */
    private final Double size;
    /**
     * A SlotStatus, so the record is local, remote or in conflict.
     */
    private final SlotStatus status;
    private final String profileGuid;
    private final String requestUuid;
    private final String slotId;

    public CloudSaveDbRecord(String lastSnapshotId, Double size, SlotStatus status, String profileGuid, String requestUuid, String slotId) {
        this.lastSnapshotId = lastSnapshotId;
        this.size = size;
        this.status = status;
        this.profileGuid = profileGuid;
        this.requestUuid = requestUuid;
        this.slotId = slotId;
    }

    public String getLastSnapshotId() {
        return this.lastSnapshotId;
    }

    public Double getSize() {
        return this.size;
    }

    public SlotStatus getStatus() {
        return this.status;
    }

    public String getProfileGuid() {
        return this.profileGuid;
    }

    public String getRequestUuid() {
        return this.requestUuid;
    }

    public String getSlotId() {
        return this.slotId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "lastSnapshotId", this.lastSnapshotId);
        ExtCLUtils.addObjectToJson(json, "size", this.size);
        ExtCLUtils.addObjectToJson(json, "status", this.status);
        ExtCLUtils.addStringToJson(json, "profileGuid", this.profileGuid);
        ExtCLUtils.addStringToJson(json, "requestUuid", this.requestUuid);
        ExtCLUtils.addStringToJson(json, "slotId", this.slotId);
        return json;
    }
}
