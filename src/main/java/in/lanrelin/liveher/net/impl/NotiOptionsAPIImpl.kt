/*
 * Builds the notification-settings rows from a resource array and loads and saves those settings
 * on the server. fetchListBean runs locally and synchronously. It walks the title array, and for
 * the two recognised titles it copies the server flag into isChecked and sets key; other titles
 * yield a bean with only a title. fetchNotiOptions reads the settings, push sends a caller-built
 * JSON body unchanged, and cancelRequest stops both calls.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.NotiOptionsListBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.NotiOptionsResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class NotiOptionsAPIImpl {

    @JvmField
    val request = OKGoRequest<BaseResponse>()

    fun fetchListBean(settings: NotiOptionsResponse.Settings, listener: DataListener<in List<NotiOptionsListBean>>?) {
        val list = arrayListOf<NotiOptionsListBean>()
        // The typed array holds a system resource and is recycled at the end of the method.
        val typedArray = CommonApplication.getInstance().resources.obtainTypedArray(R.array.noti_option_list_title)
        for (i in 0 until typedArray.length()) {
            val bean = NotiOptionsListBean()
            bean.title = typedArray.getResourceId(i, 2131886185)
            when (bean.title) {
                R.string.rows_entry_notifications -> {
                    // A flag counts as on only when it equals 1, so 0 or any other value leaves
                    // the row unchecked.
                    bean.isChecked = settings.room_live == 1
                    // key matches the name of the Settings field the flag was read from.
                    bean.key = "room_live"
                }
                R.string.private_message_notifications -> {
                    bean.isChecked = settings.private_message == 1
                    bean.key = "private_message"
                }
            }
            list.add(bean)
        }
        // The callback runs synchronously on the calling thread, before recycle; a null listener
        // simply gets nothing.
        listener?.onComplete(list)
        typedArray.recycle()
    }

    fun fetchNotiOptions(listener: DataListener<in NotiOptionsResponse>, errorListener: ErrorListener?) {
        // A new parsed request is built on every call, because the shared request field has no
        // parser.
        OKGoRequest<NotiOptionsResponse>(BaseParser(NotiOptionsResponse::class.java)).get(HttpUrls.GET_NOTI_SETTING, listener, errorListener)
    }

    fun push(json: String, listener: DataListener<in BaseResponse>, errorListener: ErrorListener?) {
        request.post(HttpUrls.NOTI_SETTING, json, listener, errorListener)
    }

    fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.NOTI_SETTING)
        OkGo.getInstance().cancelTag(HttpUrls.GET_NOTI_SETTING)
    }
}
