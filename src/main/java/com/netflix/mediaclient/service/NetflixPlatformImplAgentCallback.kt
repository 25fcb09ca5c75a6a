package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.MainThreadUtils

/**
 * Callback that checks an agent's status when it is ready or failed, then
 * starts the agents that depend on it.
 */
internal class NetflixPlatformImplAgentCallback(private val platform: NetflixPlatformImpl) : InitializationCallback {
    override fun onInitCompleted(agent: Agent, status: Status) {
        MainThreadUtils.assertMainThread()
        // A true result ends handling here. No dependents are started and checkIfDone is not
        // reached from this call.
        if (platform.handleAgentFailure(agent, status, this)) return
        Log.d(
            TAG,
            "Service agent successfully initiated: " + agent.getAgentName()
        )
        val serviceRegistry: AgentInitializer = platform.agentInitializer
        val dependentServices: List<Agent> =
            serviceRegistry.getDependents(agent.getAgentName())
        // Completion is checked only when an agent has no dependents.
        if (dependentServices.isEmpty()) {
            Log.d(
                TAG,
                "No dependencies on service " + agent.getAgentName() + ", check if we are done."
            )
            platform.checkIfDone()
            return
        }
        Log.d(
            TAG,
            ("Service " + agent.getAgentName() + " has " + dependentServices.size
                    + " services that depended on it.")
        )
        // Each dependent that starts reports back through this same callback, so initialization
        // walks the dependency graph. The cast requires every dependent to be an
        // BaseAgent, or a ClassCastException is thrown.
        for (dependentService in dependentServices) {
            // A dependent service is only initialized once all of its dependencies are resolved.
            if (dependentService.addDependencyResolved(agent.getAgentName())) {
                Log.d(
                    TAG,
                    "Service agent initialization started: " + dependentService.getAgentName()
                )
                (dependentService as BaseAgent).init(this)
            }
        }
    }

    companion object {
        private const val TAG = "nf_NetflixPlatformImpl"
    }
}
