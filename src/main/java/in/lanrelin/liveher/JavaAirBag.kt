/*
 * Installs a process-wide uncaught exception handler that swallows timeouts and errors named
 * RemoteServiceException: it notifies the callback, then restarts the looper on the main thread.
 * Other exceptions go to the previously installed handler, if there was one.
 */
package `in`.lanrelin.liveher

import android.os.Looper
import java.util.concurrent.TimeoutException

object JavaAirBag {

    fun setup(onSwallowed: (Thread, Throwable) -> Unit) {
        try {
            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { t: Thread, e: Throwable ->
                val skip = lookupSkipException(e)
                if (skip) {
                    runCatching {
                        onSwallowed(t, e)
                    }
                    reRunEventLoop(t)
                } else {
                    oldHandler?.uncaughtException(t, e)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // Timeouts and RemoteServiceException (or its subclasses) are swallowed instead of crashing
    fun lookupSkipException(throwable: Throwable) : Boolean {
        return throwable is TimeoutException
                || throwable.javaClass.name.contains("RemoteServiceException")
                || throwable.javaClass.superclass.name.contains("RemoteServiceException")
    }

    // Restarts the main looper so the UI thread keeps running after a swallowed exception
    fun reRunEventLoop(t: Thread) {
        if (t === Looper.getMainLooper().thread) {
            // Re-enters Looper.loop after every skipped throw, so on the main thread this call
            // returns only after handing another exception to the default handler.
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    if (!lookupSkipException(e)) {
                        Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(t, e)
                        return
                    }
                    e.printStackTrace()
                }
            }
        }
    }

}
