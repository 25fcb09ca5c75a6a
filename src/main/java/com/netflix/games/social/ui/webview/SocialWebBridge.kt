package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.netflix.games.social.tracking.BridgeEventTracker
import com.netflix.games.social.tracking.DefaultBridgeEventTracker
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * JavaScript bridge for communicating with the social WebView.
 * 
 * Usage:
 * 1. Register collectors that need to know about bridge lifecycle events
 * 2. The WebView's JavaScript calls the bridge methods, e.g. webReady()
 * 3. This bridge records the event and notifies all registered collectors on the main scope
 */
class SocialWebBridge(
    private val metrics: BridgeEventTracker = DefaultBridgeEventTracker()
) : LogTag("nf_SocialWebBridge"), CollectorRegistry {
    
    /**
     * Events that can be triggered from JavaScript in the WebView
     */
    enum class BridgeEvent(val jsName: String) {
        CLOSE_WEB_VIEW("closeWebView"),
        GO_TO_GAME("goToGame"),
        INITIALIZATION_ERROR("initializationError"),
        SHOW_ALERT("showAlert"),
        UNRECOVERABLE_ERROR("unrecoverableError"),
        VIEW_READY("viewReady"),
        WEB_BRIDGE_READY("webBridgeReady"),
        WEB_READY("webReady")
    }
    
    /**
     * Regular collectors receive view, close, game, alert and initialization-error events;
     * stateful collectors receive only the lifecycle events.
     */
    private val collectors = mutableListOf<WebBridgeEventListener>()
    private val statefulCollectors = mutableListOf<WebBridgeStateListener>()
    private var bridgeReady = false
    
    /**
     * Register a collector that implements WebBridgeStateListener.
     * If the bridge is already ready, the collector is notified right away.
     * @param collector The collector to register
     */
    fun addStatefulCollector(collector: WebBridgeStateListener) {
        // A collector added after webBridgeReady() still gets onWebBridgeReady, called before it
        // joins the list so the later broadcast cannot reach it twice.
        if (bridgeReady) {
            collector.onWebBridgeReady()
        }
        statefulCollectors.add(collector)
    }
    
    /**
     * Unregister a stateful collector
     */
    override fun removeStatefulCollector(collector: WebBridgeStateListener) {
        statefulCollectors.remove(collector)
    }
    
    /**
     * Register a regular collector
     * @param collector The collector to register
     */
    fun addCollector(collector: WebBridgeEventListener) {
        collectors.add(collector)
    }
    
    /**
     * Unregister a regular collector
     */
    override fun removeCollector(collector: WebBridgeEventListener) {
        collectors.remove(collector)
    }
    
    /**
     * Called from JavaScript when the web bridge is ready and initialized
     */
    @JavascriptInterface
    fun webBridgeReady() {
        // Set before dispatching so collectors registered from now on are notified in
        // addStatefulCollector.
        bridgeReady = true
        metrics.track(BridgeEvent.WEB_BRIDGE_READY.jsName)
        
        // WebView calls @JavascriptInterface methods off the main thread, so collectors are
        // invoked in a coroutine on MainScope and run after this method returns.
        MainScope().launch {
            statefulCollectors.forEach { it.onWebBridgeReady() }
        }
    }
    
    /**
     * Called from JavaScript when the web content is ready
     */
    @JavascriptInterface
    fun webReady() {
        metrics.track(BridgeEvent.WEB_READY.jsName)
        
        MainScope().launch {
            statefulCollectors.forEach { it.onWebReady() }
        }
    }
    
    /**
     * Called from JavaScript when an unrecoverable error occurs in the WebView
     */
    @JavascriptInterface
    fun unrecoverableError() {
        metrics.track(BridgeEvent.UNRECOVERABLE_ERROR.jsName)
        
        MainScope().launch {
            statefulCollectors.forEach { it.onUnrecoverableError() }
        }
    }
    
    /**
     * Called from JavaScript when a view in the web app is ready
     */
    @JavascriptInterface
    fun viewReady() {
        metrics.track(BridgeEvent.VIEW_READY.jsName)
        
        MainScope().launch {
            collectors.forEach { it.onViewReady() }
        }
    }
    
    /**
     * Called from JavaScript when the WebView should be closed
     */
    @JavascriptInterface
    fun closeWebView() {
        metrics.track(BridgeEvent.CLOSE_WEB_VIEW.jsName)
        
        MainScope().launch {
            collectors.forEach { it.onCloseWebView() }
        }
    }
    
    /**
     * Called from JavaScript when we should go to the game
     */
    @JavascriptInterface
    fun goToGame() {
        metrics.track(BridgeEvent.GO_TO_GAME.jsName)
        
        MainScope().launch {
            collectors.forEach { it.onGoToGame() }
        }
    }
    
    /**
     * Called from JavaScript to show an alert
     * @param alertObject JSON string containing the alert details
     */
    @JavascriptInterface
    fun showAlert(alertObject: String) {
        try {
            // The event is tracked before parsing, so a malformed payload is still counted.
            metrics.track(BridgeEvent.SHOW_ALERT.jsName)
            
            val alert = Gson().fromJson(alertObject, WebViewAlert::class.java)
            // The raw JSON is kept with the parsed alert, so fields outside WebViewAlert remain
            // available.
            alert.setRawJson(alertObject) // Store raw payload
            
            MainScope().launch {
                collectors.forEach { it.onShowAlert(alert) }
            }
        } catch (e: Exception) {
            // On any failure here collectors are not notified; the payload is only logged.
            Log.error(logTag, "Error parsing alertObject: $alertObject")
        }
    }
    
    /**
     * Called from JavaScript when an error occurs during initialization
     */
    @JavascriptInterface
    fun initializationError() {
        metrics.track(BridgeEvent.INITIALIZATION_ERROR.jsName)
        
        MainScope().launch {
            collectors.forEach { it.onInitializationError() }
        }
    }
}
