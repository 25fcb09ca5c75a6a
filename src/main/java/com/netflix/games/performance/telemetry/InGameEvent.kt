package com.netflix.games.performance.telemetry

/**
 * An event the game logs through [TelemetryApi.logEvent]; [name] names it in the logged record.
 */
public abstract class InGameEvent(public val name: String)

/**
 * An event the game names itself, with its own JSON [data].
 */
public class Custom(name: String, public val data: String) : InGameEvent(name)

public class FirstTimeUserExperienceStart : InGameEvent("FirstTimeUserExperienceStart")

public class FirstTimeUserExperienceStepComplete(
    public val stepNumber: Int,
    public val stepName: String,
    public val stepDescription: String,
) : InGameEvent("FirstTimeUserExperienceStepComplete")

public class FirstTimeUserExperienceComplete : InGameEvent("FirstTimeUserExperienceComplete")

public class NewGameStart : InGameEvent("NewGameStart")

public class ProgressCheckpointComplete(
    public val checkpointNumber: Int,
    public val checkpointName: String,
    public val checkpointType: String,
    public val checkpointDescription: String,
) : InGameEvent("ProgressCheckpointComplete")

public class GameComplete : InGameEvent("GameComplete")
