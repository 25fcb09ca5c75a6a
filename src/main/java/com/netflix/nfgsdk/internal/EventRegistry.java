package com.netflix.nfgsdk.internal;

import com.netflix.games.player.access.EventHandler;

/**
 * Subscription-only view of the event manager: holders can add or remove handlers but cannot fire
 * events.
 */
public interface EventRegistry {
  //
  // Event Listener Operations
  //

  /**
   * Subscribe to be notified when a call back is fired.
   * @param handler The handler to be notified of any thing happened
   */
  void addHandler(final EventHandler handler);

  /**
   * Remove subscriber from listening to received notifications.
   * @param handler The handler to be notified of any thing happened
   */
  void removeHandler(final EventHandler handler);
}
