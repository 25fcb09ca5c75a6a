package com.netflix.mediaclient.service

/** The agents that extend ServiceAgent are base agents under this name. */
typealias ServiceAgent = BaseAgent
