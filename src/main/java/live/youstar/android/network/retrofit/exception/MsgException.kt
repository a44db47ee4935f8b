/*
 * An exception that carries a server message and the business code that came with it (0 when
 * there is none).
 */
package live.youstar.android.network.retrofit.exception

class MsgException @JvmOverloads constructor(val msg: String?, val code: Int = 0) : Exception(msg)
