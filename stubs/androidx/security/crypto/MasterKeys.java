// Stand-in for androidx.security:security-crypto (MasterKeys), which no reachable registry serves.
// Only the members the project calls; the alias names a key but no keystore key is created.
package androidx.security.crypto;

public final class MasterKeys {
    /** Stands for the AES-256/GCM key spec; only its alias matters here. */
    public static final String AES256_GCM_SPEC = "_androidx_security_master_key_";

    private MasterKeys() {
    }

    public static String getOrCreate(final String keyGenParameterSpec) {
        return keyGenParameterSpec;
    }
}
