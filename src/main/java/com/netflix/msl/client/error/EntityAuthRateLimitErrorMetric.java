/*
 * Reports the entity authentication rate-limit error by logging a handled exception through the
 * client's delegate, with extras describing the local MSL state and the free storage.
 */
package com.netflix.msl.client.error;

import android.os.Environment;
import android.os.StatFs;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorMessage;
import com.netflix.msl.tokens.MasterToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * <p> Client specific entity auth count exceeded error. </p>
 *
 *
 */
final class EntityAuthRateLimitErrorMetric extends BaseErrorMetric {

    EntityAuthRateLimitErrorMetric(ErrorMessage error, MslClient client) {
        super(error, client);
    }

    /**
     * BaseErrorMetric checks this code in its constructor, and ErrorMetricFactory matches it to
     * pick this class.
     */
    static int ERROR_CODE = 204055;

    @Override
    final int getErrorCode() {
        return ERROR_CODE;
    }

    @Override
    public final void report() {
        final MasterToken masterToken = client.getMslStore().getMasterToken();
        final boolean masterTokenExist = masterToken != null;
        // Short-circuits so the crypto context is looked up only when a master token exists;
        // without a token this is false.
        final boolean cryptoContextExists =
        masterTokenExist &&
        client.getMslStore().getCryptoContext(masterToken) != null;

        // Add installation details in exception extras.
        final Map<String, String> exception = new HashMap<String, String>();
        final File pathToData = Environment.getDataDirectory();
        final StatFs stat    = new StatFs(pathToData.getAbsolutePath());
        final long availableBlocks = stat.getAvailableBlocksLong();
        final long blockSize       = stat.getBlockSizeLong();
        // Free bytes on the data partition; for example, 1,000 available blocks of 4,096 bytes
        // give 4,096,000.
        final long availableDeviceStorage = availableBlocks * blockSize;
        exception.put("masterTokenExist", String.valueOf(masterTokenExist));
        exception.put("cryptoContextExists", String.valueOf(cryptoContextExists));
        exception.put("availableFileSystem", String.valueOf(availableDeviceStorage));
        // All three extras are stored as strings, for example "true", "false" and "4096000".
        client.getDelegate().logHandledException(
                "MSL error 204055: Entity auth rate limit tripped.",
                null, exception, false);
    }
}
