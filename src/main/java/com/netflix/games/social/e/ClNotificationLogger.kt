/*
 * Turns the presented and selected notification callbacks into CL discrete events and passes each
 * one to a ClLogger. The public no-argument constructor wires in DefaultClLogger, while the
 * private constructor accepts any logger.
 */
package com.netflix.games.social.e

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.SocialNotificationPresented
import com.netflix.cl.model.event.discrete.game.SocialNotificationSelected
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

/** Logs events for notifications views to CL */
public class ClNotificationLogger private constructor(
    private val logger: ClLogger,
) : SocialNotificationLogger {

    public constructor() : this(DefaultClLogger())

    override fun logPresented(appView: AppView, handle: String?, description: String?) {
        val event = SocialNotificationPresented(appView, handle, description)
        logger.log(event)
    }

    override fun logSelected(appView: AppView, handle: String?, description: String?) {
        // Unlike the presented event, the selection event also carries CommandValue.SelectCommand,
        // along with the same view, handle and description.
        val event = SocialNotificationSelected(
            CommandValue.SelectCommand,
            appView,
            handle,
            description
        )
        logger.log(event)
    }
}
