/*
 * Shows a bottom dialog with a horizontal pager of store products of a single resource type, where
 * each page previews the product's asset. Below the pager it shows either the price (pageType 0,
 * the buy mode) or a remaining-time countdown (any other pageType, the dress-up mode), plus the
 * action buttons. The pager's currentItem is the shared state: page changes, the arrows, the buy
 * or dress-up button, the send event and the one-second timer all read it to pick the product.
 * init builds the adapter and listeners in one pass. The show listener registers with EventBus,
 * and the dismiss listener unregisters and disposes the countdown timer, so the event subscriber
 * only runs while the dialog is visible.
 */
package `in`.lanrelin.liveher.mall.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.event.StoreSendEvent
import `in`.lanrelin.liveher.expansion.color
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getWarpText
import `in`.lanrelin.liveher.expansion.loadBitmapBingView
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadSVGAEntity
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.mall.R_2
import `in`.lanrelin.liveher.mall.databinding.DialogStoreBuyBinding
import `in`.lanrelin.liveher.mall.databinding.MallBuyDialogViewPagerAdriftBinding
import `in`.lanrelin.liveher.mall.databinding.MallBuyDialogViewPagerChatBubbleBinding
import `in`.lanrelin.liveher.mall.databinding.MallBuyDialogViewPagerEntryEffectBinding
import `in`.lanrelin.liveher.mall.databinding.MallBuyDialogViewPagerMicFrameBinding
import `in`.lanrelin.liveher.mall.databinding.MallBuyDialogViewPagerRideBinding
import `in`.lanrelin.liveher.mall.databinding.MallBuyDialogViewPagerVoiceWaveBinding
import `in`.lanrelin.liveher.mall.ex.ndp
import `in`.lanrelin.liveher.mall.ipc.MallIpcImpl
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.mall.ui.fragms.DialogFragmentMp4Preview
import `in`.lanrelin.liveher.mall.ui.fragms.DialogFragmentSvgaPreview
import `in`.lanrelin.liveher.mall.ui.fragms.EffectPreviewDialogFragment
import `in`.lanrelin.liveher.manager.EntryNoticeResManager
import `in`.lanrelin.liveher.utils.ArLanguageUtil
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * index is the page selected first. mResType picks both the page layout and the preview behaviour.
 * pageType 0 means buying; any other value means dressing up, and then the button dismisses the
 * dialog and calls dressUpCallback with the type, the product and the current page index.
 */
class StoreBuyDialog(
    val mContext: Context, index: Int,
    val dataList: List<ProductItem>,
    val mResType: Int,
    val pageType: Int = 0,
    val dressUpCallback: (resType: Int, item: ProductItem, itemIndex: Int) -> Unit = { _, _, _ ->
    }
) : YSBindingDialog<DialogStoreBuyBinding>(mContext) {
    override fun onCreateViewBinding(): DialogStoreBuyBinding {
        return DialogStoreBuyBinding.inflate(layoutInflater)
    }

    // Opaque dark colour applied to the navigation bar while this dialog is shown.
    override fun getRealNavigationBarColor(): Int = 0xFF120F19.color


    // Kept as a read-only property, assigned in the init block. init uses it to choose the
    // starting page and the arrow state, and the show listener uses it to open the first preview.
    val index: Int
    // Assigned once in init and also set on the pager; textChange reads its count only for
    // logging.
    private var mAdapter: PagerAdapter? = null

    init {

        this.index = index
    }

    override fun DialogStoreBuyBinding.init() {
        binding.apply {
            ivBg.loadImage(R_2.drawable.ic_mall_backpack_bg, context)
            // Builds one page view per product, choosing the binding by mResType, and returns the
            // root view itself as the page key.
            mAdapter = object : PagerAdapter() {
                @SuppressLint("CheckResult")
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    // Position is always below dataList.size because getCount returns that size.
                    val item = dataList[position]
                    // Every branch of the when below assigns this, which the non-null assertion on
                    // the return relies on.
                    var rootView: View? = null

                    when (mResType) {
                        // Chat-bubble type: shows sourceUrl, with a default bubble placeholder
                        // while it loads.
                        6 -> {
                            MallBuyDialogViewPagerChatBubbleBinding.inflate(layoutInflater).run {
                                mImage1.loadImage(item.sourceUrl, mContext) {
                                    placeholder(R_2.drawable.roommsg_default_bg)
                                }
                                rootView = root
                            }
                        }

                        7 -> {
                            // Voice-wave type: the wave image comes from sourceUrl, with the
                            // user's own avatar on top of it.
                            MallBuyDialogViewPagerVoiceWaveBinding.inflate(layoutInflater).apply {
                                mImage1.loadImage(item.sourceUrl, mContext)
                                // Forces the avatar to 100 ndp square before loading; the block is
                                // skipped if the view has no layout params.
                                mImage2.layoutParams?.apply {
                                    height = 100.ndp
                                    width = 100.ndp
                                    mImage2.requestLayout()
                                }
                                mImage2.loadImage(
                                    CommonApplication.getInstance().myHead,
                                    mContext
                                ) {
                                    placeholder(R_2.drawable.avatar_nor)
                                    circleCrop()
                                }
                                // Draws the avatar above the wave image in the parent's child
                                // order.
                                mImage2.bringToFront()
                                rootView = root
                            }
                        }

                        8 -> {
                            // Adrift type: the page shows the small icon (sourceIcon), and tapping
                            // mImage2 opens the full preview through showPreview, which acts on
                            // type 8.
                            MallBuyDialogViewPagerAdriftBinding.inflate(layoutInflater).apply {
                                mImage1.loadImage(item.sourceIcon, mContext) {
                                    placeholder(R_2.drawable.floating_screen_item_loading)
                                }
                                mImage2.setOnClickListenerDebounced {
                                    showPreview(item)
                                }
                                rootView = root
                            }
                        }

                        11 -> {
                            // Entry-effect type: an SVGA animation with the user's avatar and a
                            // "joined" caption drawn into its slots.
                            MallBuyDialogViewPagerEntryEffectBinding.inflate(layoutInflater)
                                .apply {
                                    // The animation's size is read from "width" and "height" query
                                    // parameters of sourceUrl; a missing or non-numeric value
                                    // becomes 0.
                                    val uri = Uri.parse(item.sourceUrl)
                                    val width =
                                        uri.getQueryParameter("width")?.toIntOrNull() ?: 0
                                    val height =
                                        uri.getQueryParameter("height")?.toIntOrNull() ?: 0

                                    // Width is width.dp capped at the screen width, and height is
                                    // height.dp capped at 100.dp, with 0 falling back to the cap.
                                    // For example, width=300 and no height on a 1080 px screen
                                    // give min(300.dp, 1080) and 100.dp.
                                    mImage1.layoutParams?.apply {
                                        this.width =
                                            min(
                                                if (width > 0) width.dp else ScreenUtils.getScreenWidth(),
                                                ScreenUtils.getScreenWidth()
                                            )
                                        this.height =
                                            min(
                                                if (height > 0) height.dp else 100.dp,
                                                100.dp
                                            )
                                        mImage1.requestLayout()
                                    }


                                    // Loads the avatar bitmap first, then loads the SVGA inside
                                    // that callback, so the bitmap is available when the
                                    // animation's dynamic entity is built.
                                    mImage1.loadBitmapBingView(
                                        CommonApplication.getInstance().myHead,
                                        mContext,
                                        { svgaImageView ->
                                            val bitmap = this
                                            svgaImageView?.loadSVGAEntity(
                                                item.sourceUrl,
                                                mContext,
                                                { videoItem, view ->
                                                    EntryNoticeResManager(
                                                        item.sourceUrl,
                                                        mContext
                                                    ).writeFlag(
                                                        item.sourceUrl.hashCode().toString()
                                                    )
                                                    // When the loader hands back no view, nothing is
                                                    // drawn and startAnimation below is a no-op.
                                                    view?.let { imageView ->
                                                        val dynamicEntity =
                                                            SVGADynamicEntity()
                                                        // Replaces the animation's "head" image slot with
                                                        // the avatar bitmap.
                                                        dynamicEntity.setDynamicImage(
                                                            bitmap, "head"
                                                        )
                                                        // The bitmap stored under "name" in the animation's
                                                        // imageMap; its width bounds the caption. If that
                                                        // slot is missing, only the avatar is replaced and
                                                        // no text is set.
                                                        val targetWidth =
                                                            videoItem.imageMap["name"]
                                                        targetWidth?.let {
                                                            val nickName =
                                                                CommonApplication.getInstance()
                                                                    .myName
                                                            val bigString =
                                                                mContext.getString(R_2.string.room_joined)

                                                            val paint =
                                                                TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                                                    color = Color.WHITE
                                                                    textSize =
                                                                        ScreenUtils.sp2pxFloat(
                                                                            10f
                                                                        )
                                                                }
                                                            // Width math: with a 200 px slot and a "joined"
                                                            // string measuring 80 px, the nickname plus a
                                                            // trailing space is passed to getWarpText with 120
                                                            // px.
                                                            val bigTextWidth =
                                                                paint.measureText(bigString)

                                                            val remainingWidth =
                                                                targetWidth.width - bigTextWidth

                                                            val largestTextWithinWidth =
                                                                paint.getWarpText(
                                                                    "$nickName ",
                                                                    remainingWidth.toInt()
                                                                )
                                                            // Nickname part first, then the localized joined
                                                            // text.
                                                            val string =
                                                                largestTextWithinWidth + bigString

                                                            val spanStringBuilder =
                                                                SpannableStringBuilder(string)
                                                            // The string starts with the nickname part, so this
                                                            // normally finds offset 0, and the span covers
                                                            // exactly that prefix.
                                                            val indexOfText =
                                                                spanStringBuilder.indexOf(
                                                                    largestTextWithinWidth
                                                                )
                                                            // Colours only the nickname part, so the joined text
                                                            // keeps the paint's white.
                                                            spanStringBuilder.setSpan(
                                                                ForegroundColorSpan(Color.parseColor("#FFF66A")),
                                                                indexOfText,
                                                                indexOfText + largestTextWithinWidth.length,
                                                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                                            )

                                                            // The laid-out caption, single spacing with no extra
                                                            // padding, is handed to the SVGA "name" text slot.
                                                            val sampleLayout = StaticLayout(
                                                                spanStringBuilder,
                                                                0,
                                                                spanStringBuilder.length,
                                                                paint,
                                                                0,
                                                                Layout.Alignment.ALIGN_NORMAL,
                                                                1F,
                                                                0F,
                                                                false
                                                            )
                                                            dynamicEntity.setDynamicText(
                                                                sampleLayout,
                                                                "name"
                                                            )
                                                        }
                                                        // Combines the loaded animation with the replaced
                                                        // head and name slots, then starts playback.
                                                        imageView.setImageDrawable(
                                                            SVGADrawable(videoItem, dynamicEntity)
                                                        )
                                                    }
                                                    view?.startAnimation()
                                                },
                                                alias = "$position"
                                            )
                                        },
                                        {},
                                        {},
                                        true
                                    )
                                    rootView = root
                                }
                        }

                        3 -> {
                            // Ride type: behaves like the adrift page, with its own loading
                            // placeholder, and the preview for type 3 is an effect preview.
                            MallBuyDialogViewPagerRideBinding.inflate(layoutInflater).apply {

                                mImage1.loadImage(item.sourceIcon, mContext) {
                                    placeholder(R_2.drawable.ride_item_loading)
                                }
                                mImage2.setOnClickListenerDebounced {
                                    showPreview(item)
                                }
                                rootView = root
                            }
                        }

                        else -> {
                            // Every other type is treated as a mic frame: the frame from sourceUrl
                            // with a 100 ndp circular avatar, but without bringToFront.
                            MallBuyDialogViewPagerMicFrameBinding.inflate(layoutInflater).apply {
                                mImage1.loadImage(item.sourceUrl, mContext)

                                mImage2.layoutParams?.apply {
                                    height = 100.ndp
                                    width = 100.ndp
                                    mImage2.requestLayout()
                                }
                                mImage2.loadImage(
                                    CommonApplication.getInstance().myHead,
                                    mContext
                                ) {
                                    placeholder(R_2.drawable.avatar_nor)
                                    circleCrop()
                                }
                                rootView = root
                            }
                        }

                    }
                    // The same view is added to the pager and returned, which is why
                    // isViewFromObject compares by equality and destroyItem casts the key back to
                    // View.
                    container.addView(rootView)
                    return rootView!!
                }

                override fun getCount(): Int {
                    return dataList.size
                }

                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    return view == `object`
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(`object` as View)
                }
            }
            mTopViewPager.adapter = mAdapter
            // Each page change refreshes the arrows, the price or time text and the button state
            // for the new position.
            mTopViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    switchArrowController(binding, position)
                    textChange(position)
                    changeBtnState(binding, position)
                }
            })
            // The explicit arrow, button and text calls below cover the starting page
            // independently of onPageSelected.
            mTopViewPager.setCurrentItem(index)
            // With exactly one product, index 0 is both the first and the last page, so in either
            // layout direction switchArrowController hides both arrows.
            if (SystemUtils.isRTL()) {
                if (index == (dataList.size - 1)) {
                    switchArrowController(binding, index)
                }
            } else if (index == 0) {
                switchArrowController(binding, index)

            }

            // The arrows step one page back or forward; ViewPager clamps the item into its valid
            // range, so pressing at either end does not leave the list.
            mStartScroll.setOnClickListener {
                mTopViewPager.currentItem = mTopViewPager.currentItem - 1
            }

            mEndScroll.setOnClickListener {
                mTopViewPager.currentItem = mTopViewPager.currentItem + 1
            }

            changeBtnState(binding, index)

            // Acts on the page shown when the button is pressed. In buy mode it opens the purchase
            // confirmation; in dress-up mode it closes this dialog before reporting the choice.
            // getOrNull makes an empty list a no-op.
            mBuyBtn.setOnClickListenerDebounced {
                if (pageType == 0) {
                    dataList.getOrNull(mTopViewPager.currentItem)?.let {
                        StoreConfirmBuyDialog(
                            mContext,
                            it,
                            mResType
                        ).show()
                    }
                } else {
                    dismiss()
                    dataList.getOrNull(mTopViewPager.currentItem)?.let {
                        dressUpCallback(mResType, it, mTopViewPager.currentItem)
                    }
                }
            }
            // Dress-up styling: the selector background and text colours react to the isSelected
            // flag that changeBtnState sets from the product's state.
            if (pageType == 1) {
                mBuyBtn.setBackgroundResource(R_2.drawable.dress_up_selector)
                val colorStateList = ContextCompat.getColorStateList(
                    context,
                    R_2.color.mall_dress_up_text_color_selector
                )
                mBuyBtn.setTextColor(colorStateList)
            }
            // Opens the friends activity in single-selection mode; the later StoreSendEvent is
            // handled by showSendDialog.
            mSendBtn.setOnClickListenerDebounced {
                val intent = Intent(mContext, MallIpcImpl.momentsFriendsActivityCls)
                intent.putExtra("singleSelected", true)
                mContext.startActivity(intent)
            }
            // Fills the price or time text for the starting page before the first tick.
            textChange(mTopViewPager.currentItem)
            var disposable: Disposable? = null
            // Registration happens on show and unregistration on dismiss, so showSendDialog only
            // receives events while the dialog is visible. showPreview(index) does nothing unless
            // mResType is 3 or 8.
            setOnShowListener {
                mTopViewPager.adapter?.notifyDataSetChanged()
                showPreview(index)
                EventBus.getDefault().register(this@StoreBuyDialog)
            }
            // Refreshes the remaining-time text once per second
            if (pageType != 0) {
                // Dress-up mode only: ticks 0, 1, 2 and so on each second on the main thread. Each
                // tick recomputes the countdown with onlyChangeTime true, so the clock icon is not
                // reloaded.
                disposable =
                    Observable.interval(1, TimeUnit.SECONDS).observeOn(
                        AndroidSchedulers.mainThread()
                    )
                        .subscribe { it ->
                            textChange(
                                mTopViewPager.currentItem,
                                true
                            )
                            Log.d("StoreBuyDialog", "", "textChange it:$it")
                        }
            }
            // Stops the event subscription and the timer together; disposable stays null in buy
            // mode.
            setOnDismissListener {
                EventBus.getDefault().unregister(this@StoreBuyDialog)
                disposable?.dispose()
            }
        }
    }

    // Buy mode shows both buttons. Dress-up mode hides send, and the buy button reads "dressing
    // up" and is selected when the product's states equals 1, otherwise "dress up".
    private fun changeBtnState(binding: DialogStoreBuyBinding, position: Int) {
        if (pageType == 0) {
            binding.mSendBtn.visibility = View.VISIBLE
            binding.mBuyBtn.visibility = View.VISIBLE
        } else {
            binding.mSendBtn.visibility = View.GONE
            binding.mBuyBtn.visibility = View.VISIBLE
            dataList.getOrNull(position)?.let {
                binding.mBuyBtn.isSelected = it.states == 1
                if (it.states == 1) {
                    binding.mBuyBtn.setText(R_2.string.dressing_up)
                } else {
                    binding.mBuyBtn.setText(R_2.string.dress_up)
                }
            }
        }
    }

    // Only hides the arrows, and only when the list holds a single product and position is 0; it
    // never shows them again.
    private fun switchArrowController(binding: DialogStoreBuyBinding, position: Int) {
        if (position == 0 && (dataList.size - 1) == 0) {
            binding.mStartScroll.visibility = View.GONE
            binding.mEndScroll.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun textChange(position: Int, onlyChangeTime: Boolean = false) {
        if (pageType == 0) {
            // Buy mode: coins icon when buy_type is 1, diamond otherwise, and the price text comes
            // from the product's buildPriceText.
            dataList.getOrNull(position)?.let { productItem ->
                binding.mDayBeans.setTextColor(Color.parseColor("#9A7DD0"))
                if (!onlyChangeTime) {
                    binding.icDiamond.loadImage(
                        if (productItem.buy_type == 1) {
                            R_2.drawable.icon_coins_60
                        } else {
                            R_2.drawable.icon_diamond_60
                        }, mContext
                    )
                }
                binding.mDayBeans.text = productItem.buildPriceText(mContext)
            }
        } else {
            val mAdapterCount = mAdapter?.count
            val dataListCount = dataList.size
            Log.d("", "", "mAdapter count:$mAdapterCount, dataList count:$dataListCount")
            mAdapter?.count
            // Dress-up mode: the clock icon and a light text colour apply only when the position
            // has a product, and the let below runs on that same product.
            dataList.getOrNull(position)?.also {
                if (!onlyChangeTime) {
                    binding.icDiamond.loadImage(R_2.drawable.ic_mall_clock_orange, mContext)
                }
                binding.mDayBeans.setTextColor(Color.parseColor("#FFD9D0"))
            }?.let { productItem ->
                if (0L == productItem.leftTime) {
                    binding.mDayBeans.text = mContext.getString(
                        ArLanguageUtil.placeholderDayTransform(productItem.end_days),
                        productItem.end_days.toString()
                    )
                } else {
                    // When leftTime equals changeTime there is no time left, so the dialog closes
                    // and no text is written.
                    if (productItem.leftTime == productItem.changeTime) {
                        dismiss()
                        return
                    }
                    // The end time is computed once and cached on the product, so later ticks
                    // count down to the same instant. For example, now=1000, leftTime=3600 and
                    // changeTime=600 give 4000; at now=1500 it shows 2500 s as 00:41:40.
                    if (productItem.mEndTimeStamp == 0L) {
                        productItem.mEndTimeStamp =
                            System.currentTimeMillis() / 1000 + productItem.leftTime - productItem.changeTime
                    }
                    val currentSecond = System.currentTimeMillis() / 1000
                    // Clamped so a passed end time shows 00:00:00 instead of a negative value.
                    var endTime = if (productItem.mEndTimeStamp > currentSecond) {
                        productItem.mEndTimeStamp - currentSecond
                    } else {
                        0L
                    }
                    binding.mDayBeans.text =
                        convertSecondsToTimeComponents(endTime)
                }
            }
        }
    }

    // Splits seconds into days, hours, minutes and seconds with a two-digit clock format. For
    // example, 90061 gives 1 day, 3661 remaining, 1 hour, 90061 % 3600 = 61 for 1 minute, and 1
    // second, so "1D 01:01:01".
    fun convertSecondsToTimeComponents(totalSeconds: Long): String {
        // 定义每个时间单位的秒数
        val secondsInDay = 24L * 60 * 60
        val secondsInHour = 60L * 60
        val secondsInMinute = 60L

        // 计算天数
        val days = totalSeconds / secondsInDay
        val remainingSeconds = totalSeconds % secondsInDay

        // 计算小时数
        val hours = remainingSeconds / secondsInHour
        // Taking totalSeconds modulo an hour directly gives the seconds within the current hour,
        // because a day is a whole number of hours.
        val remainingSeconds2 = totalSeconds % secondsInHour

        // 计算分钟数
        val minutes = remainingSeconds2 / secondsInMinute

        // 计算秒数
        val seconds = totalSeconds % secondsInMinute

        // 格式化输出
        val buffer = StringBuffer()
        // The day prefix appears only when at least one full day remains; Locale.US keeps the
        // digits ASCII.
        if (days > 0) {
            buffer.append("$days" + "D ")
        }
        return buffer.append(
            String.format(
                Locale.US,
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        ).toString()
    }

    // getOrNull makes an out-of-range index do nothing.
    private fun showPreview(index: Int) {
        dataList.getOrNull(index)?.let {
            showPreview(it)
        }
    }

    // Only type 3 (an effect preview) and type 8 (an SVGA or MP4 preview) open anything; other
    // types ignore the call.
    private fun showPreview(productItem: ProductItem) {
        if (mResType == 3) {
            // The close icon is hidden, and tapping anywhere on the preview dismisses it; an
            // exception thrown while dismissing is printed and swallowed.
            EffectPreviewDialogFragment(
                mContext,
                productItem.resId,
                productItem.sourceType,
                productItem.sourceUrl, productItem.source_md5, 0,
                { binding, dialog ->
                    binding.ivClose.visibility = View.GONE
                    binding.root.setOnClickListenerDebounced {
                        try {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            ).show()
        } else if (mResType == 8) {
            // Chooses the player by a substring of the URL: ".svga" is checked first, then ".mp4",
            // and any other URL opens nothing.
            if (productItem.sourceUrl.contains(".svga")) {
                DialogFragmentSvgaPreview(mContext, productItem.sourceUrl).show()
            } else if (productItem.sourceUrl.contains(".mp4")) {
                DialogFragmentMp4Preview(mContext, productItem.sourceUrl).show()
            }
        }
    }


    // Places the dialog at the bottom of the screen.
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    // Runs on the main thread while registered, which is between show and dismiss. It opens the
    // confirmation for the product on the current page, passing the event's aid and name, and
    // ignores events that have no host activity.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSendDialog(storeSendEvent: StoreSendEvent) {
        storeSendEvent.hostActivity?.let {
            StoreConfirmBuyDialog(
                it,
                dataList.get(binding.mTopViewPager.currentItem),
                mResType,
                storeSendEvent.aid,
                storeSendEvent.name
            ).show()
        }
    }
}
