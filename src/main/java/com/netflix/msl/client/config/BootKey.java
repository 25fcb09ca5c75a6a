package com.netflix.msl.client.config;

/**
 * One app boot key: its type, its Base64 text and the key group it belongs to. The version is
 * sent as the appboot keyVersion parameter when it is not 0.
 */
public final class BootKey {
    public enum Type { ECC, RSA }

    public enum Group { SHARKBOOT, SHARKBOOT_TEST }

    private final Type type;
    private final String key;
    private final Group group;
    private final int version;

    public BootKey(Type type, String key, Group group) {
        this(type, key, group, 0);
    }

    public BootKey(Type type, String key, Group group, int version) {
        this.type = type;
        this.key = key;
        this.group = group;
        this.version = version;
    }

    public Type getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public Group getGroup() {
        return group;
    }

    public int getVersion() {
        return version;
    }
}
