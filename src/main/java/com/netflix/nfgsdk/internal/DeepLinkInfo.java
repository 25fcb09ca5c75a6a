package com.netflix.nfgsdk.internal;

import android.content.Intent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

/**
 * Simple object to model the deep link from the streaming app.
 */
public final class DeepLinkInfo {
  /**
   * It represents the source of the game launch request.
   */
  public final String source;

  /**
   * An identifier used by the source to identify the launch request.
   */
  public final String uuid;

  private DeepLinkInfo(final String source, final String uuid) {
    this.source = source;
    this.uuid = uuid;
  }

  /**
   * @return The string representation of source and uuid.
   */
  @Override public final String toString() {
    // Labelled DeepLinkSharedContext to match the log tag used in parse.
    return "DeepLinkSharedContext{"
          + "uuid='" + uuid
          + '\'' + ", source='" + source + '\'' + '}';
  }

  /**
   * Parses the passed intent for a deep link. Returns null if no shared uuid
   * is found or the source is not the streaming app.
   *
   * @param intent -- The received intent.
   * @return The DeepLinkInfo object from the intent, or null otherwise.
   */
  public static DeepLinkInfo parse(final Intent intent) {
    if (intent == null) {
      return null;
    }
    Log.debug("DeepLinkSharedContext",
        "Checking for deep link from other app", intent);
    String source = intent.getStringExtra("source");
    String sharedUuid = intent.getStringExtra("sharedUuid");
    // A missing or empty sharedUuid rejects the link regardless of the source.
    if (StringUtils.isEmpty(sharedUuid)) {
      Log.debug("DeepLinkSharedContext", "Deep link not found.");
      return null;
    } else if ("samurai".equalsIgnoreCase(source)) {
      final DeepLinkInfo value = new DeepLinkInfo(source, sharedUuid);
      Log.info("DeepLinkSharedContext",
          "Deep link found: %s", value);
      return value;
    } else {
      Log.info("DeepLinkSharedContext",
          "Source is not streaming app, "
              + "but %s", source);
      return null;
    }
  }
}
