/*
 * Holds process-wide static state: the list of assigned classes, which starts empty, plus the
 * currently and previously selected class; setClasses replaces the list reference.
 */
package app.biometric;

import kotlin.collections.CollectionsKt;

import T1.i;

import com.lorvazo.teacherapp.model.AssignedClass;

import java.util.List;

public abstract class AssignedClassStore {
    public static List<AssignedClass> classes = CollectionsKt.emptyList();
    public static AssignedClass previousClass;
    public static AssignedClass selectedClass;

    public static void setClasses(List list) {
        i.e(list, "<set-?>");
        classes = list;
    }
}
