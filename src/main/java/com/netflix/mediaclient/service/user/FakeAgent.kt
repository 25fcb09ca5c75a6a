package com.netflix.mediaclient.service.user

/**
 * The fake sign-in agent that LoginParams.FakeLoginParams drives: a login request carries the
 * scenario the agent is to answer with.
 */
object FakeAgent {
    interface LoginScenario
}
