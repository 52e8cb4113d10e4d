// Stand-in for tapping the app's icon: starts the manifest's launcher activity under Robolectric,
// follows the screens it opens, prints the screen's activity and visible texts and saves a picture.
package stubs.device

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Device.boot()
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            println("screen: ${screen.simpleName}")
            val current: Activity = activity
            Device.waitUntil(3000) { shadowOf(current).peekNextStartedActivity() != null }
            intent = shadowOf(current).nextStartedActivity
        }
        val shown = activity!!
        Device.settle()
        println("shows: " + Device.visibleTexts(shown.window.decorView).joinToString(" | "))
        val picture = File("target/screen.png")
        Device.screenshot(shown, picture)
        println("picture: ${picture.absolutePath}")
        Device.backend.stop()
    }
}
