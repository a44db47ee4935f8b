/*
 * Turns the text of a response into a typed value.
 */
package `in`.lanrelin.liveher.net.perser

interface Parser<T> {
    @Throws(Exception::class)
    fun parse(text: String?): T
}
