/*
 * Gives Android contexts and configurations a locale. applyLocale sets a locale only on a
 * configuration that has none. withAppLocale builds a new context whose configuration uses the
 * user's current language from the locale store, and getLocalizedContext simply delegates to it.
 */
package com.netflix.mediaclient.util.l10n;

import android.content.Context;
import android.content.res.Configuration;

import com.netflix.mediaclient.service.user.UserLocaleStore;
import com.netflix.mediaclient.service.user.UserLocaleStoreFactory;

import java.util.Locale;

public final class LocaleUtils {
  public static Configuration applyLocale(Configuration config, Locale locale) {
    // Only fill in the locale when the configuration has none yet.
    if (!config.getLocales().isEmpty()) return config;
    // A null locale leaves the configuration unchanged but still returns it.
    if (locale != null) config.locale = locale;
    return config;
  }

  public static Context withAppLocale(Context context) {
    UserLocaleStore userLocaleStore = UserLocaleStoreFactory.get(context);
    // Working on a copy means setLocale does not touch the context's own resources configuration.
    Configuration contextConfig = new Configuration(context.getResources().getConfiguration());
    contextConfig.setLocale(userLocaleStore.getCurrentLanguage().getLocale());
    return context.createConfigurationContext(contextConfig);
  }

  public static Context getLocalizedContext(Context context) {
    return withAppLocale(context);
  }
}
