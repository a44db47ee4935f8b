/*
 * The app's long-link task base over the Mars wrapper's AbstractTaskWrapper: it holds a protobuf
 * request builder and a response builder. Before sending, onPreEncode fills the request and its
 * built bytes become the body; an answer is merged into the response builder and handed to
 * onPostDecode.
 */
package `in`.lanrelin.liveher.mars

import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.tencent.mars.sample.wrapper.remote.AbstractTaskWrapper
import com.tencent.mars.xlog.Log

abstract class NanoMarsTaskWrapper<T : MessageLite.Builder, R : MessageLite.Builder>(
    protected val request: T,
    protected val response: R
) : AbstractTaskWrapper() {

    abstract fun onPreEncode(request: T)

    abstract fun onPostDecode(response: R)

    override fun req2buf(): ByteArray {
        onPreEncode(request)
        return request.build().toByteArray()
    }

    override fun buf2resp(buf: ByteArray): Int {
        return try {
            response.mergeFrom(buf)
            onPostDecode(response)
            0
        } catch (e: InvalidProtocolBufferException) {
            Log.w("NanoMarsTaskWrapper", "buf2resp", "cmd ${getCmdID()} decode failed: $e")
            -1
        }
    }
}
