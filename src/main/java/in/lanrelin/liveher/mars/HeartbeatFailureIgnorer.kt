/*
 * A shared no-op handler that drops heartbeat failures without logging anything.
 */
package `in`.lanrelin.liveher.mars

/**
 * 心跳失败时静默忽略。
 */
object HeartbeatFailureIgnorer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
