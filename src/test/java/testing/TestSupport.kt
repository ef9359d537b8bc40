package testing

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** Starts the backend stand-in on its loopback port for one test and stops it after. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer
    override fun before() { server = BackendServer.start() }
    override fun after() = server.stop()
}

/** Runs the main looper until [done] holds: work on Rx io or OkHttp threads posts back to it. */
fun waitFor(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
