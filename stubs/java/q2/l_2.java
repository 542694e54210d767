// Stand-in for an R8-merged static outline class (q2.l_2): e = kotlin.io.CloseableKt.closeFinally, G = CoroutineContext.plus.
package q2;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class l_2 {

    public static void e(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    // CoroutineContext.plus(CoroutineContext), reached only from library copies.
    public static Object G(Object context, Object other) {
        // Returns null; the library combines both contexts.
        return null;
    }

    // DefaultEmojiCompatConfig.create(Context), reached only from library copies (MultiTaskRunnable case 1).
    public static androidx.emoji2.text.g_2 g(android.content.Context context) {
        return null;
    }

    // SetsKt build(SetBuilder), reached only from library copies (g4: app.teacher.ui.TaskRunnable).
    public static I1.i b(I1.i builder) {
        return builder;
    }
}
