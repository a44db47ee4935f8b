/*
 * One sign-in provider (e-mail, Facebook, Google): starts its sign-in, takes the activity result
 * it waits for, names its login type, and gives the statistics of the attempt.
 */
package `in`.lanrelin.liveher.loginv2

import android.content.Intent

interface LoginHelper {
    fun login(callback: LoginCallback?)
    fun onResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun type(): Int
    fun getStatMap(): Any?
}
