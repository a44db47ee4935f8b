/*
 * Ignores its input and emits one 0L after 3000 ms; take(1) ends the otherwise repeating interval.
 */
package `in`.lanrelin.liveher.live.newroom.act

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

internal val LuckyWheelEndAnimDelay:(Long) -> ObservableSource<out Long> = {
    Observable.interval(3000 , TimeUnit.MILLISECONDS).take(1)
}
