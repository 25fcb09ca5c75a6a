package com.netflix.nfgsdk.internal;

import android.content.Intent;
import android.net.Uri;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeepLinkInput;
import com.netflix.cl.model.context.DeepLinkSharedContext;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import java.util.List;

/**
 * Logs the deep link an activity was started with.
 */
public final class DeepLinkHandler {

  /**
   * Logs the intent's deep link. The source is taken from the shared deep
   * link extras if present, otherwise from the URI's source query parameter.
   * @param intent Is the intent used to instantiate an activity
   */
  public static void handleIntent(final Intent intent) {
    if (intent == null) {
      return;
    }
    // Null unless the intent carries a non-empty sharedUuid extra together with the samurai
    // source.
    final DeepLinkInfo deepLinkParseResults = DeepLinkInfo.parse(intent);
    final Uri data = intent.getData();
    final StringBuilder deeplinkToLog;
    if (data != null) {
      deeplinkToLog = new StringBuilder(data.toString());
    } else {
      deeplinkToLog = new StringBuilder();
    }
    // A source from the extras takes precedence; the URI's own source query parameter is used only
    // when no parsed source exists.
    if (deepLinkParseResults != null && StringUtils.isNotEmpty(deepLinkParseResults.source)) {
      appendSource(deeplinkToLog, data, deepLinkParseResults.source);
    } else {
      List<String> sourceFromIntent = getSourceParams(data);
      // Only the first source value is used when the URI repeats the parameter.
      if (sourceFromIntent != null && sourceFromIntent.size() > 0) {
        String source = sourceFromIntent.get(0);
        appendSource(deeplinkToLog, data, source);
      }
    }
    String deeplink = deeplinkToLog.toString();
    // Nothing is logged when there is neither a URI nor a source.
    if (StringUtils.isNotEmpty(deeplink)) {
      Log.info("nf_nfgSdk_deep_link", "deeplink logging %s",
          deeplink);
      Logger.INSTANCE.addContext(
          new DeepLinkInput(false, deeplink,1.0));
    }
    // Added whenever parsing succeeded, whether or not a deep link string was logged above.
    if (deepLinkParseResults != null) {
      Logger.INSTANCE.addContext(
          new DeepLinkSharedContext(deepLinkParseResults.uuid));
    }
  }

  /**
   * appends the source param to deeplink to be logged.
   * @param deeplinkToLog deeplink to be logged
   * @param data deeplink URI
   * @param source source parameter
   */
  private static void appendSource(final StringBuilder deeplinkToLog,
                            final Uri data,
                            final String source) {
    if (StringUtils.isNotEmpty(source)) {
      if (data != null) {
        if (StringUtils.isEmpty(data.getQuery())) {
          deeplinkToLog.append("?");
        } else {
          deeplinkToLog.append("&");
        }
      }
      deeplinkToLog.append("source=").append(source);
    }
  }

  /**
   * extracts the source param from deeplink.
   * @param data deeplink URI.
   * @return the source param
   */
  private static List<String> getSourceParams(Uri data) {
    if (data == null) {
      return null;
    }
    List<String> sourceFromIntent;
    try {
      // Android throws UnsupportedOperationException here for opaque URIs such as mailto:x.
      sourceFromIntent = data.getQueryParameters("source");
    } catch (Throwable e) {
      // any failure only leaves the source parameter out of the logged deep link
      Log.error(
          "nf_nfgSdk_deep_link",
          e,
          "error retrieving source from deeplink uri");
      sourceFromIntent = null;
    }
    return sourceFromIntent;
  }
}
