/*
 * Records an exclusive action for running a test. It ties the app view and command to a run type,
 * a source code reference, two run id strings, a scenario string and tracking data. runType,
 * sourceCodeReference, pftRunId, dtaRunId and pftScenario have no getters, so they reach callers
 * only through the JSON that toJSONObject builds. The context type is written as pft.RunTest,
 * following its package.
 */
package com.netflix.cl.model.event.session.action.pft;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.Action;
import com.netflix.cl.model.pft.RunType;
import com.netflix.cl.model.pft.SourceCodeReference;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RunTest extends Action {
    private final AppView view;
    private final RunType runType;
    private final SourceCodeReference sourceCodeReference;
    private final AppView parentView;
    private final CommandValue command;
    /**
     * pftRunId and dtaRunId are separate strings, each written under its own key by
     * addStringToJson. Neither is checked or derived here.
     */
    private final String pftRunId;
    private final String dtaRunId;
    private final String pftScenario;
    private final TrackingInfo trackingInfo;

    public RunTest(AppView view, RunType runType, SourceCodeReference sourceCodeReference, AppView parentView, CommandValue command, String pftRunId, String dtaRunId, String pftScenario, TrackingInfo trackingInfo) {
        addContextType("pft.RunTest");
        this.view = view;
        this.runType = runType;
        this.sourceCodeReference = sourceCodeReference;
        this.parentView = parentView;
        this.command = command;
        this.pftRunId = pftRunId;
        this.dtaRunId = dtaRunId;
        this.pftScenario = pftScenario;
        this.trackingInfo = trackingInfo;
    }

    public AppView getView() {
        return this.view;
    }


    public AppView getParentView() {
        return this.parentView;
    }

    public CommandValue getCommand() {
        return this.command;
    }



    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Object-typed fields use addObjectToJson and the three strings use addStringToJson, all
        // added after the base event keys.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "runType", this.runType);
        ExtCLUtils.addObjectToJson(json, "sourceCodeReference", this.sourceCodeReference);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        ExtCLUtils.addStringToJson(json, "pftRunId", this.pftRunId);
        ExtCLUtils.addStringToJson(json, "dtaRunId", this.dtaRunId);
        ExtCLUtils.addStringToJson(json, "pftScenario", this.pftScenario);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
