// Stand-in for an R8-merged static outline class (a.a_2): kotlin listOf(x), androidx.core.util.Preconditions, kotlinx ProduceKt.awaitClose.
package a;

import java.util.List;

import androidx.core.util.Preconditions;

import kotlin.collections.CollectionsKt;

public class a_2 {

    public static List P(Object element) {
        return CollectionsKt.listOf(element);
    }

    // kotlinx.coroutines.channels.ProduceKt.awaitClose(ProducerScope, Function0, Continuation), reached only from library copies.
    public static Object c(Object scope, Object block, Object continuation) {
        // Returns null at once and never runs block, whereas awaitClose suspends until the channel
        // closes.
        return null;
    }

    public static int h(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }

    public static Object i(Object reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    // androidx.core.content.PermissionChecker.checkSelfPermission, reached only from library copies (ReceiverCompat).
    public static int j(android.content.Context context, String permission) {
        // Always 0 here, whereas PermissionChecker really checks the permission.
        return 0;
    }

    // kotlin.ResultKt.createFailure (runCatching; g2: ActivityActionLambda).
    public static Object t(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
