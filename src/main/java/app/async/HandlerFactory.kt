package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Stateless apart from the unused choreographer field; createAsyncHandler is the only entry point
 * and builds a new Handler on each call.
 */
object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds a dispatcher on the main looper. A failure gives null instead of an exception.
        val mainDispatcher: HandlerDispatcher? = runCatching {
            HandlerDispatcher(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * Creates a Handler that posts asynchronous messages, which are not held back by sync barriers.
     * Falls back to a plain Handler when the hidden async constructor is missing.
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // Only the constructor lookup below is guarded, so a reflection failure on API 28 and
        // later reaches the caller.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+ — use the official factory method
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            // createAsync is static, so the receiver passed to invoke is null.
            method.invoke(null, looper) as Handler
        } else {
            // Below API 28 — use hidden constructor via reflection
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType // async = true
                )
                // The null callback leaves dispatch to the handler itself, and true marks its
                // messages async.
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Fallback — plain (not async) handler
                Handler(looper)
            }
        }
    }
}
