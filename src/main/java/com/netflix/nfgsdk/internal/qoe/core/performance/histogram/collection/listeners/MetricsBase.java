/*
 * Declares no members and serves as the base type that MetricsListener extends.
 */
package com.netflix.nfgsdk.internal.qoe.core.performance.histogram.collection.listeners;

public interface MetricsBase {
}
