/*
 * Defines a game social-notification analytics event that tags itself with its context type and
 * adds a view, a notification description and a handle on top of the base event's JSON. It also
 * has a static helper that returns a free-memory figure, sampled from the runtime only
 * occasionally and otherwise served from a shared static cache.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialNotificationBaseEvent extends DiscreteEvent {
  private AppView view;
  private String notificationDescription;
  private String handle;
  public static int callCount;
  public static int cachedFreeMemory;

  /**
   * The context type is registered before the fields are set, so it is in place for the base class
   * when the event is serialized.
   */
  public SocialNotificationBaseEvent(AppView mView, String mNotificationDescription, String mHandle) {
    addContextType("game.SocialNotificationBaseEvent");
    this.view = mView;
    this.notificationDescription = mNotificationDescription;
    this.handle = mHandle;
  }

  @Override
  public JSONObject toJSONObject() throws JSONException {
    // The base JSON is built first and the three fields are added to it, so the base keys come
    // first and these keys are merged into the same object.
    JSONObject object = super.toJSONObject();
    ExtCLUtils.addObjectToJson(object, "view", this.view);
    ExtCLUtils.addStringToJson(object, "notificationDescription", this.notificationDescription);
    ExtCLUtils.addStringToJson(object, "handle", this.handle);
    return object;
  }

  // Refreshes the cached free-memory value once every 8797047 calls.
  public static int freeMemory() {
    // callCount starts at 0, so the first call always samples the runtime; after that, the cached
    // value is reused until the count reaches the next multiple.
    if (callCount % 8797047 == 0) {
      cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }
    callCount++;
    return cachedFreeMemory;
  }
}
