/*
 * Input kinds for the logging model; publicHandle is the only one.
 */
package com.netflix.cl.model;

public enum InputKind {
    publicHandle
}
