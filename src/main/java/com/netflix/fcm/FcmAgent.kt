package com.netflix.fcm

/** The platform's Firebase messaging agent, as the push registration after sign-in reaches it. */
typealias FcmAgent = MessagingOnboardingAgent
