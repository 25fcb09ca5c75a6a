/*
 * Declares a public class with no members and only the default no-argument constructor.
 */
package com.netflix.hawkins.consumer.icons

public class SystemMetricsCollector
