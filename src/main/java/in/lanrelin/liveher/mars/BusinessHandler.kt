/*
 * Receiver of long-link pushes. A screen registers itself with MarsManagerService.put for the
 * command ids it wants and gets each parsed message, or the text of a 10003 status packet, on the
 * main thread.
 */
package `in`.lanrelin.liveher.mars

interface BusinessHandler {
    fun handleRecvMessage(data: Any)
}
