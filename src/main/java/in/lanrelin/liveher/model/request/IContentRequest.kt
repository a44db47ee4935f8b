/*
 * A request whose body the caller formats itself (JSON text).
 */
package `in`.lanrelin.liveher.model.request

abstract class IContentRequest {
    abstract fun fmtRequestToString(): String
}
