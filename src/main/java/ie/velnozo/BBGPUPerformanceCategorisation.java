/*
 * Maps a GL renderer string to a coarse performance tier. categoriseBasedOnGPUModel tries the
 * Adreno, Tegra, PowerVR and Mali matchers in that order and returns the first result other than
 * NotSet, or NotSet when none recognises the string. Each matcher pulls a family name and model
 * number out with a regular expression and compares them with fixed thresholds. The Tegra matcher
 * also reads GL_VERSION through GLES10, which needs a current OpenGL ES context on the calling
 * thread.
 */
package ie.velnozo;

import android.opengl.GLES10;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BBGPUPerformanceCategorisation
{
    /**
     * Callers receive the ordinal of these constants (NotSet 0, Low 1, Medium 2, High 3), so
     * reordering them changes what callers get.
     */
    enum PerformanceConfig
    {
        NotSet,

        Low,
        Medium,
        High
    }

    /**
     * Throws whether or not JVM assertions are enabled.
     */
    static void forceAssert(boolean booleanCondition) throws AssertionError
    {
        if(!booleanCondition)
            throw new AssertionError("assert failed");
    }

    public static PerformanceConfig categoriseBasedOnGPUModel(String gpuModel)
    {
        PerformanceConfig result = PerformanceConfig.NotSet;

        // Order matters because the first result other than NotSet wins; e.g. "Adreno (TM) 330" is
        // settled by Adreno before the others run.
        CategorisePerformance[] categorisePerformances = {
                CategorisePerformance.Adreno,
                CategorisePerformance.Tegra,
                CategorisePerformance.PowerVR,
                CategorisePerformance.Mali
        };

        for(CategorisePerformance c: categorisePerformances)
        {
            result = c.categorise(gpuModel);

            if(PerformanceConfig.NotSet != result)
                break;
        }

        return result;
    }
    
    public static void categoriseBasedOnGPUModelTests()
    {
    }

    public enum CategorisePerformance
    {
        Adreno() {
            public PerformanceConfig categorise(String gpuModel) {
                PerformanceConfig result = PerformanceConfig.NotSet;

                // we are looking for the "330" in a device string such as "Adreno (TM) 330"
                Pattern pattern = Pattern.compile("Adreno.* (\\d+)");
                Matcher matcher = pattern.matcher(gpuModel);
                // The greedy ".*" makes the group capture the last space-preceded run of digits; a
                // run too long for an int makes parseInt throw NumberFormatException.
                if(matcher.find())
                {
                    // NOTE: matcher.group(0) == the entire match
                    //       matcher.group(1) == the first matching group in parentheses, etc.
                    int modelNumber = Integer.parseInt(matcher.group(1));
                    Log.d("Adreno model :", Integer.toString(modelNumber));

                    // Worked example: "Adreno (TM) 320" gives 320 and Low, while "Adreno (TM) 330"
                    // or "Adreno (TM) 540" gives High.
                    result = (modelNumber < 330) ? PerformanceConfig.Low:(modelNumber < 330) ? PerformanceConfig.Medium:
                            PerformanceConfig.High;
                }

                return result;
            }

        },


        Tegra() {
            public PerformanceConfig categorise(String gpuModel) {
                PerformanceConfig result = PerformanceConfig.NotSet;

                // fairly general, any Tegra with an OpenGL ES version greater than 3
                Pattern pattern = Pattern.compile("Tegra");
                Matcher matcher = pattern.matcher(gpuModel);
                if(matcher.find())
                {
                    // Only reached for renderer strings containing "Tegra", so other GPUs never
                    // touch GL state here.
                    String glVersion = GLES10.glGetString(GLES10.GL_VERSION);

                    // E.g. "OpenGL ES 3.2 NVIDIA" captures "3.2", and 3.2 > 3 gives High; "OpenGL
                    // ES 3.0" gives 3.0, which is not above 3, so the result stays NotSet.
                    pattern = Pattern.compile("OpenGL ES (\\d.\\d)");
                    matcher = pattern.matcher(glVersion);
                    if(matcher.find())
                    {
                        float version = Float.parseFloat(matcher.group(1));

                        if(version > 3)
                            result = PerformanceConfig.High;
                    }
                }

                return result;
            }
        },

        PowerVR() {
            public PerformanceConfig categorise(String gpuModel) {
                PerformanceConfig result = PerformanceConfig.NotSet;

                // Groups are the optional "Rogue ", the letter prefix, the number and an optional
                // MPn suffix. E.g. "PowerVR Rogue GX6650" gives GX and 6650, so High; "PowerVR SGX
                // 544MP" gives SGX, so Low.
                Pattern pattern = Pattern.compile("PowerVR (Rogue )?([A-Z]*)\\s?(\\d+)\\s?(MP\\d)?");
                Matcher matcher = pattern.matcher(gpuModel);
                while(matcher.find())
                {
                    String name = matcher.group(2);
                    int number = Integer.parseInt(matcher.group(3));
                    String mPNumber = matcher.group(4);
                    Log.d("PowerVR Model : ", name + number);

                    // A prefix outside the listed ones leaves the result NotSet, unless a later
                    // check sets it.
                    if(name.equals("SGX"))
                        result = PerformanceConfig.Low;
                    else if(name.equals("G") || name.equals("GX") || name.equals("GT") || name.equals("X"))
                        result = (number >= 6400) ? PerformanceConfig.High:PerformanceConfig.Low;

                    // Only the first match is used, so the loop body runs at most once.
                    break; // just first match
                }

                // the general super series
                pattern = Pattern.compile("PowerVR Series");
                matcher = pattern.matcher(gpuModel);
                // This check runs after the model match and overrides its result.
                if(matcher.find())
                    result = PerformanceConfig.High;

                // exceptions to the rule
                // the following are low performance exceptions
                if(gpuModel.equals("PowerVR Rogue Han") || gpuModel.equals("PowerVR Rogue Hood"))
                    result = PerformanceConfig.Low;

                //if name is "SGX" then "low"
                //otherwise, if it starts with "G" or "GT" or "X" or "GX"
                //then < 6400 is "low" all the way up to 6400 which is high
                //special cases: Rogue HAN and Hood are "low" level
                //general "PowerVR Series" unknown: high

                return result;
            }
        },

        Mali() {
            public PerformanceConfig categorise(String gpuModel) {
                PerformanceConfig result = PerformanceConfig.NotSet;

                // E.g. "Mali-G76" gives G and High; "Mali-T760" gives T, 760 and High; "Mali-T628"
                // gives Low; "Mali-400 MP" gives an empty prefix, 400 and Low.
                Pattern pattern = Pattern.compile("Mali-([TG]?)(\\d+)");
                Matcher matcher = pattern.matcher(gpuModel);
                if(matcher.find())
                {
                    String name = matcher.group(1);
                    int number = Integer.parseInt(matcher.group(2));
                    Log.d("Mali Model : ", name + number);

                    if(name.equals("G"))
                        result = PerformanceConfig.High;
                    else
                        result = (number < 760) ? PerformanceConfig.Low:(number < 760) ? PerformanceConfig.Medium:
                                PerformanceConfig.High;
                }

                return result;
            }
        };

        /**
         * Receives the GL renderer string and returns NotSet when this family does not recognise
         * it.
         */
        abstract public PerformanceConfig categorise(String glRendererString);
    }
}
