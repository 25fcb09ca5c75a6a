/*
 * Immutable value that holds six integer sample percentages, one per tracking category: battery,
 * CPU, frame rate, memory, navigation level and network. Each value is set once in the constructor
 * and read through an accessor of the same name. Two instances are equal only when all six values
 * match, and hashCode mixes the same six fields so it stays consistent with equals.
 */
package com.netflix.nfgsdk.internal.qoe.api;

/**
 * QoE CL sample percentages for each tracking category
 */
public final class QoeClConfiguration  {

    /**
     * Every field is final and primitive, so an instance cannot change after construction and can
     * be shared between threads without copying.
     */
    private final int batteryTrackingSamplePercentage;
    private final int cpuTrackingSamplePercentage;
    private final int fpsPerfTrackingSamplePercentage;
    private final int memoryTrackingSamplePercentage;
    private final int navigationLevelTrackingSamplePercentage;
    private final int networkPerfTrackingSamplePercentage;

    /**
     * The arguments are stored exactly as given, with no range check, so values below 0 or above
     * 100 are kept. All six parameters are ints, so swapping two of them at a call site still
     * compiles.
     */
    public QoeClConfiguration(int batteryTrackingSamplePercentage, int cpuTrackingSamplePercentage,
                              int fpsPerfTrackingSamplePercentage, int memoryTrackingSamplePercentage, int navigationLevelTrackingSamplePercentage,
                              int networkPerfTrackingSamplePercentage) {
        this.batteryTrackingSamplePercentage = batteryTrackingSamplePercentage;
        this.cpuTrackingSamplePercentage = cpuTrackingSamplePercentage;
        this.fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage;
        this.memoryTrackingSamplePercentage = memoryTrackingSamplePercentage;
        this.navigationLevelTrackingSamplePercentage = navigationLevelTrackingSamplePercentage;
        this.networkPerfTrackingSamplePercentage = networkPerfTrackingSamplePercentage;
    }

    public final int batteryTrackingSamplePercentage() {
        return batteryTrackingSamplePercentage;
    }

    public final int cpuTrackingSamplePercentage() {
        return cpuTrackingSamplePercentage;
    }

    public final int fpsPerfTrackingSamplePercentage() {
        return fpsPerfTrackingSamplePercentage;
    }

    public final int memoryTrackingSamplePercentage() {
        return memoryTrackingSamplePercentage;
    }

    public final int navigationLevelTrackingSamplePercentage() {
        return navigationLevelTrackingSamplePercentage;
    }

    public final int networkPerfTrackingSamplePercentage() {
        return networkPerfTrackingSamplePercentage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so this instanceof test is as strict as comparing exact classes;
        // null also fails it and returns false.
        if (!(o instanceof QoeClConfiguration)) return false;

        QoeClConfiguration that = (QoeClConfiguration) o;

        if (batteryTrackingSamplePercentage != that.batteryTrackingSamplePercentage) return false;
        if (cpuTrackingSamplePercentage != that.cpuTrackingSamplePercentage) return false;
        if (fpsPerfTrackingSamplePercentage != that.fpsPerfTrackingSamplePercentage) return false;
        if (memoryTrackingSamplePercentage != that.memoryTrackingSamplePercentage) return false;
        if (navigationLevelTrackingSamplePercentage != that.navigationLevelTrackingSamplePercentage)
            return false;
        return networkPerfTrackingSamplePercentage == that.networkPerfTrackingSamplePercentage;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field. For example,
        // battery 1 with every other field 0 gives 1·31^5 = 28629151. Large values wrap around
        // silently on int overflow.
        int result = Integer.hashCode(batteryTrackingSamplePercentage);
        result = 31 * result + Integer.hashCode(cpuTrackingSamplePercentage);
        result = 31 * result + Integer.hashCode(fpsPerfTrackingSamplePercentage);
        result = 31 * result + Integer.hashCode(memoryTrackingSamplePercentage);
        result = 31 * result + Integer.hashCode(navigationLevelTrackingSamplePercentage);
        result = 31 * result + Integer.hashCode(networkPerfTrackingSamplePercentage);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field by name in constructor order, which helps when reading logs.
        return "QoeClConfiguration(batteryTrackingSamplePercentage=" + batteryTrackingSamplePercentage + ", cpuTrackingSamplePercentage=" + cpuTrackingSamplePercentage + ", fpsPerfTrackingSamplePercentage=" + fpsPerfTrackingSamplePercentage + ", memoryTrackingSamplePercentage=" + memoryTrackingSamplePercentage + ", navigationLevelTrackingSamplePercentage=" + navigationLevelTrackingSamplePercentage + ", networkPerfTrackingSamplePercentage=" + networkPerfTrackingSamplePercentage + ")";
    }
}
