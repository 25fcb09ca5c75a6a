/*
 * Read-only accessors for an integer count and a title.
 */
package com.netflix.games.data.items;

public interface ItemDetails {
    int getCount();
    String getTitle();
}
