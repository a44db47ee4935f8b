/*
 * Binds an image chat message in a room message list. It parses the message's JSON content into a
 * MediaBean, sizes the ImageView so its longer side is 140 dp, and loads the picture with rounded
 * corners. An animated GIF either plays or shows a still frame, depending on a setting, and falls
 * back to a static thumbnail when no frame is ready. Tapping opens a full-screen viewer whose
 * long-press downloads the image once storage permission is granted. Long-pressing the row opens a
 * message operation dialog.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.jakewharton.rxbinding3.view.longClicks
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.permission.AndPermission
import `in`.lanrelin.liveher.permission.Permission
import `in`.lanrelin.liveher.permission.PermissionCallback
import `in`.lanrelin.liveher.permission.PermissionUtil
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.tycoon.model.NameBean
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.PhotoUtil
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.RoundRectOutlineProvider
import `in`.lanrelin.liveher.widget.dialog.RoomMsgOperateDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig

class RoomPicMsgHolder(itemView: View) : RoomMsgHolder(itemView) {
    private var staticPicJob: Job? = null
    /**
     * Runs on every bind, so it replaces the size, image and listeners left by whatever message
     * this row showed before.
     */
    @SuppressLint("CheckResult")
    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        staticPicJob?.cancel()
        val maxWidth =  ScreenUtils.dp2px(140f)
        // Content that fails to parse becomes an empty MediaBean, so the row still binds instead
        // of throwing.
        val picInfo: MediaBean = try {
            GsonUtil.fromJson(data.content, MediaBean::class.java)
        } catch (e: Exception) {
            MediaBean()
        }
        val ivPic = itemView.findViewById<ImageView>(R.id.iv_pic)
        // A zero width or height becomes maxWidth, so a missing size renders as a maxWidth square.
        if (picInfo.getWidth() == 0) {
            picInfo.setWidth(maxWidth)
        }
        if (picInfo.getHeight() == 0) {
            picInfo.setHeight(maxWidth)
        }
        // Scale so that the longer side equals maxWidth, keeping the aspect ratio
        if (picInfo.getWidth() > picInfo.getHeight()) {
            picInfo.setHeight(picInfo.getHeight() * maxWidth / picInfo.getWidth())
            picInfo.setWidth(maxWidth)
        } else {
            picInfo.setWidth(picInfo.getWidth() * maxWidth / picInfo.getHeight())
            picInfo.setHeight(maxWidth)
        }
        val layoutParams = ivPic.layoutParams
        layoutParams.height = picInfo.getHeight()
        layoutParams.width = picInfo.getWidth()
        ivPic.layoutParams = layoutParams
        ivPic.outlineProvider = RoundRectOutlineProvider(8.dp)
        ivPic.clipToOutline = true

        // Loads name when it is non-empty, otherwise url, and an empty string if that is null too.
        // Disk caching is off for this request.
        ivPic.loadImage(ivPic.context, if (!TextUtils.isEmpty(picInfo.getName())) picInfo.getName() ?: "" else picInfo.getUrl() ?: "", {
            it.diskCacheStrategy(DiskCacheStrategy.NONE)
            it.transform(CenterCropRoundCornerTransform(8.dp))
            it.placeholder(R.drawable.bg_avatar_empty_loading)
            it.error(R.drawable.bg_avatar_empty_error)
        }, {
            // The GIF badge shows only when the loaded drawable is a GifDrawable. Every branch
            // below puts an image into ivPic itself.
            itemView.findViewById<View>(R.id.gif_tag).visibility = if (it is GifDrawable) View.VISIBLE else View.GONE
            if (it is GifDrawable) {
                // When Rubbish.isGifAutoOn() is true the animation starts. Otherwise only its
                // first frame is shown as a bitmap.
                if (Rubbish.isGifAutoOn()) {
                    it.start()
                    ivPic.setImageDrawable(it)
                } else {
                    val firstFrame = it.firstFrame
                    if (firstFrame != null) {
                        ivPic.setImageBitmap(firstFrame)
                    } else {
                        // No first frame available yet: fall back to the static thumbnail shortly after
                        staticPicJob = CoroutineScope(Dispatchers.Main + Job()).launch {
                            delay(100)
                            ivPic.loadStaticPic(picInfo)
                        }
                    }
                }
            } else {
                ivPic.setImageDrawable(it)
            }
            true
        })

        ivPic.setOnLongClickListener {
            // Passes the original url and the sender's user ID, not the name used for display.
            RoomMsgOperateDialog(ivPic.context, picInfo.getUrl(), "", data.fromUserID, 3).show()
            true
        }
        ivPic.setOnClickListenerDebounced {
            // Opens the viewer on the single url with the indicator hidden, using ivPic as the
            // source view. Before showing, it loads the same name-or-url source into the viewer's
            // PhotoView.
            Diooto(it.context).indicatorVisibility(View.GONE)
                .urls(picInfo.url)
                .type(DiootoConfig.PHOTO)
                .immersive(true)
                .views(ivPic)
                .loadPhotoBeforeShowBigImage { photoView, position ->
                    photoView.loadImage(
                        if (!TextUtils.isEmpty(picInfo.name)) picInfo.name ?: "" else picInfo.url ?: "", ivPic.context
                    )

                    // Each long-press on the full-size photo asks for storage permission. On
                    // success it downloads url. On refusal it shows a dialog with the
                    // permission_allow message.
                    photoView.longClicks()
                        .subscribe {
                            PermissionUtil.request(ivPic.context, object : PermissionCallback {
                                override fun onSucceed() {
                                    PhotoUtil.downloadImage(picInfo.getUrl())
                                }

                                override fun onFailed() {
                                    AndPermission.defaultSettingDialog(ivPic.context, 300)
                                        .setMessage(R.string.permission_allow)
                                        .show()
                                }
                            }, Permission.STORAGE)
                            // Logged right after the permission request is made, whatever its
                            // outcome.
                            Count.getInstance().onEvent("room_messagepic_down_click")
                        }
                }
                .start()
            // Logged after the viewer is started, on every tap that gets past the debounce.
            Count.getInstance().onEvent("room_messagepic_click")
        }
    }

    /**
     * Loads thumbnailStaticUrl with the same rounded transform and no disk cache, but with its own
     * placeholder and error drawables. It passes no result callback.
     */
    fun ImageView.loadStaticPic(picInfo: MediaBean) {
        loadImage(picInfo.thumbnailStaticUrl, context, {
            this.diskCacheStrategy(DiskCacheStrategy.NONE)
            this.transform(CenterCropRoundCornerTransform(8.dp))
            this.placeholder(R.drawable.ic_tp)
            this.error(R.drawable.ic_tp_error)
        })
    }
}
