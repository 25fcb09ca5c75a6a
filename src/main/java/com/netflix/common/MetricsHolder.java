/*
 * Final subclass that adds no members, inheriting everything from BaseMetricsHolder.
 */
package com.netflix.common;

public final class MetricsHolder extends BaseMetricsHolder {

}
