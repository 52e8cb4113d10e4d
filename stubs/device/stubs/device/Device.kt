// Stand-in for the phone under Robolectric: it starts what the platform starts before the app
// (the content providers the libraries' manifests declare), the backend stand-in on this machine,
// runs the main looper while the app waits on the network, and reads and draws the screen.
package stubs.device

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belberia.videodoctorconsultation.R
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.time.Duration

object Device {
    /** The backend stand-in, on the ports the app's settings name */
    val backend: Backend by lazy {
        val app = RuntimeEnvironment.getApplication()
        Backend.start(URI(app.getString(R.string.backend_base_url)).port, app.getString(R.string.laravel_echo_port).toInt())
    }

    fun boot() {
        backend
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java,
            "com.belberia.videodoctorconsultation.firebaseinitprovider")
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds or the time is up */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(10)
        }
    }

    /** Lets the app work for a while (network calls, database, timers) */
    fun settle(ms: Long = 300) {
        waitUntil(ms) { false }
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File, width: Int = 480, height: Int = 800) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
