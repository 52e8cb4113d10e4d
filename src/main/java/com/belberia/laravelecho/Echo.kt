package com.belberia.laravelecho

import com.belberia.laravelecho.util.EventFormatter
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * Laravel Echo client on socket.io: subscribes to channels (again after each reconnect) and hands
 * their events' arguments (channel name, then data) to the listeners.
 */
class Echo(private val options: EchoOptions, ioOptions: IO.Options) {

    private val socket: Socket = IO.socket(options.host, ioOptions)
    private val eventFormatter = EventFormatter(options.namespace)
    private val channels = mutableMapOf<String, Channel>()

    val isConnected: Boolean
        get() = socket.connected()

    fun connect(success: EchoCallback, error: EchoCallback) {
        socket.on(Socket.EVENT_CONNECT) { args ->
            synchronized(channels) { channels.values.toList() }.forEach { it.subscribe() }
            success.call(*args)
        }
        socket.on(Socket.EVENT_CONNECT_ERROR) { args -> error.call(*args) }
        socket.connect()
    }

    fun disconnect() {
        // Forgetting the channels first means no later connect subscribes them again.
        synchronized(channels) { channels.clear() }
        socket.disconnect()
        // This drops every listener, the connect ones too, so a later connect() registers them
        // again.
        socket.off()
    }

    /** The channel of that name; it is subscribed when first asked for. */
    fun channel(name: String): Channel = synchronized(channels) {
        channels.getOrPut(name) { Channel(name).also { it.subscribe() } }
    }

    inner class Channel internal constructor(val name: String) {

        private val listeners = mutableMapOf<String, Emitter.Listener>()

        /** Listens for [event] (namespaced, e.g. "MessageCreated" -> "App\Events\MessageCreated"); replaces an earlier listener of it. */
        fun listen(event: String, callback: (Array<Any?>) -> Unit): Channel {
            val formatted = eventFormatter.format(event)
            // The socket's arguments are copied into a fresh nullable array for the callback.
            val listener = Emitter.Listener { args -> callback(arrayOf(*args)) }
            // Any earlier listener for the same event is taken off the socket, so each event fires
            // one callback.
            synchronized(listeners) { listeners.put(formatted, listener) }?.let { socket.off(formatted, it) }
            socket.on(formatted, listener)
            return this
        }

        internal fun subscribe() {
            // The option headers go out as auth headers with every subscribe.
            val auth = JSONObject().put("headers", JSONObject(options.headers))
            socket.emit("subscribe", JSONObject().put("channel", name).put("auth", auth))
        }
    }
}
