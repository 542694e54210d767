/*
 * A suspend lambda that keeps only the controllers in the tracker's list whose matches(spec) is
 * true. It wraps each kept controller's ConstraintTrackBlock in a flow, combines those flows, and
 * collects the result into a ConstraintsCollector built from listener and spec. That single
 * collect is the body's only suspension point; label 1 marks that it has started, and completion
 * returns Unit. create copies the three captured fields into a new instance and invoke runs it, so
 * each launch has its own state.
 */
package app.database;

import app.constraint.ConstraintController;
import app.constraint.ConstraintTrackBlock;
import app.sync2.DeferredTarget;
import app.widget.DelegateHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** Combines the flows of every controller that applies to {@code spec} and collects them into {@code listener}. */
public final class MatchingSpecsFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    /**
     * Its target must hold a List of ConstraintController; the list is read once per run, so
     * controllers added later are seen only by a new run.
     */
    public final DelegateHolder tracker;

    public final DeferredTarget spec;

    public final ConstraintListener listener;

    public MatchingSpecsFlow(DelegateHolder tracker, DeferredTarget spec, ConstraintListener listener, Continuation continuation) {
        super(2, continuation);
        this.tracker = tracker;
        this.spec = spec;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the copy shares tracker, spec and listener and takes the
        // new completion.
        return new MatchingSpecsFlow(tracker, spec, listener, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            DelegateHolder tracker = this.tracker;
            DeferredTarget spec = this.spec;
            // Filtering keeps the controller list's order; with no match, flows and the array
            // built from it are empty.
            ArrayList matching = new ArrayList<>();
            for (Object controller : (List) tracker.target) {
                if (((ConstraintController) controller).matches(spec)) {
                    matching.add(controller);
                }
            }
            ArrayList flows = new ArrayList<>(matching.size());
            for (ConstraintController controller : (ArrayList<ConstraintController>) matching) {
                ConstraintTrackBlock block = new ConstraintTrackBlock(controller, null);
                flows.add(new d2.b_2(block, EmptyCoroutineContext.INSTANCE, -2, 1));
            }
            // Sized exactly to the matches: 2 matching controllers out of 5 give a Flow[2].
            Flow[] flowArr = (Flow[]) CollectionsKt.toList(flows).toArray(new Flow[0]);
            Flow combined = new d2.e_2(new MergedFlow((d2.f_2[]) flowArr));
            // Set before collect so a resumption goes to the label 1 branch, which only checks the
            // result.
            this.label = 1;
            // Suspends while the combined flow is collected; each combined value is handed to the
            // collector created for this listener and spec.
            if (combined.collect(new ConstraintsCollector(listener, spec), this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MatchingSpecsFlow) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
