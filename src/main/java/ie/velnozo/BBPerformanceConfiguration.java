/*
 * Static queries that report device capability: CPU core count, total RAM in megabytes,
 * manufacturer and model, and a GPU tier. categoriseBasedOnGPU reads the GL renderer string, logs
 * renderer, vendor, version and extensions, and returns the tier's ordinal from
 * BBGPUPerformanceCategorisation. That ordinal is 0 for NotSet, 1 for Low, 2 for Medium and 3 for
 * High. It needs a current OpenGL ES context on the calling thread.
 */
package ie.velnozo;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLES10;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

import org.cocos2dx.lib.GameActivity;

public class BBPerformanceConfiguration {

	///////////////////////////////////////////////////////////////////////////
	// CPU
	///////////////////////////////////////////////////////////////////////////
    public static int getNumberOfCores()
	{
        // Counts processors currently available to the runtime, and the value can change while the
        // app runs.
        return Runtime.getRuntime().availableProcessors();
    }

    private static int getNumCoresOldPhones()
	{
        //Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //Check if filename is "cpu", followed by one or more digits
                if(Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }

                return false;
            }      
        }
        
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            
            // If the directory cannot be listed, listFiles returns null; the resulting
            // NullPointerException is caught and 1 is returned.
            return files.length;
        } 
        catch(Exception e) {
            //Default to return 1 core
            return 1;
        }
    }

	///////////////////////////////////////////////////////////////////////////
	// Memory
	///////////////////////////////////////////////////////////////////////////
	public static int getTotalMemoryInMB()
	{ 
		// Needs a live GameActivity instance; without one this line throws.
		ActivityManager actManager = (ActivityManager) GameActivity.sharedInstance().getSystemService(Context.ACTIVITY_SERVICE); 
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo(); 
		actManager.getMemoryInfo(memInfo); 

		// Integer division truncates, e.g. 4,000,000,000 bytes gives 3814 MB.
		return (int)(memInfo.totalMem/1024/1024); 
	} 
    ///////////////////////////////////////////////////////////////////////////
    // Device
    ///////////////////////////////////////////////////////////////////////////
	
	public static String getDeviceName()
	{
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL; 
		        
		return manufacturer + " " + model; 
	}
	
	///////////////////////////////////////////////////////////////////////////
	// GPU
	///////////////////////////////////////////////////////////////////////////
	
	public static int categoriseBasedOnGPU()
	{
		// Categorise
		String rendererName = GLES10.glGetString(GLES10.GL_RENDERER);

		Log.d("GL", "GL_RENDERER = " + GLES10.glGetString(GLES10.GL_RENDERER));
		Log.d("GL", "GL_VENDOR = " + GLES10.glGetString(GLES10.GL_VENDOR));
		Log.d("GL", "GL_VERSION = " + GLES10.glGetString(GLES10.GL_VERSION));
		Log.i("GL", "GL_EXTENSIONS = " + GLES10.glGetString(GLES10.GL_EXTENSIONS));

		BBGPUPerformanceCategorisation.PerformanceConfig config = BBGPUPerformanceCategorisation.categoriseBasedOnGPUModel(rendererName);

		return config.ordinal();
	}
}
