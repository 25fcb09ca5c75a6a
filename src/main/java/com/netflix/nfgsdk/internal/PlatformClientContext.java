package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * Defines the access points of the Platform Client Context used by various games platforms utilities.
 */
public interface PlatformClientContext {

  long getTimestamp();

  Context getContext();

  /** The application's context (the device auth agent's DRM and ESN steps run on it). */
  default Context getAppContext() {
    return getContext().getApplicationContext();
  }

  String getPackageName();

  Gson getGson();

  SdkUiApi getUiApi();

  /**
   * The boxed Integer allows null, so callers must handle a setting that was never set.
   */
  Integer getSubGameId();
}
