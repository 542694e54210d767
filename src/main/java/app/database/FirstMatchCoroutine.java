/*
 * A suspend lambda that takes a flow collector and an array of constraint states and emits exactly
 * one value. It scans the array in order for the first entry not equal to ConstraintsMet.INSTANCE
 * and emits that entry, or emits ConstraintsMet.INSTANCE when there is none. invoke builds a fresh
 * instance per call, stores both arguments in its fields and runs invokeSuspend. label records
 * that the single emit has begun, so a resumption only checks for failure.
 */
package app.database;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/** Emits the first state that differs from {@link ConstraintsMet#INSTANCE}, or that value when none differs. */
public final class FirstMatchCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public int label;

    public FlowCollector collector;

    public Object[] states;

    public FirstMatchCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object states, Object continuation) {
        // Each call gets its own instance, so collector and states from one call never leak into
        // another.
        FirstMatchCoroutine coroutine = new FirstMatchCoroutine(3, (Continuation) continuation);
        coroutine.collector = (FlowCollector) collector;
        coroutine.states = (Object[]) states;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            FlowCollector collector = this.collector;
            // The argument's runtime type must be ConstraintState[]; a plain Object[] makes this
            // cast throw.
            ConstraintState[] states = (ConstraintState[]) this.states;
            int length = states.length;
            int index = 0;
            ConstraintState met;
            ConstraintState found;
            while (true) {
                met = ConstraintsMet.INSTANCE;
                if (index >= length) {
                    found = null;
                    break;
                }
                found = states[index];
                // areEqual is a null-safe equals. A null entry also ends the scan, and because
                // found is then null the result is met: [met, null, X] emits met and never reaches
                // X.
                if (!Intrinsics.areEqual(found, met)) {
                    break;
                }
                index++;
            }
            // [met, X, Y] emits X; an empty array or all-met array emits met.
            ConstraintState next = found != null ? found : met;
            // Set before emit so a resumption after suspension takes the else branch.
            this.label = 1;
            if (collector.emit(next, this) == suspended) {
                return suspended;
            }
        } else {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Rethrows a failure delivered by the collector; otherwise the lambda completes with
            // Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
