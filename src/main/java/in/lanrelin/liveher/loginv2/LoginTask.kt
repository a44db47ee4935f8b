/*
 * A sign-in step that LoginActivity runs once its checks (privacy consent, Play services) pass.
 */
package `in`.lanrelin.liveher.loginv2

fun interface LoginTask {
    fun execute()
}
