// Stand-in for the device's Widevine CDM, the DRM plugin behind android.media.MediaDrm. Robolectric's MediaDrm
// has none (it supports no crypto scheme, its properties are null and it opens no session), so where a test
// needs Widevine, a shadow (src/test/java/com/netflix/mediaclient/drm/WidevineMediaDrm.java) binds MediaDrm's
// calls to this class; src/test/resources/robolectric.properties binds it for every test, as a device has it.
// It holds what a device's plugin holds: a system ID, a device unique ID (random, one per sandbox), the string
// properties (security level among them), its provisioning and the open sessions. No keys, no cryptography.
// Only a test's own call makes it a device without Widevine (setInstalled(false)) or not provisioned yet
// (setProvisioned(false)).
package widevine;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class WidevineCdm {
    /** The Widevine crypto scheme. */
    public static final UUID SCHEME = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] DEVICE_UNIQUE_ID = randomBytes(32);
    private static final Map<String, String> PROPERTIES = new HashMap<>();
    private static final Set<String> SESSIONS = new HashSet<>();

    static {
        PROPERTIES.put("vendor", "Google");
        PROPERTIES.put("version", "16.1.0");
        PROPERTIES.put("systemId", "4464");
        PROPERTIES.put("securityLevel", "L1");
    }

    private static volatile boolean installed = true;

    private WidevineCdm() {
    }

    /** false: the device has no Widevine plugin (MediaDrm then supports no scheme, as Robolectric's own). */
    public static void setInstalled(boolean value) {
        installed = value;
    }

    public static boolean isSupported(UUID scheme) {
        return installed && SCHEME.equals(scheme);
    }

    public static synchronized String getPropertyString(String name) {
        return PROPERTIES.get(name);
    }

    public static synchronized void setPropertyString(String name, String value) {
        PROPERTIES.put(name, value);
    }

    /** Only "deviceUniqueId" is a byte-array property. */
    public static byte[] getPropertyByteArray(String name) {
        return "deviceUniqueId".equals(name) ? DEVICE_UNIQUE_ID.clone() : null;
    }

    /** Where the device's provisioning request goes: the provisioning server on this machine (gameserver.GameServer). */
    public static final String PROVISIONING_URL = "https://localhost/certificateprovisioning/v1/devicecertificates/create";

    /** The device certificate provisioning gave; devices ship provisioned. Null: not provisioned, no session opens. */
    private static String certificate = "device-certificate";

    /** false: a device not provisioned yet (only a test's own call makes one). */
    public static synchronized void setProvisioned(boolean value) {
        certificate = value ? "device-certificate" : null;
    }

    public static synchronized boolean isProvisioned() {
        return certificate != null;
    }

    /** The provisioning request's data: names this device by its system ID. */
    public static synchronized byte[] provisionRequestData() {
        return ("provision:" + PROPERTIES.get("systemId")).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Takes the provisioning server's answer: false (refused) unless it answers this device's request. */
    public static synchronized boolean provideProvisionResponse(byte[] response) {
        final String answer = new String(response, java.nio.charset.StandardCharsets.UTF_8);
        if (!answer.contains(new String(provisionRequestData(), java.nio.charset.StandardCharsets.UTF_8))) return false;
        certificate = answer;
        return true;
    }

    /** A new session's ID; null while the device is not provisioned. */
    public static synchronized byte[] openSession() {
        if (certificate == null) return null;
        final byte[] id = randomBytes(4);
        SESSIONS.add(key(id));
        return id;
    }

    public static synchronized void closeSession(byte[] sessionId) {
        SESSIONS.remove(key(sessionId));
    }

    public static synchronized int openSessionCount() {
        return SESSIONS.size();
    }

    private static String key(byte[] id) {
        final StringBuilder sb = new StringBuilder();
        for (byte b : id) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static byte[] randomBytes(int n) {
        final byte[] bytes = new byte[n];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
