package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Provides the service instances for the coroutine main dispatcher factories
 * and exception handlers without going through a service loader lookup.
 */
public final class CoroutineServices {
	/**
	 * Each call builds a fresh factory, and the iterator yields exactly one element.
	 */
	public static Iterator loadMainDispatcherFactories () {
		try {
			return Arrays.asList(
				new MainDispatcherFactory[]{ new app.dispatch.android.MainThreadFactory() }
			).iterator();
		} catch (Throwable t) {
			// Any construction failure, including Errors, is rethrown as
			// ServiceConfigurationError, as a ServiceLoader iteration would report it.
			throw new ServiceConfigurationError(t.getMessage(), t);
		}
	}

	public static Iterator loadExceptionHandlers () {
		try {
			return Arrays.asList(new CoroutineExceptionHandler[]{ new AndroidExceptionPreHandler() }).iterator();
		} catch (Throwable t){
			throw new ServiceConfigurationError(t.getMessage(), t);
		}
	}
}
