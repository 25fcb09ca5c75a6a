package com.netflix.common;

/**
 * What MetricsHolder is made of. No part of the code reads a metric from it, so it holds none.
 */
public abstract class BaseMetricsHolder {
}
