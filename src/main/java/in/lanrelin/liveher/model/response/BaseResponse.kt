/*
 * The envelope of every HTTP reply: code 0 means success, any other code comes with msg. The
 * replies that carry a payload extend it with their own data field.
 */
package `in`.lanrelin.liveher.model.response

open class BaseResponse {
    var code: Int = 0
    var msg: String = ""

    fun isSucceed(): Boolean = code == 0

    override fun toString(): String = "${javaClass.simpleName}(code=$code, msg='$msg')"
}
