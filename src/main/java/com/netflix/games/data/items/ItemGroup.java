package com.netflix.games.data.items;

import java.util.List;

/**
 * A group of {@link ItemInfo} entries.
 */
public interface ItemGroup {
    String getName();
    List<ItemInfo> getItems();
    /**
     * The id is a separate value from the one getName returns.
     */
    String getId();
}
