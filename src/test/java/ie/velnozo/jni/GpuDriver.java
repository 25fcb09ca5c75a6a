package ie.velnozo.jni;

import android.opengl.GLES10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GPU's GL driver for tests that read GL strings and limits (Robolectric has no GL context): it answers
 * GL_RENDERER, GL_VERSION and GL_MAX_TEXTURE_SIZE with the values a test sets.
 */
@Implements(GLES10.class)
public class GpuDriver {
    public static String renderer = "Adreno (TM) 330";
    public static String version = "OpenGL ES 3.2";
    public static int maxTextureSize = 16384;

    @Implementation
    protected static String glGetString(int name) {
        switch (name) {
            case GLES10.GL_RENDERER: return renderer;
            case GLES10.GL_VERSION: return version;
            case GLES10.GL_VENDOR: return "Stand-in GPU";
            default: return "";
        }
    }

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        if (pname == GLES10.GL_MAX_TEXTURE_SIZE) params[offset] = maxTextureSize;
    }
}
