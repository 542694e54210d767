package app.biometric;

import H1.s_2;

import T1.i;

import com.lorvazo.teacherapp.model.AssignedClass;

import java.util.List;

public abstract class AssignedClassStore {
    /**
     * Static, so one list and one selection are shared process-wide until the process ends.
     */
    public static List classes = s_2.i_2;
    public static AssignedClass previousClass;
    public static AssignedClass selectedClass;

    public static void setClasses(List list) {
        i.e(list, "<set-?>");
        classes = list;
    }
}
