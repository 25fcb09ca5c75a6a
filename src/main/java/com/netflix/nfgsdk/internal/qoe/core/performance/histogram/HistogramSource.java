/*
 * Empty interface that declares no members, so implementing it adds only a type.
 */
package com.netflix.nfgsdk.internal.qoe.core.performance.histogram;

public interface HistogramSource {
}
