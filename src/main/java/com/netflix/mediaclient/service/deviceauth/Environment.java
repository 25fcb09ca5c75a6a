package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.util.StringUtils;

/**
 * Enum defining environment type.
 */
public enum Environment {
    /**
     * Declaration order matches the int values; indexOf returns the ordinal, which equals getValue
     * only while this holds.
     */
    PROD(0),
    STAGING(1),
    INT(2),
    TEST(3);

    /** Environment value. */
    private final int value;

    /**
     * Make Environment from int value
     *
     * @param value the int value of the environment
     * @return the matching environment, PROD if none matches
     */
    public static Environment fromValue(int value) {
        // Linear scan; any unknown value, including negatives, falls back to PROD.
        for (Environment env : Environment.values()) {
            if (env.getValue() == value) {
                return env;
            }
        }

        // By default, returns to prod.
        return PROD;
    }

    /**
     * Construct value.
     * @param value int value.
     */
    Environment(int value) {
        this.value = value;
    }

    /**
     * Accessor of environment value.
     * @return value of environment.
     */
    public final int getValue() {
        return value;
    }

    /**
     * Get an int value for an environment by name.
     * Return -1 if not valid.
     */
    public static int indexOf(String env) {
        Environment[] values = Environment.values();
        for (int i = 0; i < values.length; i++) {
            // Matches the constant name, e.g. "STAGING" gives 1.
            if (StringUtils.areEqual(env, values[i].name())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Range check assumes the values run without gaps from PROD to TEST.
     */
    public static boolean isValid(int env) {
        return (env >= PROD.getValue() && env <= TEST.getValue());
    }
}
