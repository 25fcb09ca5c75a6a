/*
 * Adds a label string to the Pinot id, count, title and rank.
 */
package com.netflix.depp.impl.pinot.model;

public interface PinotItem extends PinotFields {
    String getLabel();
}
