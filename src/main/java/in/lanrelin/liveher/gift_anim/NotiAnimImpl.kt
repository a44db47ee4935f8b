/*
 * Shows the room's notification banners: gift notices that slide in, count up the quantity in
 * digit images and slide out, and entry notices that play a downloaded SVGA file. Both kinds are
 * added to one shared LinearLayout found in rootView, and each running Animator is kept in anims
 * so changeRoomStatus and destroy can cancel it. When a banner finishes, onAnimEnd is called so
 * the caller can show the next one. showGiftNoti also starts the fly-to-mic effect through
 * FlyMicAnimImpl and, for lucky gifts sent by the local user, flies diamond particles toward the
 * bottom gift button. showEnterNoti sets isEnterNotiRunning until its entry finishes or fails.
 */
package `in`.lanrelin.liveher.gift_anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ImageUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.getWarpText
import `in`.lanrelin.liveher.expansion.loadBitmap
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.gift_anim.databinding.ViewGiftanimNotiBinding
import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.manager.EntryNoticeResManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.simple.SimpleAnimatorListener
import `in`.lanrelin.liveher.utils.AnimFactroy
import `in`.lanrelin.liveher.utils.MediaPlayerManager
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.VibratorUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotiAnimImpl(
    private val mContext: Context,
    private val rootView: ViewGroup?,
    private  val configAPI: RoomConfigAPI,
    private val sendScene :Int,
    private val onAnimEnd: () -> Unit
) {
    /**
     * Created on first use and bound to the interaction container inside rootView; both
     * changeRoomStatus and destroy forward to it.
     */
    private val mFlyMicAnimImpl by lazy{
        FlyMicAnimImpl(mContext,rootView?.findViewById(R.id.mInteractionAnimContainer),configAPI)
    }
    /**
     * One container holds both gift notice rows and cached entry SVGA views, so isShow has to
     * subtract the cached views to count the gift rows.
     */
    private val mEnterNotiContainer by lazy{
        rootView?.findViewById<LinearLayout>(R.id.mNumberAnimContainer)
    }
    /**
     * Digit drawables indexed by the digit value, so the character '7' maps to index 7 through
     * char - '0'.
     */
    private var nums_v2 = arrayOf(
        R.drawable.giftanim_num_5_gear_0_0,
        R.drawable.giftanim_num_5_gear_0_1,
        R.drawable.giftanim_num_5_gear_0_2,
        R.drawable.giftanim_num_5_gear_0_3,
        R.drawable.giftanim_num_5_gear_0_4,
        R.drawable.giftanim_num_5_gear_0_5,
        R.drawable.giftanim_num_5_gear_0_6,
        R.drawable.giftanim_num_5_gear_0_7,
        R.drawable.giftanim_num_5_gear_0_8,
        R.drawable.giftanim_num_5_gear_0_9
    )
    /**
     * Running animators keyed by their hashCode; an entry is removed when its set ends, and
     * whatever is left is cancelled by changeRoomStatus or destroy.
     */
    private val anims: MutableMap<Int, Animator> = mutableMapOf()
    /**
     * Particle size; it starts at 20dp and is overwritten with the bottom gift button's measured
     * width before particles are made, so later gifts reuse the last measured value.
     */
    private var mDiamondViewSize = 20.dp
    @SuppressLint("CheckResult")
    fun showGiftNoti(bean: AnimBean) {
        // A notice with no sender uid is dropped without adding a view, and onAnimEnd is not
        // called for it.
        if (bean.g_sendInfo.uid.isEmpty()){
            return
        }

        val view = animViewLayoutV2()
        val binding = ViewGiftanimNotiBinding.bind(view)
        // Picks the background tier from the gift count; for example 10 selects level_1 and 1000
        // falls to the else tier, level_5.
        val gradeBg = when (bean.g_gift_info.gift_number) {
            in 1..17 -> 0
            in 18..99 -> 1
            in 78..666 -> 2
            in 667..999 -> 3
            else -> 4
        }
        // Lucky gift views start INVISIBLE so they keep their layout space; the delayed scale
        // animator below makes them VISIBLE when it starts.
        if (bean.luckyGiftTimes > 0) {
            binding.txtTimes1.text = bean.luckyGiftTimes.toString()
            binding.imgDiamond.visibility = View.INVISIBLE
            binding.imgLight.visibility = View.INVISIBLE
            binding.imgTimes.visibility = View.INVISIBLE
            // The multiplier badge is chosen by the lucky multiple: 5 gives not_1, 50 gives not_2
            // and 500 gives not_3.
            binding.imgTimes.setBackgroundResource(
                when (bean.luckyGiftTimes) {
                    in 0..19 -> R.drawable.icon_lucky_gift_not_1
                    in 20..200 -> R.drawable.icon_lucky_gift_not_2
                    else -> R.drawable.icon_lucky_gift_not_3
                }
            )
            binding.imgDiamond.loadImage(R.drawable.icon_lucky_gift_not_anim, mContext)
            binding.imgLight.loadImage(R.drawable.icon_lucky_gift_not_light, mContext)
        } else {
            // GONE removes the lucky views from layout entirely for normal gifts.
            binding.imgDiamond.visibility = View.GONE
            binding.imgLight.visibility = View.GONE
            binding.imgTimes.visibility = View.GONE
        }
        binding.mGiftPanelBg.setBackgroundResource(
            when (gradeBg) {
                0 -> R.drawable.bg_room_gift_shape_level_1
                1 -> R.drawable.bg_room_gift_shape_level_2
                2 -> R.drawable.bg_room_gift_shape_level_3
                3 -> R.drawable.bg_room_gift_shape_level_4
                else -> R.drawable.bg_room_gift_shape_level_5
            }
        )
        binding.mSenderAvatar.loadImage(bean.g_sendInfo.head, mContext) {
            placeholder(R.drawable.avatar_nor)
            circleCrop()
        }
        // send_type 3 is checked before the all-mic flag, and both are checked before the receiver
        // count, so a whole-room send always shows the room icon.
        if (bean.send_type == 3) {
            binding.mReceiveAvatar.setPadding(0, 0, 0, 0)
            binding.mReceiveAvatar.setImageResource(R.drawable.ic_all_room)
        } else if (bean.isAllMic() == 1) {
            binding.mReceiveAvatar.setPadding(0, 0, 0, 0)
            binding.mReceiveAvatar.setImageResource(R.drawable.ic_all_mic)
        } else if (bean.g_recevInfo_list.size > 1) {
            binding.mReceiveAvatar.setPadding(0, 0, 0, 0)
            binding.mReceiveAvatar.setImageResource(R.drawable.ic_more_user)
        } else {
            // A single receiver gets a frame background with 1dp padding so the frame shows around
            // the avatar; an empty list loads an empty URL and the placeholder stays.
            binding.mReceiveAvatar.setBackgroundResource(R.drawable.foreground_room_prototype_avatar_frame)
            binding.mReceiveAvatar.setPadding(1.dp, 1.dp, 1.dp, 1.dp)
            binding.mReceiveAvatar.loadImage(bean.g_recevInfo_list.getOrNull(0)?.head ?: "", mContext) {
                placeholder(R.drawable.avatar_nor)
                circleCrop()
            }
        }
        binding.mSenderName.text = bean.g_sendInfo.name
        if (bean.send_type == 3) {
            binding.mReceiveName.setText(R.string.all_gift)
        } else if (bean.isAllMic() == 1) {
            binding.mReceiveName.setText(R.string.all_gift)
        } else if (bean.g_recevInfo_list.size > 1) {
            binding.mReceiveName.setText(R.string.multiple_persons)
        } else {
            binding.mReceiveName.text = bean.g_recevInfo_list.getOrNull(0)?.name ?: ""
        }
        binding.mGiftImg.loadImage(bean.g_gift_info.gift_icon, mContext) {
            placeholder(R.drawable.ic_gift_default)
            skipMemoryCache(true)
        }
        // The quantity always starts at the digit 1, which matches the newNums starting value in
        // the counting listener.
        binding.mGiftQuantity.removeAllViews()
        ImageView(binding.mGiftQuantity.context).let { view ->
            view.setImageResource(nums_v2.getOrNull(1) ?: R.drawable.giftanim_num_5_gear_1)
            binding.mGiftQuantity.addView(view)
        }

        // The row is added while still GONE (from animViewLayoutV2); it becomes visible only when
        // sendSet starts.
        mEnterNotiContainer?.addView(binding.root)
        val sendSet = android.animation.AnimatorSet()

        // A short fade-in of the quantity digits, restarted by every count step so each new number
        // fades in.
        val alphaSet=ValueAnimator.ofFloat(0f,1f).apply {
            repeatCount=0
            duration=150L
            addUpdateListener {
                binding.mGiftQuantity.alpha=it.animatedValue as Float
            }
        }

        // The counting animation runs repeatCount + 1 cycles; special counts use fixed steps (77
        // gives 8 cycles), and any other count runs one cycle per unit, so gift_number 1 gives
        // repeatCount 0 and a single cycle with no repeats.
        var repeatCount:Int = when (bean.g_gift_info.gift_number) {
            77 -> 8
            666 -> 10
            99 -> 10
            999 -> 14
            9999 -> 20
            else -> bean.g_gift_info.gift_number
        }-1

        // Each 500ms cycle scales the digits from 6x down to 1x and then to 1.4x, giving a stamp
        // effect per step.
        val countSet = ValueAnimator.ofFloat(6.0f,1.0f,1.4f).apply {
            this.repeatCount = repeatCount
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The pivot is reset every frame because the row's width changes as digits are
                // added.
                binding.mGiftQuantity.pivotX = binding.mGiftQuantity.measuredWidth / 2f
                binding.mGiftQuantity.pivotY = binding.mGiftQuantity.measuredHeight / 2f
                binding.mGiftQuantity.scaleX = it.animatedValue as Float
                binding.mGiftQuantity.scaleY = it.animatedValue as Float
            }
            addListener(object : SimpleAnimatorListener() {
                // newNums is the displayed number and count the number of repeats seen so far;
                // both live in this listener, so each notice counts on its own.
                var newNums = 1
                var count = 1

                override fun onAnimationRepeat(animation: Animator) {
                    // Stops updating once the hosting Activity is finishing or destroyed; when the
                    // context is not an Activity the cast gives null and the update goes ahead.
                    val activity = binding.root.context as? Activity
                    if (activity?.isDestroyed == true || activity?.isFinishing == true) {
                        return
                    }
                    // Each step adds gift_number / repeatCount, which is never a division by zero
                    // because with repeatCount 0 no repeat fires. For 99: repeatCount is 9 and the
                    // step is 11, giving 12, 23, and so on, and on the ninth repeat count equals 9
                    // so the exact 99 is shown.
                    newNums = newNums + (bean.g_gift_info.gift_number / repeatCount)
                    if (count == repeatCount) {
                        newNums = bean.g_gift_info.gift_number
                    }
                    // The number is rebuilt from scratch as one ImageView per digit; a character
                    // outside 0..9 falls back to the gear_1 drawable.
                    binding.mGiftQuantity.removeAllViews()
                    newNums.toString().forEach { char ->
                        val view = ImageView(binding.mGiftQuantity.context)
                        view.setBackgroundResource(
                            nums_v2.getOrNull(char - '0') ?: R.drawable.giftanim_num_5_gear_1
                        )
                        binding.mGiftQuantity.addView(view)
                    }
                    count++
                    alphaSet.start()
                }
                override fun onAnimationEnd(animation: Animator) {
                    // After the last cycle (which ends at 1.4x) the digits are eased back to
                    // normal size.
                    binding.mGiftQuantity.animate().scaleX(1f).scaleY(1f).setDuration(250L).start()
                }
            })
        }
        // countSet starts only after the slide-in from off screen finishes, and the exit
        // animations listed in before() start only after counting ends; in RTL every horizontal
        // offset is mirrored.
        sendSet.play(countSet)
            .after(
                AnimFactroy.createTranslationXAnim(
                    view,
                    1000,
                    if (!SystemUtils.isRTL()) ScreenUtils.getScreenWidth()
                        .toFloat() else -ScreenUtils.getScreenWidth().toFloat(),
                    0f
                )
            )
            .before(
                AnimFactroy.createTranslationXAnim(
                    view, 300, 1200,
                    *floatArrayOf(
                        0f, if (!SystemUtils.isRTL()) (-ScreenUtils.getScreenWidth()
                            .toFloat()) else ScreenUtils.getScreenWidth().toFloat()
                    )
                )
            )
            .before(AnimFactroy.createAlphaAnim(view, 300, 1200, floatArrayOf(1.0f, 0f)))
            .before(
                AnimFactroy.createTranslationXAnim(
                    view,
                    200,
                    1000,
                    *floatArrayOf(0f, if (!SystemUtils.isRTL()) 20.dp.toFloat() else (-20).dp.toFloat())
                )
            )
        // Lucky extras are added to sendSet with playTogether and have no dependency, so they are
        // timed from the start of the whole set by their own start delays rather than from the
        // counting.
        if (bean.luckyGiftTimes > 0) {
            val rotationAnim = AnimFactroy.createRotationAnim(binding.imgLight, 3000, 1, 0f, 360f)
            rotationAnim.interpolator = AccelerateDecelerateInterpolator()
            rotationAnim.startDelay = 1500
            // When the light starts rotating, the multiplier text gets a 200ms pulse (1.0, 1.2,
            // 0.8, 1.0).
            rotationAnim.addListener(object :SimpleAnimatorListener(){
                override fun onAnimationStart(animation: Animator) {
                    ValueAnimator.ofFloat(1.0f, 1.2f, 0.8f, 1.0f).apply {
                        duration=200L
                        interpolator=AccelerateDecelerateInterpolator()
                        addUpdateListener {
                            binding.txtTimes1.scaleX=it.animatedValue as Float
                            binding.txtTimes1.scaleY=it.animatedValue as Float
                        }
                    }.also {
                        it.start()
                        anims[it.hashCode()]=it
                    }
                }
            })
            sendSet.playTogether(
                rotationAnim
            )
            // The badge zooms from 3x to 1x starting 1000ms after the set starts, and its start
            // reveals all three lucky views together.
            val animator = ValueAnimator.ofFloat(3.0f, 1.0f).apply {
                duration=300L
                startDelay=1000L
                interpolator=AccelerateDecelerateInterpolator()
                addUpdateListener {
                    binding.imgTimes.pivotX = binding.imgTimes.measuredWidth / 2f
                    binding.imgTimes.pivotY = binding.imgTimes.measuredHeight / 2f
                    binding.imgTimes.scaleX = it.animatedValue as Float
                    binding.imgTimes.scaleY = it.animatedValue as Float
                }
                addListener(object :SimpleAnimatorListener(){
                    override fun onAnimationStart(animation: Animator) {
                        binding.imgTimes.visibility = View.VISIBLE
                        binding.imgLight.visibility = View.VISIBLE
                        binding.imgDiamond.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.imgDiamond.loadImage(R.drawable.icon_lucky_gift_not_anim, mContext)

                        // Particles and sound play only on the sender's own device, and only when
                        // the bottom gift button exists in rootView.
                        if (bean.g_sendInfo.uid == CommonApplication.getInstance().myUid) {
                            rootView?.findViewById<ImageView>(R.id.viewRoomBottomGift)?.let {
                                mDiamondViewSize = it.measuredWidth
                                // This work runs in the context's lifecycle scope when one is
                                // available, so the delays between vibrations and particles do not
                                // block the main thread.
                                mContext.toLifecycleScope()?.launch {
                                    checkMediaPlayer().playAudio(mContext,R.raw.get_coin)
                                    VibratorUtil.Vibrate(200L)
                                    delay(200L)
                                    VibratorUtil.Vibrate(200L)
                                    // Particle count grows with the gift count; for example 10
                                    // gives 8 particles and 200 gives 17.
                                    val animCount= when(bean.g_gift_info.gift_number){
                                        in 0..17->8
                                        in 17..98->9
                                        in 99..555->17
                                        else->21
                                    }
                                    repeat(animCount){ _ ->
                                        val diamondImg = ImageView(it.context)
                                        diamondImg.setImageResource(R.drawable.icon_diamond_60)
                                        // Each particle is constrained on all four sides to
                                        // mGiftImg so it starts centered on the gift icon before
                                        // animateViewTo moves it.
                                        val layoutParams=ConstraintLayout.LayoutParams(mDiamondViewSize,mDiamondViewSize)
                                        layoutParams.startToStart=R.id.mGiftImg
                                        layoutParams.endToEnd=R.id.mGiftImg
                                        layoutParams.topToTop=R.id.mGiftImg
                                        layoutParams.bottomToBottom=R.id.mGiftImg
                                        diamondImg.setPadding(8.dp, 8.dp, 8.dp, 8.dp)
                                        binding.root.addView(
                                            diamondImg,layoutParams
                                        )
                                        //粒子从礼物图标处产生，飞向底部礼物按钮
                                        animateViewTo(diamondImg,it,binding.mGiftImg)
                                        // Spacing the particles 100ms apart makes them fly as a
                                        // stream instead of a single clump.
                                        delay(100L)
                                    }
                                }
                            }
                        }
                    }
                })
            }
            sendSet.playTogether(animator)
        }
        // Banner lifecycle: start shows the row, registers sendSet and fires the side effects; end
        // unregisters it, removes the row and reports completion.
        sendSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
                anims[sendSet.hashCode()] = sendSet
                // The gift sound plays only for gift_type 1, only when the stored mic switch is
                // not set, and only when isGreenChannel accepts the effects setting and sendScene.
                if (bean.g_gift_info.gift_type==1){
                    val micVoiceOff = YSPreferencesManager.getMMMKV()
                        ?.getBoolean(getKey(YSPreferencesManager.prefix, "mic"), false) ?: false
                    if (!micVoiceOff && isGreenChannel(Rubbish.isGiftEffectsOn(), sendScene)) {
                        LivePresenter.instance.getAudioEffectPlayer().start(bean.g_gift_info.gift_id,GiftFilePath.getVoiceFilePath(bean.g_gift_info.gift_id),true)
                    }
                }

                if (isGreenChannel(Rubbish.isGiftEffectsOn(), sendScene)) {
                    mFlyMicAnimImpl.showFlyMicAnim(bean)
                }

            }

            // This is the only place a gift notice calls onAnimEnd; it does not run when
            // changeRoomStatus or destroy strip listeners before cancelling.
            override fun onAnimationEnd(animation: Animator) {
                anims.remove(sendSet.hashCode())
                view.visibility = View.GONE
                mEnterNotiContainer?.removeView(view)
                onAnimEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}
        })
        sendSet.start()
    }


    /**
     * Each notice gets a freshly inflated row: full width, 68dp high, with a 16dp start margin,
     * hidden until its animation starts.
     */
    private fun animViewLayoutV2(): ConstraintLayout {
        val view = ViewGiftanimNotiBinding.inflate(LayoutInflater.from(mContext)).root
        view.visibility = View.GONE
        val layoutParams = LinearLayout.LayoutParams(-1, 68.dp)
        layoutParams.marginStart = 16.dp
        view.layoutParams = layoutParams
        return view
    }

    private var mediaPlayerManager:MediaPlayerManager?=null
    /**
     * Creates one MediaPlayerManager lazily and reuses it, with a double check under a lock so
     * only one instance is made.
     */
    private fun checkMediaPlayer():MediaPlayerManager{
        if (mediaPlayerManager==null){
            synchronized(this){
                if (mediaPlayerManager==null){
                    mediaPlayerManager= MediaPlayerManager()
                }
            }
        }
        return mediaPlayerManager!!
    }

    /**
     * fromView starts centered on referenceView, so moving it by the window-coordinate difference
     * between toView and referenceView (less 5dp) brings it over toView.
     */
    private fun animateViewTo(fromView: View, toView: View,referenceView:View) {
        // 获取礼物View在窗口中的位置
        val referenceLocation = IntArray(2)
        // 获取目标View在窗口中的位置
        val toLocation = IntArray(2)
        referenceView.getLocationInWindow(referenceLocation)
        toView.getLocationInWindow(toLocation)
        // 创建目标View移动动画
        val set = AnimatorSet()

        // The moves take 700ms, while the fade from 1 to 0.2 starts at 500ms and lasts 500ms, so
        // the set ends at about 1000ms, and only then is the particle detached from its parent.
        val builder = set.play(AnimFactroy.createAnim(fromView, "translationY", 700L, 0L, 0, floatArrayOf(toLocation[1] - referenceLocation[1] - 5.dp.toFloat())))
            .with(AnimFactroy.createAnim(fromView, "translationX", 700L, 0L, 0, floatArrayOf(toLocation[0] - referenceLocation[0]  -5.dp.toFloat())))
        val animator = ObjectAnimator.ofFloat(fromView, "alpha", 1f, 0.2f)
        animator.duration = 500
        animator.startDelay = 500
        builder.with(animator)
        set.addListener(object :SimpleAnimatorListener(){
            override fun onAnimationEnd(animation: Animator) {
                (fromView.parent as? ViewGroup)?.removeView(fromView)
                anims.remove(set.hashCode())

            }
        })
        anims[set.hashCode()]=set
        set.start()
    }

    /**
     * Resets on a room change: it drops the entry-view cache, cancels all animators and clears the
     * container. Listeners are removed before cancel so cancellation cannot trigger the end
     * callbacks and onAnimEnd.
     */
    fun changeRoomStatus() {
        mEnterNotiViews.clear()
        anims.forEach { (_, animator) ->
            animator.removeAllListeners()
            animator.cancel()
        }
        mEnterNotiContainer?.removeAllViews()
        mFlyMicAnimImpl.changeRoomStatus()
    }

    /**
     * Final teardown: it cancels the same way as changeRoomStatus, also empties anims and resets
     * the running flag, but leaves the container's views in place.
     */
    fun destroy() {
        mFlyMicAnimImpl.destroy()
        anims.forEach { (_, animator) ->
            animator.removeAllListeners()
            animator.cancel()
        }
        anims.clear()
        isEnterNotiRunning = false
    }

    /**
     * True from the start of showEnterNoti until its entry finishes, fails or destroy runs; only
     * this class can change it.
     */
    var isEnterNotiRunning = false
        private set

    /**
     * Entry SVGA views cached by the "w+h" key, so entries of the same size reuse one view that
     * stays in the container.
     */
    private val mEnterNotiViews: MutableMap<String, SVGAImageView> = mutableMapOf()

    @SuppressLint("CheckResult")
    private fun enterRoomLayout(w: Int, h: Int) = SVGAImageView(mContext).apply {
        visibility = View.GONE
        loops = 1
        clearsAfterDetached = true
        fillMode = SVGAImageView.FillMode.Clear
        mEnterNotiContainer?.addView(
            this,
            0,
            LinearLayout.LayoutParams(
                if (w > 0) w.dp else -1,
                if (h > 0) (h + 12).dp else (100).dp
            )
        )
    }

    /**
     * Shared finish path for entries: it clears the running flag, hides the view (none on failure)
     * and reports completion.
     */
    private fun onNotiAnimEnd(mEnterRoomView: View?) {
        isEnterNotiRunning = false
        mEnterRoomView?.visibility = View.GONE
        onAnimEnd()
    }

    /**
     * Skips entries with no effect URL or with ride effects turned off; in those cases
     * isEnterNotiRunning stays unchanged and onAnimEnd is not called.
     */
    fun showEnterNoti(bean: AnimBean) {
        if (bean.entryEffectUrl.isEmpty()){
            return
        }
        if (!Rubbish.isRideEffectsOn()){
            return
        }
        isEnterNotiRunning = true

        // The resource manager hands back the parsed entity with its width and height; a size of
        // 300 by 60 gives the key "300+60". The second lambda handles failure by finishing with no
        // view.
        EntryNoticeResManager(bean.entryEffectUrl, mContext, { entity, w, h ->
            val key = "$w+$h"
            val mEnterRoomView = mEnterNotiViews[key] ?: enterRoomLayout(w, h).apply {
                mEnterNotiViews[key] = this
            }
            Log.d(
                "NotiAnimImpl",
                "callback",
                "w:${w}, h:${h}, size:${mEnterNotiViews.size}"
            )
            replaceThePlaceholder(mEnterRoomView, entity, bean)
            // When the size is known, the entry slides in to 16dp from the edge and out again, and
            // the slide set decides when it ends, so the SVGA may loop up to 10 times and its own
            // callback is cleared.
            if (w > 0 && h > 0) {
                mEnterRoomView.callback = null
                mEnterRoomView.loops = 10

                val set = AnimatorSet()
                set.playTogether(
                    AnimFactroy.createTranslationXAnim(
                        mEnterRoomView,
                        500L,
                        if (SystemUtils.isRTL()) -mEnterRoomView.layoutParams.width.toFloat() else ScreenUtils.getScreenWidth()
                            .toFloat(),
                        if (SystemUtils.isRTL()) -16.dp.toFloat() else 16.dp.toFloat()
                    ),
                    AnimFactroy.createTranslationXAnim(
                        mEnterRoomView,
                        200L,
                        2000L,
                        *floatArrayOf(
                            if (SystemUtils.isRTL()) -16.dp.toFloat() else 16.dp.toFloat(),
                            if (SystemUtils.isRTL()) ScreenUtils.getScreenWidth()
                                .toFloat() else -mEnterRoomView.layoutParams.width.toFloat()
                        )
                    )
                ).also {
                    set.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            mEnterRoomView.visibility = View.VISIBLE
                            mEnterRoomView.startAnimation()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            onNotiAnimEnd(mEnterRoomView)
                            anims.remove(set.hashCode())
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}

                    })
                    anims[set.hashCode()] = set
                    set.start()
                }
            } else {
                mEnterRoomView.loops = 1
                mEnterRoomView.callback = object : SVGACallback {
                    override fun onPause() {}

                    override fun onFinished() {
                        onNotiAnimEnd(mEnterRoomView)
                    }

                    override fun onRepeat() {}

                    override fun onStep(frame: Int, percentage: Double) {}
                }
                mEnterRoomView.visibility = View.VISIBLE
                mEnterRoomView.startAnimation()
            }
        }, { onNotiAnimEnd(null) }).getSVGAVideoEntity()
    }

    /**
     * Fills the SVGA placeholders: the sender avatar under both "head" and "img_head", a fixed
     * queen icon under "img_981", and text under "name", "text_name" and "text_content".
     */
    private fun replaceThePlaceholder(
        svgaImageView: SVGAImageView,
        videoEntity: SVGAVideoEntity,
        info: AnimBean
    ) {
        val dynamicEntity = SVGADynamicEntity()
        dynamicEntity.setDynamicImage(info.g_sendInfo.head, svgaImageView.context, "head") { url, context, forKey ->
            loadHeadImage(dynamicEntity, forKey, url, context)
        }
        dynamicEntity.setDynamicImage(info.g_sendInfo.head, svgaImageView.context, "img_head") { url, context, forKey ->
            loadHeadImage(dynamicEntity, forKey, url, context)
        }
        dynamicEntity.setDynamicImage(ImageUtils.getBitmap(R.drawable.icon_queen), "img_981")
        (videoEntity.imageMap["name"])?.let {
            val theJoinRoom = mContext.resources.getString(R.string.room_joined)
            val txtPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
            txtPaint.textSize = ScreenUtils.sp2pxFloat(10f)
            val textTheJoinRoomWidth = txtPaint.measureText(theJoinRoom)
            val maxTextWidth = it.width - textTheJoinRoomWidth
            val text = getWarpText(txtPaint, "${info.g_sendInfo.name} ", maxTextWidth.toInt())
            val fullText = text + theJoinRoom

            val strSpan = SpannableStringBuilder(fullText)
            // The name span comes first in fullText, so indexOf finds it at the start, and it is
            // tinted yellow while the joined suffix stays white.
            val startIndex = strSpan.indexOf(text)
            val endIndex = startIndex + text.length
            val color = Color.parseColor("#FFF66A")
            strSpan.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            replaceContentText(dynamicEntity, strSpan, "name")
        }

        // Names longer than 8 characters keep 7 and get an ellipsis, so "Alexandria" becomes
        // "Alexand…"; a name of exactly 8 stays whole.
        val nameContent = if (info.g_sendInfo.name.length > 8) {
            info.g_sendInfo.name.substring(0, 7) + "…"
        } else {
            info.g_sendInfo.name
        }
        // 22f is used directly as the paint's pixel size, while the default in replaceContentText
        // converts 10sp to pixels.
        replaceContentText(dynamicEntity, SpannableStringBuilder(nameContent), "text_name", 22f)

        val enteredRoom = mContext.getString(R.string.entered_the_room)
        replaceContentText(dynamicEntity, SpannableStringBuilder(enteredRoom), "text_content", 22f)

        svgaImageView.setImageDrawable(SVGADrawable(videoEntity, dynamicEntity))
    }

    /**
     * The default avatar is set at once so the placeholder is never empty; the loaded bitmap
     * replaces it on success, and the default is set again on failure.
     */
    private fun loadHeadImage(
        dynamicEntity: SVGADynamicEntity,
        forKey: String?,
        url: String,
        context: Context
    ) {
        val bitmap =
            ImageUtils.getBitmap(R.drawable.avatar_nor)
        dynamicEntity.setDynamicImage(bitmap, forKey)
        loadBitmap(url, context, {
            dynamicEntity.setDynamicImage(
                this,
                forKey
            )
        }, onLoadFailed = {
            val defaultBitmap =
                ImageUtils.getBitmap(R.drawable.avatar_nor)
            dynamicEntity.setDynamicImage(defaultBitmap, forKey)
        })
    }

    /**
     * Renders the span with white anti-aliased paint into a StaticLayout, which the SVGA player
     * draws in the slot named by key.
     */
    private fun replaceContentText(
        dynamicEntity: SVGADynamicEntity,
        strSpan: SpannableStringBuilder,
        key: String,
        textSize:Float?=null
    ) {
        val txtPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        txtPaint.color = Color.WHITE
        txtPaint.textSize = textSize?:ScreenUtils.sp2pxFloat(10f)
        val staticLayout = StaticLayout(
            strSpan, 0, strSpan.length, txtPaint, 0,
            Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
        )
        dynamicEntity.setDynamicText(staticLayout, key)
    }

    /**
     * Counts only gift rows by subtracting the cached entry views from the container's children,
     * and returns true while at most one remains; for example, 2 cached entries and 1 row give 1,
     * so true. It returns false when the container is missing.
     */
    fun isShow(): Boolean {
        mEnterNotiContainer?.let {
            if (it.childCount - mEnterNotiViews.size <= 1) {
                return true
            }
        }
        return false
    }

}
