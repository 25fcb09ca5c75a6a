/*
 * Read-only id, count, title and rank; rank is a boxed Integer, so it can be null.
 */
package com.netflix.depp.impl.pinot.model;

public interface PinotFields {
    String getId();
    int getCount();
    String getTitle();
    Integer getRank();
}
