/*
 * The log tag of MainActivity and of the pieces of it that live in their own files of this
 * package (a class's own TAG still wins inside that class).
 */
package `in`.lanrelin.liveher

internal const val TAG = "MainActivity"
