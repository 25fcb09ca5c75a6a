package com.netflix.cl.model;

/**
 * One bucket of a performance histogram. Callers only name the type, so it carries nothing yet.
 */
public class HistogramBucket extends Data {
}
