/*
 * Starts the shared Logger singleton with a new LoggerPlatform, then attaches device, OS, time
 * zone, screen, app, SDK, engagement, WebView and ESN contexts to it. initialize starts the logger
 * before addContexts runs, so every context goes onto an already started logger, and
 * LoggerContextSetup.setUp runs last. addContexts is public and can also be called on its own. It
 * reads the Android Context for display metrics, app version and the stored ESN preference.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.AndroidWebViewPackageInfo;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.game.mobile.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.mediaclient.util.AppInfoUtils;
import com.netflix.mediaclient.util.DisplayUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.util.Date;

public final class LoggerInitializer {
    /**
     * The synchronized modifier and the inner block both lock LoggerInitializer.class. Each call
     * builds a fresh LoggerPlatform, so a second call starts the logger again with another
     * platform and returns that new one.
     */
    public static synchronized LoggerPlatform initialize(Context context) {
        LoggerPlatform cloggerEventSinkSessionReporter;
        synchronized (LoggerInitializer.class) {
            Log.debug("nf_log_cl", "Set platform implementation to logger...");
            cloggerEventSinkSessionReporter = new LoggerPlatform();
            Logger.INSTANCE.start(cloggerEventSinkSessionReporter);
            addContexts(context);
            LoggerContextSetup.setUp(context);
        }
        return cloggerEventSinkSessionReporter;
    }

    public static void addContexts(Context context) {
        Logger.INSTANCE.addContext(new Device(EsnProvider.getDeviceModel()));
        Logger.INSTANCE.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
        java.util.TimeZone timeZone = java.util.TimeZone.getDefault();
        Logger instance = Logger.INSTANCE;
        // getOffset at the current instant includes daylight saving. For a zone whose standard
        // offset is 3600000 ms, this gives 7200000 during summer time.
        long offset = (long) timeZone.getOffset(new Date().getTime());
        instance.addContext(new TimeZone(offset));
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(context);
        // The screen resolution context is added only when DisplayUtils returns metrics; otherwise
        // the step is skipped without error.
        if (displayMetrics != null) {
            Logger.INSTANCE.addContext(new ScreenResolution((long) displayMetrics.widthPixels, (long) displayMetrics.heightPixels));
        }
        Logger.INSTANCE.addContext(new GameAppVersion(AppInfoUtils.getVersionName(context), AppInfoUtils.getLongVersionCode(context)));
        // The SDK version is a fixed string here rather than a value read at runtime.
        Logger.INSTANCE.addContext(new GameSdkVersion("1.10.1"));
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        // Any exception from the WebView lookup is caught and logged as an event, so the ESN step
        // below still runs.
        try {
            PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
            if (currentWebViewPackage != null) {
                String packageName = currentWebViewPackage.packageName;
                String versionName = currentWebViewPackage.versionName;
                StringBuilder stringBuilder = new StringBuilder("WebView package name: ");
                stringBuilder.append(packageName);
                stringBuilder.append(", version: ");
                stringBuilder.append(versionName);
                Log.debug("nf_log_cl", stringBuilder.toString());
                // The WebView context needs both fields; a package with a null name or version is
                // only written to debug output.
                if (!(packageName == null || versionName == null)) {
                    Logger.INSTANCE.addContext(new AndroidWebViewPackageInfo(packageName, versionName));
                }
            }
        } catch (Exception e) {
            // The event carries false and the exception message, which may itself be null.
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.valueOf(false), e.getMessage()));
        }
        // Attach the stored ESN when one is available
        String esn = PreferenceUtils.getString(context, "nf_drm_esn", null);
        // When the preference is missing, the null default is what gets checked, so no Esn context
        // is added until an ESN has been stored.
        if (StringUtils.isNotEmpty(esn)) {
            Logger.INSTANCE.addContext(new Esn(esn));
        }
    }
}
