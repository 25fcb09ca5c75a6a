package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.games.internal.TimeProvider;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.JsonUtils;

/**
 * The main class which implements the platform client context. Only one
 * instance is created per process.
 */
public class GameAppContext implements PlatformClientContext {

  /**
   * Created lazily by getInstance and never replaced, so every caller in the process shares this
   * one context.
   */
  private static GameAppContext instance = null;

  private final long timestamp;
  private final Context context;
  private final Gson gson;
  private final SdkUiImpl uiImpl;
  private EventManager eventManager;
  private Integer setting;

  /**
   * Creates a new GameAppContext instance.
   * @param appContext the application context, must not be null
   * @param gson the Gson instance to expose
   */
  private GameAppContext(final Context appContext, final Gson gson) {
    this.context = appContext;
    // getApplicationContext can return null; failing here keeps later getContext and
    // getPackageName calls from hitting a null context.
    if (context == null) {
      throw new IllegalArgumentException("appContext can't be null");
    }
    // Fixed at construction, so getTimestamp reports when the singleton was created rather than
    // when it is read.
    this.timestamp = TimeProvider.getClock().now();
    this.gson = gson;
    uiImpl = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }

  @Override
  public final Context getContext() {
    return context;
  }

  @Override
  public final String getPackageName() {
    return context.getPackageName();
  }

  @Override
  public final Gson getGson() {
    return gson;
  }

  /**
   * Set the event manager.
   * @param eventManager the event manager to keep
   */
  public final void setEventManager(final EventManager eventManager) {
    this.eventManager = eventManager;
  }

  /**
   * Get the event manager.
   * @return an instance of the event manager.
   */
  public final EventRegistry getEventManager() {
    return eventManager;
  }

  @Override
  public final SdkUiApi getUiApi() {
    return uiImpl;
  }

  @Override
  public final Integer getSubGameId() {
    return setting;
  }

  /**
   * Set the setting.
   * @param setting the value returned by getSetting
   */
  public final void setSubGameId(final Integer setting) {
    this.setting = setting;
  }

  /**
   * returns the GameAppContext. This is a singleton instance.
   * @param context need to make sure we have context. this should be application context.
   * @return the GameAppContext instance
   */
  public static synchronized GameAppContext getInstance(final Context context) {
    // Only the first caller's context is used and later ones are ignored; a null context throws
    // NullPointerException before the constructor's check runs.
    if (instance == null) {
      instance =
          new GameAppContext(
              context.getApplicationContext(),
              JsonUtils.getGson());
    }
    return instance;
  }
}
