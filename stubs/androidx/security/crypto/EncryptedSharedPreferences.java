// Stand-in for androidx.security:security-crypto (EncryptedSharedPreferences), which no reachable
// registry serves. Only the members the project calls: create() hands back the app's ordinary
// SharedPreferences file of that name, so values round-trip but are stored unencrypted.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedSharedPreferences {
    public enum PrefKeyEncryptionScheme { AES256_SIV }

    public enum PrefValueEncryptionScheme { AES256_GCM }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(final String fileName, final String masterKeyAlias, final Context context,
            final PrefKeyEncryptionScheme keyScheme, final PrefValueEncryptionScheme valueScheme) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
