/*
 * Read-only index, size, timestamp and associated Profile of one item.
 */
package com.netflix.games.data.items;

import com.netflix.games.player.profiles.Profile;

public interface ItemInfo {
    int getIndex();
    int getSize();
    long getTimestamp();
    Profile getProfile();
}
