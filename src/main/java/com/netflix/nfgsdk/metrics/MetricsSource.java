/*
 * Exposes an enabled flag and lets listeners register for start and stop callbacks.
 */
package com.netflix.nfgsdk.metrics;

public interface MetricsSource {
	public boolean isEnabled();
	public void addListener( Listener listener );

	interface Listener {
		void onStart();
		void onStop();
	}
}
