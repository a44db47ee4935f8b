/*
 * Receiver form of putPfs: "name".putPfs(value) stores value under the prefixed name, as
 * putPfs(name, value) does.
 */
@file:JvmName("PreferenceExtKt")

package `in`.lanrelin.liveher.expansion

fun <T> String.putPfs(value: T?) {
    putPfs(this, value)
}
