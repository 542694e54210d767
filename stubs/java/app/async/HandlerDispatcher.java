// Stand-in for kotlinx.coroutines.android.HandlerDispatcher (made from a Handler), for library copies (app.async.HandlerFactory).
package app.async;

import android.os.Handler;

public class HandlerDispatcher {
    public HandlerDispatcher(Handler handler) {
    }
}
