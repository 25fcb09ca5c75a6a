package com.netflix.mediaclient.service

/** The platform agents the game's features are managed by (the game user manager) build on the agent base. */
typealias GameBaseManager = BaseAgent
