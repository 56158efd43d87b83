/*
 * Checks the coroutine service lookup under Robolectric. It must find exactly one main dispatcher
 * factory, whose dispatcher defers work to the main looper, and its first exception handler must
 * be a CoroutineExceptionHandler.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(InternalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CoroutineServicesTest {
    @Test
    fun mainDispatcherRunsOnMainLooperAndHandlerIsGiven() {
        val factories = CoroutineServices.loadMainDispatcherFactories().asSequence().toList()
        val dispatcher = (factories.single() as MainDispatcherFactory).createDispatcher(emptyList())
        var ran = false
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { ran = true })
        // Dispatch only posts the task, and Robolectric's paused main looper runs it only on
        // idle().
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
        assertTrue(CoroutineServices.loadExceptionHandlers().next() is CoroutineExceptionHandler)
    }
}
