// Stand-in for androidx.fragment.app.DefaultSpecialEffectsController$AnimationEffect (R8 name f_2; c animationInfo, .a operation, .c completeEffect), for library case 2 of MultiTaskRunnable.
package androidx.fragment.app;

public class f_2 {
    public Info c;

    public static class Info {
        public Operation a;
    }

    public static class Operation {
        public void c(f_2 effect) {
        }
    }
}
