/*
 * Supplies the Main coroutine dispatcher, which runs tasks through a Handler on Android's main
 * looper.
 */
package app.dispatch.android

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

@OptIn(InternalCoroutinesApi::class)
class MainThreadFactory : MainDispatcherFactory {
    /**
     * kotlinx uses the loaded factory with the highest loadPriority, and this one has 1073741823.
     */
    override val loadPriority = Int.MAX_VALUE / 2

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
        Handler(Looper.getMainLooper()).asCoroutineDispatcher("Main")
}
