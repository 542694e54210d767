// Stand-in for kotlinx.coroutines.channels.ProducerScope (the callbackFlow scope of WorkManager's ConstraintController.track), for library copies.
package app.channel;

public interface ChannelApi {
}
