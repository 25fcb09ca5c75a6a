package com.netflix.nfgsdk.internal

/** The game's event handlers: the context's EventManager, created on first use. */
fun GameAppContext.eventHandlers(): EventManager =
    (eventManager as? EventManager) ?: synchronized(this) { (eventManager as? EventManager) ?: EventManager(this) }
