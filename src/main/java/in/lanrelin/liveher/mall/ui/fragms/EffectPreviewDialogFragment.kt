/*
 * Previews a ride or gift effect in a full-screen dialog: it downloads the resource, then plays it
 * with the renderer its source type needs. The three renderers are an animated WebP in an image
 * view, an SVGA animation, or a mixed SVGA plus video pair filled with sender, receiver and fusion
 * names and avatars. init registers a download listener, keyed by the class name plus startTime,
 * before asking ResourceDownload2Manager for the file; the success callback picks the player, and
 * the matching voice file from path starts once playback begins. Every finish, failure or error
 * dismisses the dialog, and the dismiss listener unregisters the download listener and stops all
 * players and audio.
 */
package `in`.lanrelin.liveher.mall.ui.fragms

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sq.lib.photo.selector.utils.ActivityCompatHelper
import com.tencent.mars.xlog.Log
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import `in`.lanrelin.liveher.ResourceDownload2Manager
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.getWarpText
import `in`.lanrelin.liveher.expansion.loadBitmap
import `in`.lanrelin.liveher.expansion.loadFusionVGA
import `in`.lanrelin.liveher.expansion.loadSVGHeadImage
import `in`.lanrelin.liveher.expansion.loadWebp
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.mall.MallFileManager
import `in`.lanrelin.liveher.mall.R_2
import `in`.lanrelin.liveher.mall.databinding.DialogFragmentCarPreviewBinding
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.utils.ScreenUtils as AppScreenUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import java.io.File

/**
 * sourceType picks the renderer in the success callback: 0 and 3 play WebP, 1 and 7 play SVGA, and
 * 2 and 8 play the fusion SVGA plus video; any other value plays nothing. res_type 0 requests and
 * voices a ride, and every other value a gift. head, name and rid default to strings stored in
 * MMKV, or to empty strings when MMKV is null or the key is missing. showLoading controls only the
 * lottie spinner.
 */
class EffectPreviewDialogFragment(
    private val mContext: Context,
    var sourceId: Int,//资源ID
    var sourceType: Int,//0、3 webp，1、7 svga，2、8 融合svga+mp4
    var sourceUrl: String,
    var sourceMd5: String,
    var res_type: Int,//0座驾，1礼物
    var openInterface: (DialogFragmentCarPreviewBinding, AppCompatDialog) -> Unit = { _, _ -> },
    var head: String = YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("head"), "") ?: "",
    var name: String = YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("name"), "") ?: "",
    var rid: String = YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("new_rid"), "") ?: "",
    var receiveHead: String = "",
    var receiveName: String = "",
    var receiveRid: String = "",
    var fusionId: String = "",
    var fusionName: String = "",
    var fusionHead: String = "",
    var showLoading: Boolean = true
) : YSBindingDialog<DialogFragmentCarPreviewBinding>(mContext) {
    // Fully qualified class name, used as the tag of every log line in this dialog.
    private val TAG = EffectPreviewDialogFragment::class.java.name

    // Reruns the whole setup on the existing binding, registering fresh callbacks and a new
    // download listener and requesting the resource again. After a dismiss, startTime is 0, so the
    // new listener key becomes the class name followed by "0". The next dismiss removes it with
    // that same value.
    fun reshow() {
        binding.init()
    }

    // Suffix of the download listener key, taken when the dialog is constructed. The dismiss
    // listener reads it to remove the listener and then sets it to 0.
    private var startTime = System.currentTimeMillis()
    // The order matters: openInterface runs first so callers can adjust the binding and dialog.
    // The players and dismiss cleanup are configured next. The download listener is registered
    // before addRide or addGift is called, so any result that request reports finds a listener
    // waiting.
    override fun DialogFragmentCarPreviewBinding.init() {
        val binding = this
        openInterface(
            binding, this@EffectPreviewDialogFragment
        )
        binding.ivClose.setOnClickListenerDebounced {
            dismiss()
        }
        // A single loop lets onVideoComplete fire once playback ends, and that callback dismisses
        // the dialog.
        binding.animView.setLoop(1)
        // Crops the video to fill the full-screen view instead of letterboxing it.
        binding.animView.setScaleType(ScaleType.CENTER_CROP)
        // The mixed video player asks for the images and texts of its placeholders by tag; the
        // answers come from this dialog's fields.
        binding.animView.setFetchResource(object : IFetchResource {
            override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                Log.d(
                    TAG,
                    "DialogFragmentCarPreviewBinding.init()",
                    "fetchImage resource id :${resource.id}, tag:${resource.tag}, loadType:${resource.loadType}, type:${resource.type}, bitmap:${resource.bitmap}"
                )
                // Each head tag loads its own URL field: sender_head uses head, receiver_head uses
                // receiveHead and fusion_head uses fusionHead. A failed load still answers with
                // null, so the player is never left waiting for that tag.
                when (resource.tag) {
                    "sender_head" -> {
                        loadBitmap(
                            head,
                            context,
                            onLoadComplete = {
                                result.invoke(this)
                            },
                            onLoadFailed = {
                                result.invoke(null)
                            })
                    }

                    "receiver_head" -> {
                        loadBitmap(
                            receiveHead,
                            context,
                            onLoadComplete = {
                                result.invoke(this)
                            },
                            onLoadFailed = {
                                result.invoke(null)
                            })
                    }

                    "fusion_head" -> {
                        loadBitmap(
                            fusionHead,
                            context,
                            onLoadComplete = {
                                result.invoke(this)
                            },
                            onLoadFailed = {
                                result.invoke(null)
                            })
                    }

                    else -> {
                        // Unknown image tags are answered at once with null.
                        result.invoke(null)
                    }
                }
            }

            override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                Log.d(
                    TAG,
                    "DialogFragmentCarPreviewBinding.init()",
                    "fetchText resource id :${resource.id}, tag:${resource.tag}, loadType:${resource.loadType}, type:${resource.type}, bitmap:${resource.bitmap}"
                )
                // Text tags map directly to fields, except fusion_id, which gets an "ID:" prefix;
                // for fusionId "123" the player draws "ID:123". Unknown tags get an empty string
                // rather than null.
                when (resource.tag) {
                    "sender_name" -> {
                        result.invoke(name)
                    }

                    "receiver_name" -> {
                        result.invoke(receiveName)
                    }

                    "sender_id" -> {
                        result.invoke(rid)
                    }

                    "receiver_id" -> {
                        result.invoke(
                            receiveRid ?: ""
                        )
                    }

                    "fusion_name" -> {
                        result.invoke(fusionName)
                    }

                    "fusion_id" -> {
                        result.invoke("ID:$fusionId")
                    }

                    else -> {
                        result.invoke("")
                    }
                }
            }

            // Only logs the resources; nothing is freed here.
            override fun releaseResource(resources: List<Resource>) {
                Log.d(TAG, "DialogFragmentCarPreviewBinding.init()", "releaseResource resources:$resources")
            }
        })
        // Both a failure and a normal end dismiss the dialog, and the dismiss listener then stops
        // every player and the audio effect.
        binding.animView.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                this@EffectPreviewDialogFragment.dismiss()
            }

            override fun onVideoComplete() {
                this@EffectPreviewDialogFragment.dismiss()
            }

            override fun onVideoDestroy() {

            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

            }

            // The voice track starts with the first video frame, using the path chosen by
            // res_type.
            override fun onVideoStart() {
                LivePresenter.getInstance().audioEffectPlayer.start(sourceId, path)
            }
        })
        // Used for the plain SVGA case, where the end of the animation closes the dialog. The
        // fusion case clears this callback, so there the video player's completion does the
        // dismissing.
        binding.ivSvga.setCallback(object : SVGACallback {
            override fun onFinished() {
                Log.d(TAG, "SVGACallback", "onFinished")
                dismiss()
            }

            override fun onPause() {

            }


            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        })
        // Cleanup runs on every dismiss. It removes this dialog's download listener, hides and
        // stops whichever view is playing, stops the voice and drops the parser callback
        // registered under the act path.
        setOnDismissListener {
            //取消监听器
            ResourceDownload2Manager.getInstance()
                .removeDownloadListener(this@EffectPreviewDialogFragment.javaClass.name + startTime)
            // Makes the next init (through reshow) build its listener key with the suffix 0, which
            // this listener then removes with the same value.
            startTime = 0L
            stopAllPlaying(this@EffectPreviewDialogFragment.binding)
            LivePresenter.getInstance().audioEffectPlayer.stop()
            // Uses the same act(...) value that the SVGA branch passed as the decode alias, so the
            // callback registered for that decode is the one removed.
            SVGAParser.shareParser().removeCallback(
                ResourceDownload2Manager.getInstance().act(res_type, sourceId, sourceType)
            )
        }
        //监听下载状态
        ResourceDownload2Manager.getInstance().addDownloadListener(
            EffectPreviewDialogFragment::class.java.name + startTime,
            ResourceDownload2Manager.DownloadResult(doOnStart = {
                if (showLoading) {
                    binding.lottiePreviewLoading.isVisible = true
                }
            },
                doOnSuccess = { it, _ ->
                    if (it.id == sourceId && it.res_type == res_type) {
                        if (showLoading) {
                            binding.lottiePreviewLoading.isVisible = false
                        }
                        // The file to play comes from act(res_type, sourceId, sourceType). If it
                        // does not exist, nothing plays and the dialog stays open with the spinner
                        // hidden.
                        val actFile = File(
                            ResourceDownload2Manager.getInstance().act(
                                res_type, sourceId, sourceType
                            )
                        )
                        if (FileUtils.isFileExists(actFile)) {
                            // Type 0 or 3 plays as WebP, 1 or 7 as SVGA, and 2 or 8 as the fusion
                            // pair. Other values fall through without playing.
                            when (sourceType) {
                                0, 3 -> {
                                    playDrawableType(binding, actFile)
                                }

                                1, 7 -> {
                                    // Decodes through the shared parser. The true argument tells
                                    // the parser to close the input stream, and the alias links
                                    // this decode to the removeCallback call in the dismiss
                                    // listener.
                                    val sVGAParser = SVGAParser.shareParser()
                                    sVGAParser.decodeFromInputStream(actFile.inputStream(), "",
                                        object : SVGAParser.ParseCompletion {
                                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                                binding.ivSvga.setImageDrawable(
                                                    SVGADrawable(
                                                        videoItem
                                                    ).apply {
                                                        // The SVGA's own sound is left on, and the separate
                                                        // voice track starts right after the animation
                                                        // begins.
                                                        setMIsMute(false)
                                                    },
                                                )
                                                binding.ivSvga.isVisible = true
                                                binding.ivSvga.startAnimation()
                                                LivePresenter.getInstance().audioEffectPlayer.start(
                                                    sourceId, path
                                                )
                                            }

                                            // A file that cannot be parsed closes the dialog
                                            // instead of leaving an empty preview.
                                            override fun onError() {
                                                dismiss()
                                            }
                                        },
                                        true,
                                        alias = actFile.path
                                    )
                                }

                                2, 8 -> {
                                    // The fusion SVGA has its own path from actFusion. It is used
                                    // only when that path is non-empty and the file exists.
                                    val fusionFilePath =
                                        ResourceDownload2Manager.getInstance().actFusion(
                                            res_type, sourceId
                                        )
                                    if (!TextUtils.isEmpty(fusionFilePath) && FileUtils.isFileExists(fusionFilePath)) {
                                        val svga = binding.ivSvga
                                        // Clears the SVGA callback, so the end of this overlay
                                        // does not dismiss; dismissal comes from the video's
                                        // completion or failure instead.
                                        svga.callback = null
                                        //使用魔法SVGA
                                        svga.loadFusionVGA(File(fusionFilePath), {
                                            val item = this
                                            val dynamicEntity = SVGADynamicEntity()
                                            // The overlay plays once, like the video.
                                            svga.loops = 1
                                            // Each slot is replaced only if the SVGA has a bitmap
                                            // under that key in imageMap. Missing keys keep the
                                            // SVGA's own artwork, and the same check decides every
                                            // name and ID slot below.
                                            val vGABitmapHead =
                                                item.imageMap["sender_head"]
                                            if (vGABitmapHead != null) {
                                                // The sender avatar is loaded into the sender_head
                                                // slot, with the default avatar shown until or
                                                // unless the URL loads.
                                                dynamicEntity.loadSVGHeadImage(
                                                    forKey = "sender_head",
                                                    url = head,
                                                    context = svga.context,
                                                    def = R_2.drawable.avatar_nor
                                                )
                                            }
                                            val fusionHead =
                                                item.imageMap["fusion_head"]
                                            if (fusionHead != null) {
                                                dynamicEntity.loadSVGHeadImage(
                                                    forKey = "fusion_head",
                                                    url = this@EffectPreviewDialogFragment.fusionHead,
                                                    context = svga.context,
                                                    def = R_2.drawable.avatar_nor
                                                )
                                            }
                                            val receiverHead =
                                                item.imageMap["receiver_head"]
                                            if (receiverHead != null) {
                                                dynamicEntity.loadSVGHeadImage(
                                                    forKey = "receiver_head",
                                                    url = receiveHead,
                                                    context = svga.context,
                                                    def = R_2.drawable.avatar_nor
                                                )
                                            }
                                            val senderName =
                                                item.imageMap["sender_name"]
                                            if (senderName != null) {
                                                // Names are drawn in white at 12sp. getWarpText fits
                                                // name plus a trailing space to the width of the
                                                // placeholder bitmap, so the text is sized to the
                                                // slot the artwork reserves.
                                                val senderNamePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                                    color = Color.WHITE//设置文字颜色
                                                    textSize = AppScreenUtils.sp2pxFloat(12F)
                                                }
                                                val warpText = senderNamePaint.getWarpText(
                                                    this@EffectPreviewDialogFragment.name + " ",
                                                    senderName.width
                                                )
                                                val dynamicSenderName = SpannableStringBuilder(
                                                    warpText
                                                )

                                                // The text is passed as a centered StaticLayout,
                                                // with a spacing multiplier of 1.0, no extra spacing
                                                // and no font padding, under the same key as its
                                                // slot.
                                                dynamicEntity.setDynamicText(
                                                    StaticLayout(
                                                        dynamicSenderName,
                                                        0,
                                                        dynamicSenderName.length,
                                                        senderNamePaint,
                                                        0,
                                                        Layout.Alignment.ALIGN_CENTER,
                                                        1.0f,
                                                        0.0f,
                                                        false
                                                    ), "sender_name"
                                                )
                                            }
                                            val receiverName =
                                                item.imageMap["receiver_name"]
                                            if (receiverName != null) {
                                                // Uses the same white 12sp style as the sender name,
                                                // fitted to the receiver_name bitmap width.
                                                val receiverNamePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                                    color = Color.WHITE//设置文字颜色
                                                    textSize = AppScreenUtils.sp2pxFloat(12F)
                                                }
                                                val warpText = receiverNamePaint.getWarpText(
                                                    this@EffectPreviewDialogFragment.receiveName + " ",
                                                    receiverName.width
                                                )
                                                val dynamicReceiverName = SpannableStringBuilder(
                                                    warpText
                                                )

                                                dynamicEntity.setDynamicText(
                                                    StaticLayout(
                                                        dynamicReceiverName,
                                                        0,
                                                        dynamicReceiverName.length,
                                                        receiverNamePaint,
                                                        0,
                                                        Layout.Alignment.ALIGN_CENTER,
                                                        1.0f,
                                                        0.0f,
                                                        false
                                                    ), "receiver_name"
                                                )
                                            }
                                            val fusionName =
                                                item.imageMap["fusion_name"]
                                            if (fusionName != null) {
                                                // Uses the same white 12sp style, fitted to the
                                                // fusion_name bitmap width.
                                                val fusionNamePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                                    color = Color.WHITE//设置文字颜色
                                                    textSize = AppScreenUtils.sp2pxFloat(12F)
                                                }
                                                val warpText = fusionNamePaint.getWarpText(
                                                    this@EffectPreviewDialogFragment.fusionName + " ",
                                                    fusionName.width
                                                )
                                                val dynamicFusionName = SpannableStringBuilder(
                                                    warpText
                                                )

                                                dynamicEntity.setDynamicText(
                                                    StaticLayout(
                                                        dynamicFusionName,
                                                        0,
                                                        dynamicFusionName.length,
                                                        fusionNamePaint,
                                                        0,
                                                        Layout.Alignment.ALIGN_CENTER,
                                                        1.0f,
                                                        0.0f,
                                                        false
                                                    ), "fusion_name"
                                                )
                                            }
                                            val receiverRid =
                                                item.imageMap["receiver_rid"]
                                            if (receiverRid != null) {
                                                // The receiver ID is formatted through the chat_id
                                                // string resource and drawn smaller, at 10sp.
                                                val receiverRidText = svga.context.getString(
                                                    R_2.string.chat_id,
                                                    this@EffectPreviewDialogFragment.receiveRid
                                                )
                                                val receiverRidPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                                    color = Color.WHITE//设置文字颜色
                                                    textSize = AppScreenUtils.sp2pxFloat(10F)
                                                }
                                                val warpText = receiverRidPaint.getWarpText(
                                                    "$receiverRidText ",
                                                    receiverRid.width
                                                )
                                                val dynamicReceiverRid = SpannableStringBuilder(
                                                    warpText
                                                )

                                                dynamicEntity.setDynamicText(
                                                    StaticLayout(
                                                        dynamicReceiverRid,
                                                        0,
                                                        dynamicReceiverRid.length,
                                                        receiverRidPaint,
                                                        0,
                                                        Layout.Alignment.ALIGN_CENTER,
                                                        1.0f,
                                                        0.0f,
                                                        false
                                                    ), "receiver_rid"
                                                )
                                            }
                                            val senderRid =
                                                item.imageMap["sender_rid"]
                                            if (senderRid != null) {
                                                // The sender ID uses the same chat_id format and
                                                // 10sp size, filled with rid.
                                                val senderRidText = svga.context.getString(
                                                    R_2.string.chat_id,
                                                    this@EffectPreviewDialogFragment.rid
                                                )
                                                val senderRidPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                                    color = Color.WHITE//设置文字颜色
                                                    textSize = AppScreenUtils.sp2pxFloat(10F)
                                                }
                                                val warpText = senderRidPaint.getWarpText(
                                                    "$senderRidText ",
                                                    senderRid.width
                                                )
                                                val dynamicSenderRid = SpannableStringBuilder(
                                                    warpText
                                                )

                                                dynamicEntity.setDynamicText(
                                                    StaticLayout(
                                                        dynamicSenderRid,
                                                        0,
                                                        dynamicSenderRid.length,
                                                        senderRidPaint,
                                                        0,
                                                        Layout.Alignment.ALIGN_CENTER,
                                                        1.0f,
                                                        0.0f,
                                                        false
                                                    ), "sender_rid"
                                                )
                                            }
                                            val fusionId =
                                                item.imageMap["fusion_id"]
                                            if (fusionId != null) {
                                                // The fusion ID is drawn at 11sp, between the name
                                                // and rid sizes.
                                                val fusionIdPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                                    color = Color.WHITE//设置文字颜色
                                                    textSize = AppScreenUtils.sp2pxFloat(11F)
                                                }
                                                val warpText = fusionIdPaint.getWarpText(
                                                    "ID:" + this@EffectPreviewDialogFragment.fusionId + " ",
                                                    fusionId.width
                                                )
                                                // The "ID:" prefix is fitted to the slot width
                                                // together with the ID and its space. For fusionId
                                                // "123" the layout text is
                                                // "ID:123 ".
                                                val dynamicFusionId = SpannableStringBuilder(
                                                    warpText
                                                )

                                                dynamicEntity.setDynamicText(
                                                    StaticLayout(
                                                        dynamicFusionId,
                                                        0,
                                                        dynamicFusionId.length,
                                                        fusionIdPaint,
                                                        0,
                                                        Layout.Alignment.ALIGN_CENTER,
                                                        1.0f,
                                                        0.0f,
                                                        false
                                                    ), "fusion_id"
                                                )
                                            }
                                            // The drawable combines the parsed item with all
                                            // substituted slots, and its sound is left on.
                                            svga.setImageDrawable(SVGADrawable(item, dynamicEntity).apply {
                                                setMIsMute(false)
                                            })
                                            svga.isVisible = true
                                            svga.startAnimation()
                                        }, {}
                                        )
                                    }
                                    // The video part always plays from actFile in this branch,
                                    // whether or not the fusion SVGA file was found.
                                    binding.animView.isVisible = true
                                    binding.animView.startPlay(actFile)
                                }

                            }
                        }
                    }
                },
                doOnError = { it, _ ->
                    if (it.id == sourceId && it.res_type == res_type) {
                        if (showLoading) {
                            binding.lottiePreviewLoading.isVisible = false
                        }
                        dismiss()
                        toastShort(
                            if (res_type == 0) R_2.string.mall_ride_effect_load_failed else R_2.string.mall_gift_effect_load_failed
                        )
                    }
                },
            )
        )
        // Starts the download as a ride when res_type is 0 and as a gift otherwise, matching how
        // the path and toast are chosen.
        if (res_type == 0) {
            ResourceDownload2Manager.getInstance()
                .addRide(sourceId, sourceUrl, sourceMd5, sourceType)
        } else {
            ResourceDownload2Manager.getInstance()
                .addGift(sourceId, sourceUrl, sourceMd5, sourceType)
        }
    }

    // Stops only the views that are visible, and hides each one so a later play starts from a
    // hidden state.
    private fun stopAllPlaying(binding: DialogFragmentCarPreviewBinding) {
        if (binding.ivNormal.isVisible) {
            binding.ivNormal.isVisible = false
            (binding.ivNormal.drawable as? WebpDrawable)?.run {
                if (isRunning) {
                    clearAnimationCallbacks()
                    stop()
                    binding.ivNormal.background = radiusDrawable(
                        0, 0
                    )
                }
            }
        }
        if (binding.ivSvga.isVisible) {
            binding.ivSvga.isVisible = false
            binding.ivSvga.stopAnimation()
        }
        if (binding.animView.isVisible) {
            binding.animView.isVisible = false
            binding.animView.stopPlay()
        }
    }

    // Returns early when assertValidRequest rejects mContext, so nothing is loaded for a context
    // it does not accept. Otherwise the file loads at once and the voice starts on the first
    // frame. The trailing lambda passed to loadWebp calls dismiss.
    private fun playDrawableType(binding: DialogFragmentCarPreviewBinding, actFile: File) {
        if (!ActivityCompatHelper.assertValidRequest(mContext)) {
            return
        }
        binding.ivNormal.isVisible = true
        binding.ivNormal.loadWebp(
            actFile,
            context = mContext,
            onLoadComplete = {
                LivePresenter.getInstance().audioEffectPlayer.start(sourceId, path)
            }) {
            dismiss()
        }
    }

    // Chooses the ride or gift voice file by res_type. It is computed on every access, so it
    // follows the current sourceId and res_type.
    private val path: String
        get() {
            return if (res_type == 0) {
                MallFileManager.instances.getRideVoicePath(sourceId)
            } else {
                MallFileManager.instances.getGiftVoicePath(sourceId)
            }
        }

    // Sizes the dialog to the full screen height and dims what lies behind it at 0.4.
    override fun getHeight(): Int = ScreenUtils.getScreenHeight()
    override fun getDimAmount(): Float = 0.4f

    // Inflates the layout from mContext without a parent view.
    override fun onCreateViewBinding(): DialogFragmentCarPreviewBinding {
        return DialogFragmentCarPreviewBinding.inflate(LayoutInflater.from(mContext))
    }
}
