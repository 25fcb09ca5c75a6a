/*
 * Checks and orders service agents before startup. The constructor indexes agents by name and
 * builds a reverse map from each dependency to the agents that need it, failing on any name it
 * cannot resolve. The validate methods must be called explicitly afterwards; validateDependencies
 * and checkCycles share the dependencyPath list as the current walk. getInitialAgents gives the
 * agents that can start at once, and getDependents gives those that wait on a named agent.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgentInitializer {
    /**
     * Keyed by exact agent name; two agents with the same name leave only the later one here.
     */
    private final Map<String, Agent> agentsByName = new HashMap<>();
    /**
     * Reverse edges: if B lists A as a dependency, the entry for A holds B.
     */
    private final Map<String, List<Agent>> dependents = new HashMap<>();
    private final List<Agent> agentsToInitOnError = new ArrayList<>();
    /**
     * Agents on the current recursive path of checkCycles; emptied after each top-level check.
     */
    private final List<Agent> dependencyPath = new ArrayList<>();

    AgentInitializer(List<Agent> agents, List<Agent> errorAgents) {
        Log.debug("nf_AgentInitializer", "Created %d...", Integer.valueOf(hashCode()));
        if (agents == null) {
            throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
        }
        Log.debug("nf_AgentInitializer", "Agents to initialize: %d", Integer.valueOf(agents.size()));
        for (Agent agent : agents) {
            this.agentsByName.put(agent.getAgentName(), agent);
        }
        // errorAgents must be non-null, since addAll dereferences it.
        this.agentsToInitOnError.addAll(errorAgents);
        if (errorAgents.isEmpty()) {
            Log.warn("nf_AgentInitializer", "No agents to initialize on error...");
        }
        // Runs as a second pass so that a dependency listed before its own agent is already in
        // agentsByName.
        for (Agent agent : agents) {
            for (String dependencyName : agent.getDependencies()) {
                Agent dependency = this.agentsByName.get(dependencyName);
                if (dependency == null) {
                    throw new IllegalArgumentException("Service agent " + dependencyName + " is not found!");
                }
                // An agent that lists the same dependency twice appears twice in that dependency's
                // list.
                this.dependents.computeIfAbsent(dependency.getAgentName(), key -> new ArrayList<>()).add(agent);
                Log.debug("nf_AgentInitializer", "Service %s added as alert dependency to service %s", agent.getAgentName(), dependency.getAgentName());
            }
        }
    }

    /**
     * Error agents are started without any other agent having run, so any declared dependency is
     * rejected.
     */
    final void validateAgentsToInitOnError() {
        for (Agent agent : this.agentsToInitOnError) {
            if (!agent.getDependencies().isEmpty()) {
                throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!");
            }
        }
    }

    final void validateDependencies() {
        for (Agent agent : this.agentsByName.values()) {
            String agentName = agent.getAgentName();
            if (agent.getDependencies().isEmpty()) {
                Log.debug("nf_AgentInitializer", "No dependency violations for agent %s", agentName);
            } else {
                for (String dependencyName : agent.getDependencies()) {
                    // Self-dependency is compared ignoring case, while the map lookups are
                    // case-sensitive.
                    if (agentName.equalsIgnoreCase(dependencyName)) {
                        throw new IllegalArgumentException("Agent can not be dependent on itself!");
                    }
                    Agent dependency = this.agentsByName.get(dependencyName);
                    if (dependencyName == null) {
                        throw new IllegalArgumentException("Check dependency list for service agent " + agent.getAgentName() + ". It declares dependency on " + dependencyName + " and that service agent is not in service provider map!");
                    }
                    // Starts the walk at the dependency and carries the original agent's name to
                    // catch a path leading back to it.
                    checkCycles(agentName, dependency);
                    this.dependencyPath.clear();
                }
            }
        }
    }

    // Walks the dependency tree of the given agent and fails on any cycle back to rootName or along the path.
    private void checkCycles(String rootName, Agent agent) {
        this.dependencyPath.add(agent);
        for (String dependencyName : agent.getDependencies()) {
            // Direct cycle example: A depends on B and B lists A, so checkCycles(A, B) throws at
            // once.
            if (rootName.equalsIgnoreCase(dependencyName)) {
                throw new IllegalArgumentException("Agents " + rootName + " and " + agent.getAgentName() + " has direct circular dependency! Fix it!");
            }
            Agent dependency = this.agentsByName.get(dependencyName);
            if (dependencyName == null) {
                throw new IllegalArgumentException("Check dependency list for service agent " + agent.getAgentName() + ". It declares dependency on " + dependencyName + " and that service agent is not in service provider map!");
            }
            // Longer cycle example with root A: A to B, B to C, C to B. The path grows to [B, C],
            // C lists B, B is already on the path, so this throws.
            if (this.dependencyPath.contains(dependency)) {
                throw new IllegalArgumentException("You have circular dependency between " + dependency.getAgentName() + " and " + agent.getAgentName());
            }
            checkCycles(rootName, dependency);
        }
        // Leaving this agent: a sibling branch may reach it again without a cycle (a diamond).
        this.dependencyPath.remove(agent);
    }

    /**
     * Returns agents with no dependencies that are not reserved for the error path; if none
     * qualify, startup cannot begin and this throws.
     */
    public final List<Agent> getInitialAgents() {
        List<Agent> initialAgents = new ArrayList<>();
        for (Agent agent : this.agentsByName.values()) {
            if (!this.agentsToInitOnError.contains(agent) && agent.getDependencies().isEmpty()) {
                initialAgents.add(agent);
            }
        }
        if (!initialAgents.isEmpty()) {
            return initialAgents;
        }
        throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
    }

    /**
     * A null or unknown name gives an empty list, so callers can iterate without checks.
     */
    final List<Agent> getDependents(String agentName) {
        if (agentName == null) {
            return Collections.emptyList();
        }
        List<Agent> list = this.dependents.get(agentName);
        return list == null ? Collections.emptyList() : list;
    }

    final List<Agent> getAgentsToInitOnError() {
        // Returns the internal list itself, so a caller's changes alter this initializer's state.
        return this.agentsToInitOnError;
    }

    /**
     * True only when every agent reports ready, and also true when no agents were given.
     */
    final boolean allReady() {
        for (Agent agent : this.agentsByName.values()) {
            if (!agent.isReady()) {
                return false;
            }
        }
        return true;
    }
}
