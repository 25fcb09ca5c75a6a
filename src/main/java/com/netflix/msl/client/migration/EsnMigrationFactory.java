/*
 * Picks the migration from config: Widevine wins when both flags are set, then app id, else the
 * default migration.
 */
package com.netflix.msl.client.migration;

import com.netflix.msl.client.MslClient;

public final class EsnMigrationFactory {
    public static EsnMigration create(MslClient client) {
        if (client.getConfig().useWidevineEntityauth())
            return new WidevineEsnMigration(client);
        if (client.getConfig().useAppId())
            return new AppIdEsnMigration(client);
        return new DefaultEsnMigration(client);
    }
}
