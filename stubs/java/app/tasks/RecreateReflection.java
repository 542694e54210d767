// Stand-in for the statics of androidx.core.app.ActivityRecreator (R8 named them app.tasks.RecreateReflection).
package app.tasks;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RecreateReflection {
    public static Class threadClass;
    public static Handler mainHandler;
    public static Field mainThreadField;
    public static Field tokenField;
    public static Method relaunchMethod;
    public static Method stopMethod;
    public static Method stopMethodWithReason;
}
