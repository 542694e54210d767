/*
 * A BroadcastReceiver whose behavior is fixed at construction by an int type and an untyped
 * delegate object, so one class serves more than one kind of delegate.
 */
package app.constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import F0.a_2;

import T1.i;

import g.w_2;

public final class DelegatingReceiver extends BroadcastReceiver {
    public final int type;
    /**
     * Its runtime class must match type, a_2 for 0 and w_2 otherwise, or onReceive throws
     * ClassCastException.
     */
    public final Object delegate;

    public DelegatingReceiver(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Type 0 forwards the intent to its tracker; any other type only notifies the delegate.
        switch (this.type) {
            case 0:
                i.e(context, "context");
                i.e(intent, "intent");
                ((a_2) this.delegate).f(intent);
                break;
            default:
                ((w_2) this.delegate).j();
                break;
        }
    }
}
