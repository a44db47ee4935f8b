/*
 * Central singleton for moment actions. It wraps server calls for posting permission, likes,
 * comment likes, deletions, pinning and following, and reports results through toasts,
 * SimpleCallback objects or EventBus events. Posting runs through upload(), which keeps the
 * pending PostParams in postData. It uploads any images through OssManager first, then sends the
 * moment and passes progress, success and failure to every listener in uploadListener. While
 * postData is set, a new upload is refused; cancelPost() saves it as a draft and repost() retries
 * it.
 */
package `in`.lanrelin.liveher.moments.presenter

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import `in`.lanrelin.liveher.event.FollowNotificationDialogEvent
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls.SHARE_ROOM_SUCCESS
import `in`.lanrelin.liveher.http.HttpUrls.VIEW_FOLLOW
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.BgListData
import `in`.lanrelin.liveher.model.LinkData
import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.MomentsBGResponse
import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.event.LikeMomentEvent
import `in`.lanrelin.liveher.moments.event.ShareMomentEvent
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.model.PostParams
import `in`.lanrelin.liveher.moments.ui.MomentsPostActivity
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.OssManager
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import java.util.Collections
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

object MomentsPresenterV2 {

    /**
     * Listeners keyed by caller-chosen strings; every progress, success and failure of upload() is
     * passed to all of them, and reusing a key replaces the earlier listener.
     */
    val uploadListener: MutableMap<String, OssManager.MultiUploadFileListener> = HashMap()
    val request by lazy { OKGoRequest<BaseResponse>() }
    /**
     * Used only by goPost, because the permission response is parsed into MomentsBGResponse, whose
     * data is the BgListData handed to callers and MomentsPostActivity.
     */
    private val postRequest = OKGoRequest(BaseParser(MomentsBGResponse::class.java))
    /**
     * Non-null from the start of upload() until a successful post or cancelPost(); a failed post
     * leaves it set, which is what repost() and cancelPost() work from.
     */
    var postData: PostParams? = null

    fun addUploadListener(key: String, listener: OssManager.MultiUploadFileListener) {
        uploadListener[key] = listener
    }

    fun removeUploadListener(key: String) {
        uploadListener.remove(key)
    }

    /**
     * Shorthand for the full goPost with no quoted bean or topic, opening the post page
     * automatically.
     */
    fun goPost(context: Context, callback: SimpleCallback<BgListData, String>?) {
        goPost(context, null, callback = callback)
    }

    fun goPost(
        context: Context,
        mom: ShareBean? = null,
        callback: SimpleCallback<BgListData, String>? = null,
        isAutoGoPage: Boolean = true,
        topicItem: TopicItem? = null
    ) {
        // Everything runs inside loginCheck, so the permission request is only made through that
        // check.
        LoginManager.getInstance().loginCheck(context) {
            // The body is empty unless a topic is given, in which case topicRid is sent as a
            // string.
            postRequest.post3(HttpUrls.MOMENT_PERMISSION_NEW, toJson {
                if (topicItem != null) {
                    put("topicRid", topicItem.topicRid.toString())
                }
            }, success = {
                callback?.onSucceed(it.data)
                if (isAutoGoPage) {
                    val intent = Intent(context, MomentsPostActivity::class.java)
                    if (mom != null) {
                        intent.putExtra("bean", mom)
                    }
                    intent.putExtra("bgData", it.data)
                    // When the server reports isShowTopic as 0, the user is told by toast and the
                    // topic is not passed on, so the post page opens without it.
                    if (it.data.isShowTopic == 0) {
                        ToastUtil.showLongToast(getStr(R.string.block_in_topic_tips))
                    } else {
                        if (topicItem != null) {
                            intent.putExtra("topicItem", topicItem)
                        }
                    }
                    ActivityUtils.startActivity(intent)
                }
            }, error = {
                callback?.onError("")
                ToastUtil.showLongToast(it)
            })
        }
    }

    /**
     * opt is the like state sent to the server; on failure the UI is rolled back by an event with
     * the opposite value, e.g. opt 0 fails and LikeMomentEvent(mid, 1) is posted.
     */
    fun like(mid: String, opt: Int) {
        request.post3(HttpUrls.MOMENT_LIKE, toJson {
            put("mid", mid)
            put("opt", opt)
        }, success = {
            ToastUtil.showShortToast(it.msg)
        }, error = {
            ToastUtil.showShortToast(it)
            EventBus.getDefault().post(LikeMomentEvent(mid, if (opt == 0) 1 else 0))
        })
    }

    fun commentLike(mid: String?, cid: String?, opt: Int) {
        request.post3(HttpUrls.COMMENT_LIKE, toJson {
            put("comment_id", cid)
            put("mid", mid)
            put("opt", opt)
        }, success = {
            ToastUtil.showShortToast(it.msg)
        }, error = {
            ToastUtil.showShortToast(it)
        })
    }

    /**
     * The callback hears both outcomes here, unlike delete(), whose failure is shown only as a
     * toast.
     */
    fun deleteComment(mid: String?, cid: String?, callback: SimpleCallback<String, String>?) {
        request.post3(HttpUrls.MOMENT_DEL_COMMENT, toJson {
            put("mid", mid)
            put("comment_id", cid)
        }, success = {
            callback?.onSucceed(it.msg)
            ToastUtil.showLongToast(it.msg)
        }, error = {
            ToastUtil.showLongToast(it)
            callback?.onError(it)
        })
    }

    fun delete(mid: String?, callback: SimpleCallback<String, String>?) {
        request.post3(HttpUrls.MOMENT_DELETE, toJson {
            put("mid", mid)
        }, success = {
            callback?.onSucceed(it.msg)
            ToastUtil.showLongToast(it.msg)
        }, error = {
            ToastUtil.showLongToast(it)
        })
    }

    /**
     * Pins a moment until time; opt 1 pins and cancelTop sends opt 2 on the same endpoint without
     * an end time.
     */
    fun setTop(mid: String?, time: Long, callback: SimpleCallback<String, String>?) {
        request.post3(HttpUrls.MOMENT_TOP, toJson {
            put("topMomentEndTime", time)
            put("mid", mid)
            put("opt", 1)
        }, success = {
            callback?.onSucceed(it.msg)
        }, error = {
            ToastUtil.showLongToast(it)
        })
    }

    fun cancelTop(mid: String?, callback: SimpleCallback<String, String>?) {
        request.post3(HttpUrls.MOMENT_TOP, toJson {
            put("mid", mid)
            put("opt", 2)
        }, success = {
            callback?.onSucceed(it.msg)
        }, error = {
            ToastUtil.showLongToast(it)
        })
    }

    /**
     * aid.toString() turns a null aid into the text "null" in the event; only success is handled,
     * with no error block.
     */
    fun follow(aid: String?, headUrl: String) {
        request.post3(VIEW_FOLLOW, toJson {
            put("aid", aid)
        }, success = {
            ToastUtil.showShortToast(R.string.moment_following)
            EventBus.getDefault().post(FollowNotificationDialogEvent(0, headUrl, aid.toString()))
        })
    }

    /**
     * True both while a post is in flight and after a failed one, since postData is cleared only
     * on success or cancel.
     */
    fun isPosting(): Boolean {
        return postData != null
    }

    /**
     * Start time of the current post, used to report how long a successful send took in the
     * analytics event.
     */
    var post_time = 0L
        private set

    fun upload(par: PostParams) {
        // Only one post at a time: a call made while postData is set is dropped without notice.
        if (isPosting()) {
            return
        }
        post_time = System.currentTimeMillis()
        postData = par
        // Without images the moment is posted directly; otherwise the images are uploaded first.
        if (postData?.imgs.isNullOrEmpty()) {
            // A text-only post has no upload phase, so listeners jump from 0 straight to 100.
            uploadListener.forEach { _, u ->
                u.uploadProgress(postData, 0)
            }
            // postData.toString() is sent as the request body, so PostParams must render as the
            // JSON the endpoint expects.
            request.post3(HttpUrls.MOMENT_POST, postData.toString(), success = {
                shareRoomSuccess(postData?.quote)
                ToastUtil.showShortToast(R.string.publishing_moment_successfully)
                if (postData != null && postData?.quote != null && postData?.quote?.type == 1) {
                    EventBus.getDefault().post(
                        ShareMomentEvent(
                            postData?.quote?.action ?: ""
                        )
                    )
                }
                uploadListener.forEach { _, u ->
                    u.uploadProgress(postData, 100)
                    u.uploadSuccess(null)
                }
                postData = null
                Count.getInstance().onEventV2(
                    "moment_click",
                    mapOf(
                        "moment_click_action" to 12,
                        "moment_send_succeed_time" to (System.currentTimeMillis() - post_time)
                    )
                )
            }, error = {
                ToastUtil.showShortToast(it)
                uploadListener.forEach { _, u ->
                    u.uploadFailed(it)
                }
                Count.getInstance().onEventV2("moment_click", mapOf("moment_click_action" to 13))
            })
            // Stops here so the image path below never runs for a post without images.
            return
        }
        // Images are uploaded first; this listener turns OssManager's callbacks into calls on
        // every registered listener, adding postData.
        OssManager.getInstance().uploadFiles(postData?.imgs ?: emptyList(), object : OssManager.MultiUploadFileListener {
            override fun uploadProgress(progress: Int) {
                uploadListener.forEach { _, u ->
                    u.uploadProgress(postData, progress)
                }
            }

            override fun uploadSuccess(urls: List<MediaBean>?) {
                // 90 marks the uploads as done while the moment itself is still being sent.
                uploadListener.forEach { _, u -> u.uploadProgress(postData, 90) }
                // Replace the local images with the uploaded ones before posting.
                postData?.imgs?.clear()
                // imgs now holds the uploaded MediaBean entries instead of local ones; a null urls
                // leaves the list empty.
                urls?.let { postData?.imgs?.addAll(it) }
                request.post3(HttpUrls.MOMENT_POST, postData.toString(), success = {
                    shareRoomSuccess(postData?.quote)
                    ToastUtil.showShortToast(R.string.publishing_moment_successfully)
                    if (postData != null && postData?.quote != null && postData?.quote?.type == 1) {
                        EventBus.getDefault().post(
                            ShareMomentEvent(
                                postData?.quote?.action ?: ""
                            )
                        )
                    }
                    uploadListener.forEach { _, u ->
                        u.uploadProgress(postData, 100)
                        u.uploadSuccess(null)
                    }
                    postData = null
                    Count.getInstance().onEventV2(
                        "moment_click",
                        mapOf(
                            "moment_click_action" to 12,
                            "moment_send_succeed_time" to (System.currentTimeMillis() - post_time)
                        )
                    )
                }, error = {
                    ToastUtil.showShortToast(it)
                    uploadListener.forEach { _, u ->
                        u.uploadFailed(it)
                    }
                    Count.getInstance().onEventV2("moment_click", mapOf("moment_click_action" to 13))
                })
            }

            // An image upload failure never reaches the post request, and postData stays set for a
            // later repost.
            override fun uploadFailed(message: String) {
                ToastUtil.showShortToast(message)
                uploadListener.forEach { _, u ->
                    u.uploadFailed(message)
                }
                val map = HashMap<String, Any>()
                map["moment_click_action"] = 13
                Count.getInstance().onEventV2("moment_click", map)
            }

            // OssManager's two-argument progress is ignored; only the one-argument form is passed
            // on.
            override fun uploadProgress(data: Any?, progress: Int) {}

        })
    }

    fun shareRoomSuccess(data: LinkData?) {
        // A room share is reported only when the quote's action contains a colon; quotes without
        // one, or no quote, send nothing.
        if (data != null && data.action.contains(":")) {
            request.post3(SHARE_ROOM_SUCCESS, toJson {
                put("roomId", data.action)
            })
        }
    }

    /**
     * The pending post, if any, is written as a draft before being dropped, which also lets a new
     * upload start.
     */
    fun cancelPost() {
        postData?.let {
            saveDraft(it)
        }
        postData = null
    }

    fun saveDraft(postData: PostParams) {
        val moment = "moment"
        // The whole moment preference file is cleared first, so keys from an older draft do not
        // survive.
        SPUtils.getInstance(moment).clear()
        // Images and mentions are stored as JSON only when non-empty, and quote and theme only
        // when non-null, so readers must treat those keys as optional.
        if (postData.orgImg.size > 0) {
            SPUtils.getInstance(moment).put("postImg", GsonUtil.toJson(postData.orgImg))
        }
        if (postData.at_list.size > 0) {
            SPUtils.getInstance(moment).put("postAt", GsonUtil.toJson(postData.at_list))
        }
        SPUtils.getInstance(moment).put("postText", postData.text)
        SPUtils.getInstance(moment).put("postShow", postData.show)
        postData.quote?.let {
            SPUtils.getInstance(moment).put("postQuote", GsonUtil.toJson(postData.quote))
        }
        postData.theme?.let {
            SPUtils.getInstance(moment).put("theme", GsonUtil.toJson(postData.theme))
        }
        SPUtils.getInstance(moment).put("isRepost", postData.isRepost)
        SPUtils.getInstance(moment).put("topicRid", postData.topicRid)
        SPUtils.getInstance(moment).put("topicHead", postData.topicHead)
        SPUtils.getInstance(moment).put("topicName", postData.topicName)
    }

    /**
     * postData is cleared before calling upload(), otherwise its isPosting() check would reject
     * the retry.
     */
    fun repost() {
        postData?.let {
            postData = null
            upload(it)
        }
    }

    // Reverses the list in place for right-to-left layouts.
    fun swapList(result: List<*>) {
        if (!SystemUtils.isRTL()) {
            return
        }
        // Writes into the given list, so it must be mutable at runtime even though the parameter
        // type is read-only.
        Collections.reverse(result)
    }

    fun reversePosition(p: Int, size: Int): Int {
        if (!SystemUtils.isRTL()) {
            return p
        }
        // Mirrors an index for right-to-left layouts, e.g. p 1 in size 5 becomes 3, and p 0
        // becomes the last index.
        return size - 1 - p
    }
}
