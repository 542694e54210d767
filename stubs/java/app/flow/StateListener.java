// Stand-in for ConstraintController$track$1$listener$1 of androidx.work (onConstraintChanged), for library copies.
package app.flow;

import app.channel.ChannelApi;

public class StateListener {
    public StateListener(SpecMatcher holder, ChannelApi scope) {
    }

    public void onStateChanged(Object state) {
    }
}
