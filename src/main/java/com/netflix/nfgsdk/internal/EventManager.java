package com.netflix.nfgsdk.internal;

import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.DispatchGuard;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Used by the SDK for handling subscribable call backs from the User Agent
 * or the UI, and forwards them to the registered event handlers.
 */
public final class EventManager implements EventRegistry {

  /**
   * The set of subscribers registered to be notified of any state change
   * by implementing EventHandler interface.
   */
  private final Set<EventHandler> handlers = ConcurrentHashMap.newKeySet();

  /** An ID to keep track of a UI session for logging. */
  private Long uiSession = null;

  /** Starts a UI session and notifies handlers when the Netflix UI is shown or hidden. */
  private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener = visible -> {
    Log.verbose(
        "nf_eventMgr", "onNetflixUiVisibilityChange %b", visible);
    if (visible) {
      DispatchGuard.check();
      Log.debug("nf_eventMgr", "sending onNetflixUiShown.");
      // The session id is kept so notifyUiHidden can end exactly this session; handlers are
      // notified only after it has started.
      uiSession = Logger.INSTANCE.startSession(
          new NavigationLevel(AppView.ngdpUi, null));
      for (final EventHandler handler : handlers) {
        handler.onNetflixUiShown();
      }
    } else {
      notifyUiHidden();
    }
  };

  /**
   * Constructing the manager wires it up: the context then returns this instance, and each new
   * instance registers its own visibility listener.
   */
  public EventManager(GameAppContext gameAppContext) {
    gameAppContext.setEventManager(this);
    UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(
        uiVisibilityListener);
  }

  /**
   * Update all the subscribers when the user state has been updated.
   * @param accessEvent is the new event type to notify with.
   */
  public final void notifyUserStateChange(PlayerAccessEvent accessEvent) {
    DispatchGuard.check();
    Log.info("nf_eventMgr",
        "sending onUserStateChange. %s", accessEvent.eventType());
    final String gameSessionId =
        NetflixPlatformProvider.INSTANCE.getGamePlaySessionId();
    // A missing current or previous player gives a null id here rather than an exception.
    String newPlayerId = accessEvent.getCurrent() != null
      ? accessEvent.getCurrent().getPlayerId() : null;
    String oldPlayerId = accessEvent.getPrevious() != null
      ? accessEvent.getPrevious().getPlayerId() : null;
    PlayerStateEvent playerStateEvent = new PlayerStateEvent(
      newPlayerId,
      oldPlayerId,
      gameSessionId,
      null,
      null);
    // The event is logged before any handler runs, so it is recorded even if a handler throws.
    Logger.INSTANCE.logEvent(playerStateEvent);
    // The concurrent set lets handlers be added or removed during this loop without
    // ConcurrentModificationException; such changes may or may not be seen by the current pass.
    for (final EventHandler handler : handlers) {
      handler.onPlayerAccessChanged(accessEvent);
    }
  }

  /**
   * Notify subscribers of the player transfer event.
   * @param transferInfo will be passed with the event
   */
  public final void notifyPlayerTransfer(PlayerTransferInfo transferInfo) {
    DispatchGuard.check();
    Log.info("nf_eventMgr",
        "sending onPlayerTransfer. guestId: %s, playerId: %s, choice: %s",
        transferInfo.getGuestPlayerId(), transferInfo.getMemberPlayerId(),
          transferInfo.getTransferFromGuest());
    for (final EventHandler handler : handlers) {
      handler.onPlayerTransfer(transferInfo);
    }
  }

  /**
   * Notify subscribers that Netflix UI has been dismissed.
   */
  public final void notifyUiHidden() {
    DispatchGuard.check();
    Log.debug("nf_eventMgr", "sending onNetflixUiHidden.");
    // Ends the session at most once; clearing it makes a repeated hide skip endSession, while
    // handlers are still notified every time.
    if (uiSession != null) {
      Logger.INSTANCE.endSession(uiSession);
      uiSession = null;
    }
    for (final EventHandler handler : handlers) {
      handler.onNetflixUiHidden();
    }
  }

  /**
   * Subscribe to be notified when a call back is fired.
   * @param handler The handler to be notified of any thing happened
   */
  @Override
  public final void addHandler(final EventHandler handler) {
    // Set semantics: adding an equal handler twice keeps one entry, so it is notified once per
    // event.
    handlers.add(handler);
  }

  /**
   * Remove subscriber from listening to received notifications.
   * @param handler The handler to be notified of any thing happened
   */
  @Override
  public final void removeHandler(final EventHandler handler) {
    // Removing a handler that was never added does nothing.
    handlers.remove(handler);
  }
}
