/*
 * Shows the seats of a live room as one of several theme layouts, and fills each seat view from
 * server seat data. change() inflates the layout for a theme number, then collects the seat views
 * named in liveIds into mMicList and the name labels from micNameIds into mNameList. updateMic()
 * matches each RoomMicInfoBean to the seat view with the same index and marks it occupied, locked
 * or empty. The many lookup helpers then search mMicList by aid, stream ID or index. Seat views
 * exist only after change() has run, and the last beans and owner aid are cached so updateMic()
 * with no arguments can apply them again.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.view.BaseLiveView
import `in`.lanrelin.liveher.live.newroom.view.ThemeBigLiveView
import `in`.lanrelin.liveher.listeners.SimpleClickListener
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.TruthGameInfo
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean

class RoomMicLayout : ConstraintLayout {

    /**
     * Only the XML-style constructors exist, so a context alone is not enough to build this view.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Holds the seat views of the current layout in liveIds order, skipping ids the layout lacks.
     * A position in this list can therefore differ from the view's own index when an earlier id is
     * absent.
     */
    val mMicList = mutableListOf<BaseLiveView>()

    /**
     * Holds the name labels found in the current layout, in micNameIds order.
     * getViewLiveByAidSupportEmpty pairs them with mMicList by position.
     */
    val mNameList = mutableListOf<TextView>()

    /**
     * Is saved by updateMic so that the no-argument updateMic() can apply the same seat data
     * again.
     */
    private var mOwnerAid: String? = null

    private var mMicBeanList: List<RoomMicInfoBean>? = null


    /**
     * Each bean goes to the seat view whose index matches its index. Beans with no such view are
     * ignored, and seats with no bean keep whatever they showed before. Status 1 means occupied;
     * every other status shows an empty seat, and status 2 also shows it locked.
     */
    fun updateMic(beans: List<RoomMicInfoBean>, ownerAid: String) {
        mMicBeanList = beans
        mOwnerAid = ownerAid
        for (item in beans) {
            val micView = mMicList.firstOrNull { it.index == item.index }
            micView?.let { liveView ->
                liveView.setMuteMicNew(item.mute == 1)
                when (item.status) {
                    1 -> {
                        liveView.setLocked(false)
                        liveView.setMicFrame(item.user.mic_frame)
                        //变声合成出来的声音
                        liveView.setVoiceChanger(item.user.voice_type > 0)

                        liveView.setRippleUrl(item.user.ripple_url)
                        liveView.setheader(item.user.head)
                        liveView.setVip(item.user.vip_level,item.user.vipMedal)
                        // A seat is the user's own when its aid equals the uid stored in MMKV
                        // under the prefixed "uid" key.
                        val key = YSPreferencesManager.prefix.getKey("uid")
                        val isSelf = item.user.aid == (YSPreferencesManager.mMMKV?.getString(key, "") ?: "")
                        liveView.setYourself(isSelf)
                        liveView.setStreamID(item.user.streamId)
                        liveView.setAid(item.user.aid)
                        liveView.setName(item.user.name)
                        // Role 0 is shown as 2 when the user is the room owner passed in, and as 0
                        // otherwise. Role 1 stays 1, and roles 2 and 3 are shown as 0. Any other
                        // role leaves the seat's role as it was. viceHost == 1 is passed along in
                        // every case.
                        when (item.user.role) {
                            0 -> liveView.setRole(if (ownerAid == item.user.aid) 2 else 0,item.user.viceHost == 1)
                            1 -> liveView.setRole(1,item.user.viceHost == 1)
                            2, 3 -> liveView.setRole(0,item.user.viceHost == 1)
                        }
                        // Only the user's own seat can show muted here, and it does so when
                        // RoomBizV2 has the local mic turned off.
                        liveView.setMuteMic(liveView.isYourself && !RoomBizV2.instance.mEnableMic)
                    }
                    else -> {    //其他状态都显示成空位
                        // The loading indicators are cleared before setFree, so a seat left in the
                        // middle of joining does not keep showing progress.
                        liveView.setLocked(item.status == 2)
                        liveView.setYourself(false)
                        liveView.setRtcLoading(false)
                        liveView.setUpMicLoading(false)
                        liveView.setFree()
                    }
                }
            }
        }
        // On theme 19 the hearts depend on which seats are occupied, so they are redrawn after
        // every update.
        if (currentTheme == 19) {
            changeHeart()
        }
    }

    /**
     * -1 matches no theme, so the first call to change() always inflates a layout.
     */
    var currentTheme = -1

    /**
     * 更换直播间主题
     * @param type Int
     */
    fun change(type: Int, onMicClick: (view: BaseLiveView, isOn: Boolean) -> Unit) {
        Log.d("RoomMicLayout", "change", "type:${type}")
        // Calling this again with the same type keeps the current views and their click handlers,
        // so a new onMicClick is ignored.
        if (type == currentTheme) return
        currentTheme = type
        // The old seats are reset to empty before the views are dropped, and both lists are
        // emptied so no stale views stay in them.
        mMicList.forEach {
            it.setFree()
        }
        mMicList.clear()
        mNameList.clear()
        removeAllViews()
        // Because this layout is passed as root, the layout is attached here and the returned view
        // is this layout itself.
        val view = inflate(context, getThemeView(type), this)
        // Theme 19 starts with a fixed set of heart images; changeHeart later replaces half2 to
        // half6 according to which seats are occupied.
        if (type == 19) {
            view.findViewById<ImageView>(R.id.heart1)?.apply {
                loadImage(R.drawable.heart_empty, this.context)
            }
            view.findViewById<ImageView>(R.id.heart2)?.apply {
                loadImage(R.drawable.heart_half, this.context)
            }
            view.findViewById<ImageView>(R.id.heart3)?.apply {
                loadImage(R.drawable.heart_half, this.context)
            }
            view.findViewById<ImageView>(R.id.heart4)?.apply {
                loadImage(R.drawable.heart_half, this.context)
            }
            view.findViewById<ImageView>(R.id.heart5)?.apply {
                loadImage(R.drawable.heart_half, this.context)
            }
            view.findViewById<ImageView>(R.id.half1)?.apply {
                loadImage(R.drawable.heart_full, this.context)
            }
            view.findViewById<ImageView>(R.id.half2)?.apply {
                loadImage(R.drawable.heart_half_full, this.context)
            }
            view.findViewById<ImageView>(R.id.half3)?.apply {
                loadImage(R.drawable.heart_half_full, this.context)
            }
            view.findViewById<ImageView>(R.id.half4)?.apply {
                loadImage(R.drawable.heart_half_full, this.context)
            }
            view.findViewById<ImageView>(R.id.half5)?.apply {
                loadImage(R.drawable.heart_half_full, this.context)
            }
            view.findViewById<ImageView>(R.id.half6)?.apply {
                loadImage(R.drawable.heart_half_full, this.context)
            }
        }
        // The listener runs after inflation but before the seats are collected below, so mMicList
        // is still empty while inflateFinish runs.
        mViewInflateFinishListener?.inflateFinish(view, type)
        // The turntable gets the same listener, but only if the new layout contains one.
        getCurrentTurntableView()?.setInflateFinishListener(mViewInflateFinishListener)

        // The position in liveIds becomes the seat index, and the mark is that index plus one. For
        // example, the view with id one_mic gets index 0 and mark "1".
        liveIds.forEachIndexed { index, id ->
            val mic = findViewById<BaseLiveView>(id)
            mic?.let {
                mMicList.add(it)
                when(mic) {
                    is ThemeBigLiveView -> {
                        // Big theme seats report clicks through their head listener with isOn
                        // false. They are not given a name label.
                        mic.setHeadListenerV2(object: SimpleClickListener<RoomUserBean>(){
                            override fun onClick(view: View, data: RoomUserBean) {
                                onMicClick.invoke(mic, false)
                            }
                        })
                    }
                    else -> {
                        // Other seats report clicks with isOn true, debounced globally at 500 ms.
                        // Each gets the label from micNameIds at the same position, which is null
                        // if the layout lacks it.
                        ClickUtils.applyGlobalDebouncing(mic, 500L) {
                            onMicClick.invoke(mic, true)
                        }
                        mic.setNameView(findViewById(micNameIds[index]))
                    }
                }
                mic.setIndex(index)
                mic.setMark((index + 1).toString())
                mic.setFree()
            }
        }

        // Labels are collected on their own, so mNameList can hold labels for seats that are
        // absent, and the reverse.
        micNameIds.forEach {
            val nameView: TextView? = findViewById(it)
            nameView?.let { view ->
                mNameList.add(view)
            }
        }

    }

    // 每两个相邻麦位对应一颗心：都有人、都空、只有一个有人
    fun changeHeart() {
        // Seats 0 and 1 drive half2 and mic1, seats 2 and 3 drive half3 and mic2, and so on up to
        // seats 8 and 9 with half6 and mic5. A seat missing from mMicList gives null, which is not
        // equal to "", so it counts as occupied. The mic icon is hidden only when both seats of a
        // pair count as occupied.
        this.findViewById<ImageView>(R.id.half2)?.let {
            val view = it
            when (true) {
                (mMicList.getOrNull(0)?.aid != "" && mMicList.getOrNull(1)?.aid != "") -> { view.loadImage(2131235170, view.context); this.findViewById<ImageView>(R.id.mic1)?.visibility = View.GONE }
                (mMicList.getOrNull(0)?.aid == "" && mMicList.getOrNull(1)?.aid == "") -> { view.loadImage(2131235173, view.context); this.findViewById<ImageView>(R.id.mic1)?.visibility = View.VISIBLE }
                else -> { view.loadImage(R.drawable.heart_half_full, view.context); this.findViewById<ImageView>(R.id.mic1)?.visibility = View.VISIBLE }
            }
        }
        this.findViewById<ImageView>(R.id.half3)?.let {
            val view = it
            when (true) {
                (mMicList.getOrNull(2)?.aid != "" && mMicList.getOrNull(3)?.aid != "") -> { view.loadImage(2131235170, view.context); this.findViewById<ImageView>(R.id.mic2)?.visibility = View.GONE }
                (mMicList.getOrNull(2)?.aid == "" && mMicList.getOrNull(3)?.aid == "") -> { view.loadImage(2131235173, view.context); this.findViewById<ImageView>(R.id.mic2)?.visibility = View.VISIBLE }
                else -> { view.loadImage(R.drawable.heart_half_full, view.context); this.findViewById<ImageView>(R.id.mic2)?.visibility = View.VISIBLE }
            }
        }
        this.findViewById<ImageView>(R.id.half4)?.let {
            val view = it
            when (true) {
                (mMicList.getOrNull(4)?.aid != "" && mMicList.getOrNull(5)?.aid != "") -> { view.loadImage(2131235170, view.context); this.findViewById<ImageView>(R.id.mic3)?.visibility = View.GONE }
                (mMicList.getOrNull(4)?.aid == "" && mMicList.getOrNull(5)?.aid == "") -> { view.loadImage(2131235173, view.context); this.findViewById<ImageView>(R.id.mic3)?.visibility = View.VISIBLE }
                else -> { view.loadImage(R.drawable.heart_half_full, view.context); this.findViewById<ImageView>(R.id.mic3)?.visibility = View.VISIBLE }
            }
        }
        this.findViewById<ImageView>(R.id.half5)?.let {
            val view = it
            when (true) {
                (mMicList.getOrNull(6)?.aid != "" && mMicList.getOrNull(7)?.aid != "") -> { view.loadImage(2131235170, view.context); this.findViewById<ImageView>(R.id.mic4)?.visibility = View.GONE }
                (mMicList.getOrNull(6)?.aid == "" && mMicList.getOrNull(7)?.aid == "") -> { view.loadImage(2131235173, view.context); this.findViewById<ImageView>(R.id.mic4)?.visibility = View.VISIBLE }
                else -> { view.loadImage(R.drawable.heart_half_full, view.context); this.findViewById<ImageView>(R.id.mic4)?.visibility = View.VISIBLE }
            }
        }
        this.findViewById<ImageView>(R.id.half6)?.let {
            val view = it
            when (true) {
                (mMicList.getOrNull(8)?.aid != "" && mMicList.getOrNull(9)?.aid != "") -> { view.loadImage(2131235170, view.context); this.findViewById<ImageView>(R.id.mic5)?.visibility = View.GONE }
                (mMicList.getOrNull(8)?.aid == "" && mMicList.getOrNull(9)?.aid == "") -> { view.loadImage(2131235173, view.context); this.findViewById<ImageView>(R.id.mic5)?.visibility = View.VISIBLE }
                else -> { view.loadImage(R.drawable.heart_half_full, view.context); this.findViewById<ImageView>(R.id.mic5)?.visibility = View.VISIBLE }
            }
        }
    }

    /**
     * Each of these turntable helpers does nothing, or returns null, when the current layout has
     * no truth_dare_turntable view.
     */
    fun setTurntableGameInfo(truthGameInfo: TruthGameInfo) {
        findViewById<TurntableView>(R.id.truth_dare_turntable)?.setTurntableGameInfo(truthGameInfo)
    }

    fun setTurntableViewListener(listener: TurntableView.TurntableResultListener) {
        findViewById<TurntableView>(R.id.truth_dare_turntable)?.setTurntableResultListen(listener)
    }

    fun getTurntableViewListener():TurntableView.TurntableResultListener? {
        return getCurrentTurntableView()?.getTurntableResultListen()
    }

    fun getCurrentTurntableView(): TurntableView? {
        return findViewById(R.id.truth_dare_turntable)
    }

    /**
     * Applies the cached beans again, for example after a theme change; before the first
     * updateMic(beans, ownerAid) it does nothing.
     */
    fun updateMic() {
        if (mMicBeanList != null && mOwnerAid != null) {
            updateMic(mMicBeanList!!, mOwnerAid!!)
        }
    }

    fun getMicList(): List<RoomMicInfoBean>? {
        return mMicBeanList
    }

    /**
     * Returns the header of the first seat that is occupied and not muted, or an empty string if
     * there is none.
     */
    fun getFirstMicHead(): String {
        return mMicList.firstOrNull { !it.isFree && !it.isMuteMic }?.getHeader() ?: ""
    }

    /**
     * Is true when at least one seat in the current layout is empty.
     */
    fun isFeeMic() = mMicList.firstOrNull { it.isFree } != null

    fun getFreeMic(): BaseLiveView? {
        return mMicList.firstOrNull { it.isFree }
    }

    fun getTextureView(streamId: String): View? {
        // An empty streamId never matches, so it always yields null.
        val view = mMicList.firstOrNull { (it.getStreamID() == streamId) && streamId.isNotEmpty() }
        return view?.textureView
    }

    /**
     * The keys are stream IDs. Empty seats and keys that match no seat are skipped.
     */
    fun updateSound(mSoundLevel: HashMap<String, Float>) {
        for ((key, value) in mSoundLevel) {
            val micView = mMicList.firstOrNull { !it.isFree && (it.getStreamID() == key) }
            micView?.setSoundLevel(value)
        }
    }

    fun updateSound(mSoundLevel: Float) {
        // The local sound level goes to the user's own seat, but only while that seat is occupied.
        mMicList.firstOrNull { it.isYourself && !it.isFree }?.setSoundLevel(mSoundLevel)
    }
    /**
     * When isYouSelf is true, index is ignored and the user's own seat is used. Otherwise the seat
     * with that index is used, falling back to the first empty seat. For example, index 20 matches
     * no view in a 15-seat layout, so the first empty seat shows the loading state.
     */
    fun setUpMicLoading(v:Boolean, index: Int, isYouSelf: Boolean) {
        if(isYouSelf) {
            mMicList.firstOrNull { it.isYourself }?.setUpMicLoading(v)
            return
        }
        val micView = mMicList.firstOrNull {  it.index == index }
        micView?.let {
            micView.setUpMicLoading(v)
        } ?: run {
            mMicList.firstOrNull { it.isFree }?.setUpMicLoading(v)
        }
    }

    fun setRtcLoading(streamId: String, v: Boolean) {
        // streamId is compared with both the stream ID and the aid, so an aid can be passed here
        // as well.
        mMicList.firstOrNull { it.getStreamID() == streamId || it.getAid() == streamId }?.setRtcLoading(v)
    }

    fun setMuteMic(isMuteMic: Boolean) {
        // Does nothing when the user has no seat.
        mMicList.firstOrNull { it.isYourself }?.setMuteMic(isMuteMic) ?: return
    }

    fun getViewLiveByAid(aid: String?): BaseLiveView? {
        // A null or empty aid returns null at once; otherwise the value is matched against either
        // the aid or the stream ID.
        if (TextUtils.isEmpty(aid)) return null
        return mMicList.firstOrNull { (it.getAid() == aid) || (it.getStreamID() == aid) }
    }

    fun getViewLiveByAidSupportEmpty(aid: String?): Pair<BaseLiveView?, TextView?>? {
        // The label comes from the same list position in mNameList, and is null when fewer labels
        // were collected.
        mMicList.forEachIndexed { index, it ->
            if (it.getAid() == aid)
                return Pair(mMicList.getOrNull(index), mNameList.getOrNull(index))
        }
        return null
    }

    /**
     * 通过索引获取麦位view
     * @param index Int
     * @return BaseLiveView?
     */
    fun getViewLiveByIndex(index: Int): BaseLiveView? {
        // index is a position in mMicList, not the index set on the view, and out-of-range values
        // give null.
        return mMicList.getOrNull(index)
    }

    /**
     * Returns every occupied seat's aid except from_aid, in seat-list order.
     */
    fun getMicAllAids(from_aid: String) = mMicList.filter { it.getAid().isNotEmpty() && (from_aid != it.getAid()) }.map { it.getAid() }

    /**
     * Leaves out the user's own seat, and labels each person with the 1-based seat number.
     */
    fun getOnMicBeans() = mutableListOf<SendPeopleBean>().apply {
        mMicList.filter { it.getAid().isNotEmpty() && it.getAid() != RoomBizV2.instance.myUid }.forEach {
            add(SendPeopleBean((it.index + 1).toString(), it.getHeader(), aid = it.getAid()))
        }
    }

    fun getOnMicCount() = mMicList.filter { it.getAid().isNotEmpty() }.size

    fun isOnMic(aid: String) = mMicList.firstOrNull { it.getAid() == aid } != null
    /**
     * 通过aid获取麦位索引
     * @param uid User ID
     * @return Int?
     */
    fun getMicIndex(uid: String?): Int? {
        // Returns the index set on the view in change(), not its position in mMicList.
        return mMicList.firstOrNull { it.getAid()  == uid }?.index
    }

    fun showEmoji(aid: String, emoji: Emoji) {
        // Emoji are dropped while the app is in the background or the screen is locked.
        if (!AppUtils.isAppForeground() || ScreenUtils.isScreenLock()) return
        mMicList.firstOrNull { it.getAid() == aid }?.setEmoji(emoji)
    }

    fun clear() {
        // Resets the seat views by id but leaves mMicList, mNameList and the cached beans
        // unchanged, so a later updateMic() can fill the seats again.
        liveIds.forEach {
            findViewById<BaseLiveView>(it)?.apply {
                setLocked(false)
                setRtcLoading(false)
                setUpMicLoading(false)
                setFree()
            }
        }
    }

    /**
     * Lets the owner see the freshly inflated layout and its theme type before the seats are wired
     * up.
     */
    interface InflateFinishListener {
        fun inflateFinish(rootView: View, type: Int)

        fun onAttachedToWindow(rootView: View)
    }

    private var mViewInflateFinishListener: InflateFinishListener? = null

    fun setInflateFinishListener(listener: InflateFinishListener) {
        mViewInflateFinishListener = listener
    }

    /**
     * Maps each known theme number to its layout; any other number, such as 1 or 7, falls back to
     * the default in the else branch.
     */
    fun getThemeView(type: Int): Int {
        return when (type) {
            0 -> R.layout.live_mic_theme_default
            2 -> R.layout.live_mic_theme_default_9
            3 -> R.layout.live_mic_theme_default_8
            4 -> R.layout.live_mic_theme_default_7
            5 -> R.layout.live_mic_theme_default_6
            6 -> R.layout.live_mic_theme_default_5
            8 -> R.layout.live_mic_theme_heart
            9 -> R.layout.live_mic_theme_joker
            10 -> R.layout.live_mic_theme_mic
            11 -> R.layout.live_mic_theme_headphone
            12 -> R.layout.live_mic_theme_microphone
            13 -> R.layout.live_mic_theme_small_cat
            14 -> R.layout.live_mic_theme_small_2
            15 -> R.layout.live_mic_theme_small_5
            16 -> R.layout.live_mic_theme_small_un_cat
            17 -> R.layout.live_mic_theme_small_4
            18 -> R.layout.live_mic_theme_small_packet
            19 -> R.layout.live_mic_theme_small_heart
            20 -> R.layout.live_mic_theme_small_8
            21 -> R.layout.live_mic_theme_small_9
            22 -> R.layout.live_mic_theme_small_7
            23 -> R.layout.live_mic_theme_romantic_catlight
            LIVE_THEME -> R.layout.live_mic_theme_live
            else -> 2131494030
        }
    }

    /**
     * Holds fifteen seat ids whose order sets the seat index from 0 to 14. micNameIds runs in
     * parallel, with one label per seat at the same position.
     */
    private val liveIds = intArrayOf(R.id.one_mic,
            R.id.two_mic, R.id.three_mic, R.id.four_mic, R.id.five_mic, R.id.six_mic,
            R.id.seven_mic, R.id.eight_mic, R.id.night_mic,
            R.id.night_mic_one, R.id.night_mic_two, R.id.night_mic_three, R.id.night_mic_four, R.id.night_mic_five, R.id.night_mic_six)
    private val micNameIds = intArrayOf(R.id.s1_name, R.id.s2_name, R.id.s3_name, R.id.s4_name,
            R.id.s5_name, R.id.s6_name, R.id.s7_name, R.id.s8_name, R.id.s9_name,
            R.id.jim1_name, R.id.jim2_name, R.id.jim3_name,
            R.id.jim4_name, R.id.jim5_name, R.id.jim6_name)

    companion object {
        /** The seats of a room in live mode (YSLiveViewContainer), a number no mic theme has. */
        const val LIVE_THEME = -2
    }
}
