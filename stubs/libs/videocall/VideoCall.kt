// Stand-in for the video service and the camera (a device and a video service can't be rebuilt here): no media flows.
package videocall

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import org.json.JSONObject
import java.util.Base64

/**
 * Joins a "room" when the access token is non-empty and names that room (the backend stand-in's token is
 * `<payload>.<signature>`, the payload base64url JSON holding `room`, as a video service's JWT grant does);
 * reports on the main thread.
 */
class VideoCall(private val context: Context) {

    interface Listener {
        fun onConnected(roomName: String)
        fun onDisconnected()
        fun onFailure(message: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: Listener? = null

    var isConnected = false
        private set

    fun connect(token: String, roomName: String, listener: Listener) {
        this.listener = listener
        mainHandler.post {
            if (this.listener !== listener) return@post // disconnected or reconnected meanwhile
            when {
                token.isBlank() -> listener.onFailure("No access token")
                roomName.isBlank() -> listener.onFailure("No room name")
                !namesRoom(token, roomName) -> listener.onFailure("The access token is not for room $roomName")
                else -> {
                    isConnected = true
                    listener.onConnected(roomName)
                }
            }
        }
    }

    fun disconnect() {
        val wasConnected = isConnected
        isConnected = false
        val current = listener ?: return
        listener = null
        if (wasConnected) mainHandler.post { current.onDisconnected() }
    }

    /** Shown where the camera's picture would be. */
    fun localView(): View = View(context).apply { setBackgroundColor(Color.rgb(0x21, 0x21, 0x21)) }

    private fun namesRoom(token: String, roomName: String): Boolean = token.split('.').any { part ->
        runCatching { JSONObject(String(Base64.getUrlDecoder().decode(part))).optString("room") == roomName }.getOrDefault(false)
    }
}
