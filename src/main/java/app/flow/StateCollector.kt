/*
 * Feeds a tracker's state into a channel scope. Each call adds its own StateListener under the
 * tracker's lock; the first listener resets state to the initial value and starts tracking, and a
 * newly added listener gets the current state at once.
 */
package app.flow

import app.channel.ChannelApi
import app.constraints.ConstraintTrackerTag
import app.logging.Logger
import app.util.Checks

class StateCollector(val holder: SpecMatcher) {

    // Registers a listener with the tracker and suspends until the channel closes
    suspend fun collect(scope: ChannelApi) {
        val collectListener = StateListener(holder, scope)

        synchronized(holder.tracker.lock) {
            // If add reports the listener already present, nothing is started or sent, yet the
            // call still goes on to wait for close.
            if (holder.tracker.listeners.add(collectListener)) {
                if (holder.tracker.listeners.size == 1) {
                    holder.tracker.state = holder.tracker.getInitialState()
                    Logger.get().log(ConstraintTrackerTag.TAG, "${holder.tracker.javaClass.simpleName}: initial state = ${holder.tracker.state}")
                    holder.tracker.startTracking()
                }
                collectListener.onStateChanged(holder.tracker.state)
            }
        }

        val refreshListener = RefreshListener(holder, collectListener)
        Checks.awaitClose(scope, refreshListener)
    }
}
