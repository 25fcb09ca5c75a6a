/*
 * Adds no members to MetricsBase, so implementing it only marks a type.
 */
package com.netflix.nfgsdk.internal.qoe.core.performance.histogram.collection.listeners;

public interface MetricsListener extends MetricsBase {
}
