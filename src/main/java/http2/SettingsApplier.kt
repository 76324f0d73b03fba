/*
 * Applies a SETTINGS frame received from the peer to an HTTP/2 connection. While holding the
 * writer lock and then the connection lock, it stores the merged settings and queues the listener.
 * Still holding the writer lock, it writes the acknowledgement. Once both locks are released, it
 * shifts each open stream's flow-control window by the change in initial window size.
 */
package http2

import http2.Http2Connection.SettingsHolder
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import tasks.TaskQueue

class SettingsApplier(
    val holder: SettingsHolder,
    val peerSettings: Settings,
) : Lambda<Unit>(0), Function0<Unit> {

    val mergeSettings: Boolean = false

    override fun invoke() {
        val owner = holder.owner
        // Holds the merged settings so the queued listener and the writer call both read the same
        // object.
        val ref = Ref.ObjectRef<Settings>()
        val delta: Long
        val streams: Array<Http2Stream>?
        synchronized(owner.writer) {
            synchronized(owner) {
                val oldSettings = owner.settings
                val mergedSettings =
                    if (!mergeSettings) {
                        // Old settings are merged first and the peer's second, so the peer's
                        // values override any old ones they overlap.
                        Settings().also {
                            it.merge(oldSettings)
                            it.merge(peerSettings)
                        }
                    } else {
                        peerSettings
                    }
                ref.element = mergedSettings
                // Example: an initial window size going from 10 to 14 gives a delta of 4, which is
                // added to every open stream's windowSize.
                delta = mergedSettings.initialWindowSize.toLong() - oldSettings.initialWindowSize
                // Streams are copied into an array while the lock is held, so they can be adjusted
                // after it is released.
                streams = if (delta != 0L && owner.streams.isNotEmpty()) {
                    owner.streams.values.toTypedArray()
                } else {
                    null
                }

                owner.settings = ref.element
                // The listener runs later on the connection's task queue, not on this thread.
                TaskQueue.execute(owner.taskQueue, "${owner.connectionName} onSettings") {
                    owner.listener.onSettings(owner, ref.element)
                }
            }

            // The writer lock is still held here, so other writes synchronized on the writer
            // cannot come between the settings change and its ack.
            try {
                owner.writer.applyAndAckSettings(ref.element)
            } catch (e: IOException) {
                // A write failure fails the connection, but the stream windows below are still
                // adjusted.
                owner.failConnection(e)
            }
        }

        streams?.forEach { stream ->
            synchronized(stream) {
                stream.windowSize += delta
                // Waiters are woken only when the window grew; a shrink only lowers windowSize.
                if (delta > 0L) {
                    stream.notifyAll()
                }
            }
        }
    }
}
