/*
 * Keeps one Echo socket connection per holder and turns messages arriving on the current user's
 * chat and video chat channels into EventBus events. connectToSocket builds a new Echo only when
 * none exists or the stored one is not connected. connect assembles the host and bearer header,
 * installs OkHttp-backed socket options, and stores the new Echo in the shared EchoInstance.
 * Channel listeners are registered only inside the success callback, so they exist only after the
 * connection is up.
 */
package com.belberia.videodoctorconsultation.viewmodels

import android.content.Context
import com.belberia.laravelecho.Echo
import com.belberia.laravelecho.EchoCallback
import com.belberia.laravelecho.EchoOptions
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.ECHO_CHANNEL_MESSAGE
import com.belberia.videodoctorconsultation.common.ECHO_CHANNEL_MESSAGE_CREATED_TYPE
import com.belberia.videodoctorconsultation.common.ECHO_CHANNEL_VIDEO_CHAT_MESSAGE
import com.belberia.videodoctorconsultation.common.ECHO_CHANNEL_VIDEO_CHAT_MESSAGE_CREATED_TYPE
import com.belberia.videodoctorconsultation.common.events.eventbus.ReceivedChatMessage
import com.belberia.videodoctorconsultation.common.events.eventbus.ReceivedVideoChatMessage
import com.belberia.videodoctorconsultation.common.network.JwtAuthenticationInterceptor
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.messaging.EchoInstance
import com.tumblr.remember.Remember
import io.socket.client.IO
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class SocketViewModel(
    val okHttpClient: OkHttpClient,
    val context: Context,
    var echoInstance: EchoInstance
) : BaseViewModel() {

    /**
     * Connects to the echo server unless a connected instance already exists.
     * Each connect re-registers the chat message listeners.
     */
    fun connectToSocket() {
        // The let block always yields Unit, so the elvis branch runs only when echo is null; an
        // existing but disconnected instance is replaced by the connect call inside let.
        echoInstance.echo?.let {
            if (!it.isConnected) connect()
        } ?: connect()
    }

    fun disconnectFromSocket() {
        Timber.i("socket disconnect")
        echoInstance.echo?.disconnect()
    }

    /**
     * Sets the process-wide socket.io defaults as well as this Options object, so socket traffic
     * goes through the injected OkHttpClient.
     */
    private fun createSocketOptions() = IO.Options().apply {
        IO.setDefaultOkHttpWebSocketFactory(okHttpClient)
        IO.setDefaultOkHttpCallFactory(okHttpClient)
        callFactory = okHttpClient
        webSocketFactory = okHttpClient
    }

    private fun connect() {
        val host = context.getString(R.string.laravel_echo_url) + ":" + context.getString(R.string.laravel_echo_port)

        // The token is read once here, so the header keeps this value for the life of this
        // connection.
        val jwt = JwtAuthenticationInterceptor.getJwtToken()

        val options = EchoOptions()
        options.host = host
        options.headers["Authorization"] = "Bearer $jwt"

        // Overwrites any earlier Echo in the shared holder without disconnecting it here.
        echoInstance.echo = Echo(options, createSocketOptions())

        echoInstance.echo?.let {
            it.connect(
                EchoCallback {
                    Timber.i("connected to echo!!!!!")

                    // UserHolder.id is read when the connection succeeds, so the channels belong
                    // to whoever is the user at that moment.
                    val channelName = "$ECHO_CHANNEL_MESSAGE.${UserHolder.id}"
                    echoInstance.echo?.channel(channelName)?.listen(ECHO_CHANNEL_MESSAGE_CREATED_TYPE) { message ->
                        Timber.i("received chat message %s", message)

                        // Unparseable messages are only logged; a parsed one sets the unread flag
                        // to 1 rather than incrementing it.
                        ReceivedChatMessage.parseFrom(message)?.let { chatMessage ->
                            Remember.putInt("unread_chat_messages", 1)
                            EventBus.getDefault().post(chatMessage)
                        }
                    }

                    val videoChannelName = "$ECHO_CHANNEL_VIDEO_CHAT_MESSAGE.${UserHolder.id}"
                    echoInstance.echo?.channel(videoChannelName)?.listen(ECHO_CHANNEL_VIDEO_CHAT_MESSAGE_CREATED_TYPE) { message ->
                        Timber.i("received video chat message %s", message)

                        // Unlike chat messages, video chat messages leave the unread flag
                        // unchanged.
                        ReceivedVideoChatMessage.parseFrom(message)?.let { videoChatMessage ->
                            EventBus.getDefault().post(videoChatMessage)
                        }
                    }

                },
                EchoCallback { args -> Timber.i("error while conn.") }
            )
        }
    }
}
