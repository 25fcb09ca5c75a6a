/*
 * Checks the device performance facts and the GPU tier that the game chooses its quality from,
 * with the GpuDriver shadow supplying the GL renderer and version strings. Tests change the
 * shadow's static fields, and an @After method puts them back to the defaults so later tests start
 * from an Adreno 330 with GLES 3.2. One test runs the whole path through
 * BBPerformanceConfiguration; the other sends model strings straight to the categoriser.
 */
package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Build;

import ie.velnozo.BBGPUPerformanceCategorisation.PerformanceConfig;
import ie.velnozo.jni.GpuDriver;
import ie.velnozo.puzzlegods.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;
import org.robolectric.annotation.Config;

/** The device's performance facts and the GPU tier the game picks its quality from. */
@RunWith(AppStartTestRunner.class)
@Config(shadows = GpuDriver.class)
public class PerformanceConfigurationTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * GpuDriver's fields are static and shared by every test in the process, so they are restored
     * even when a test fails.
     */
    @After
    public void restoreGpu() {
        GpuDriver.renderer = "Adreno (TM) 330";
        GpuDriver.version = "OpenGL ES 3.2";
    }

    @Test
    public void reportsCoresMemoryAndDevice() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 3_900_000_000L;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);

        assertEquals(Runtime.getRuntime().availableProcessors(), BBPerformanceConfiguration.getNumberOfCores());
        // 3,900,000,000 bytes divided by 1,048,576 is about 3719.3, cut down to 3719 MB.
        assertEquals(3719, BBPerformanceConfiguration.getTotalMemoryInMB());
        // The device name is the manufacturer and the model joined by one space.
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, BBPerformanceConfiguration.getDeviceName());
    }

    @Test
    public void categorisesTheDevicesGpu() {
        // The result is the enum ordinal as an int, so changing the order of PerformanceConfig's
        // constants changes the reported values.
        assertEquals(PerformanceConfig.High.ordinal(), BBPerformanceConfiguration.categoriseBasedOnGPU());
        GpuDriver.renderer = "Adreno (TM) 320";
        assertEquals(PerformanceConfig.Low.ordinal(), BBPerformanceConfiguration.categoriseBasedOnGPU());
        GpuDriver.renderer = "NVIDIA Tegra";
        assertEquals(PerformanceConfig.High.ordinal(), BBPerformanceConfiguration.categoriseBasedOnGPU());
        GpuDriver.version = "OpenGL ES 3.0";
        // With the renderer still Tegra, moving the version to 3.0 gives NotSet, so the GL version
        // decides the result as well as the renderer.
        assertEquals(PerformanceConfig.NotSet.ordinal(), BBPerformanceConfiguration.categoriseBasedOnGPU());
    }

    @Test
    public void categorisesPowerVrAndMaliModels() {
        // In the PowerVR family, SGX and the Rogue models GX6250 and Han are Low, while Rogue
        // GT7600 and Series8XT are High.
        assertEquals(PerformanceConfig.Low, BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel("PowerVR SGX 544MP"));
        assertEquals(PerformanceConfig.Low, BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel("PowerVR Rogue GX6250"));
        assertEquals(PerformanceConfig.High, BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel("PowerVR Rogue GT7600"));
        assertEquals(PerformanceConfig.Low, BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel("PowerVR Rogue Han"));
        assertEquals(PerformanceConfig.High, BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel("PowerVR Series8XT"));
        // A Mali-400 is Low, Mali-T760 and G76 are High, and a renderer from no listed family
        // gives NotSet.
        assertEquals(PerformanceConfig.Low, BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel("Mali-400 MP"));
        assertEquals(PerformanceConfig.High, BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel("Mali-T760"));
        assertEquals(PerformanceConfig.High, BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel("Mali-G76"));
        assertEquals(PerformanceConfig.NotSet, BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel("Intel HD"));
    }
}
