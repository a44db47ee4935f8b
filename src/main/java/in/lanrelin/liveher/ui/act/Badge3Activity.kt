/*
 * Shows the signed-in user's badge page: a header with their name and avatar, three badge slots,
 * and a tabbed pager of badge lists. init builds all views once, and the three slot ImageViews are
 * kept in badgeImgs in slot order, so an event's list index maps straight to a slot. onEvent later
 * repaints those slots from badge events, while tab taps and pager swipes are kept in sync through
 * the XTabLayout listener.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityMyBadgeBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.FetchBadgeEvent
import `in`.lanrelin.liveher.event.UpdateBadgeEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.BadgeResponse
import `in`.lanrelin.liveher.ui.adapter.Badge3PagerAdapter
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.xtablayout.XTabLayout

class Badge3Activity : BaseViewBindingActivity<ActivityMyBadgeBinding>(), XTabLayout.OnTabSelectedListener, View.OnClickListener {


    lateinit var tableLayout: XTabLayout
    lateinit var viewPager: ViewPager

    /**
     * Slot 0..2 in the order added in init; both event branches walk this list by index.
     */
    val badgeImgs: ArrayList<ImageView> = ArrayList()


    @SuppressLint("WrongConstant")
    override fun init(savedInstanceState: Bundle?) {
        val myName = CommonApplication.getInstance().myName
        val myHead = CommonApplication.getInstance().myHead
        // A missing "mic" extra becomes an empty string, which is passed to the avatar loader.
        val stringExtra = intent.getStringExtra("mic")
        val mic = stringExtra ?: ""

        binding.txtName.text = myName
        // myHead must be non-null here; the !! throws otherwise.
        binding.imgHead.load(mic, myHead!!)
        viewPager = findViewById(R.id.viewpager_badges)
        tableLayout = findViewById(R.id.tablayout_badges)
        tableLayout.setOnTabSelectedListener(this)


        // Every slot starts on the default badge until an event supplies real icons.
        binding.imgBadge1.loadImage(R.mipmap.ic_badge_default, this)
        binding.imgBadge2.loadImage(R.mipmap.ic_badge_default, this)
        binding.imgBadge3.loadImage(R.mipmap.ic_badge_default, this)

        badgeImgs.add(binding.imgBadge1)
        badgeImgs.add(binding.imgBadge2)
        badgeImgs.add(binding.imgBadge3)
        binding.txtWear.setOnClickListener(this)

        binding.titleBar.apply {
            showBackIcon(true)
            setTitleColor(R.color.white)
            setBackIcon(R.drawable.ys_back_white_selector)
            setTitle(R.string.badge)
            // The menu icon opens a rules dialog that has only a positive button, because the
            // negative label is empty.
            setMenuIcon(R.mipmap.ic_invite_question) {
                TipCommonDialog(
                    this@Badge3Activity,
                    getString(R.string.badge_rules),
                    getString(R.string.badge_rules_dec),
                    positiveStr = getString(R.string.ok),
                    negativeStr = "",
                ).show()
            }
            setBackgroundResource(R.drawable.profile_header_bg)
        }

        val adapter = Badge3PagerAdapter(supportFragmentManager, this)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = adapter
        tableLayout.setupWithViewPager(viewPager)
        // The WrongConstant suppression on init covers this raw integer mode.
        tableLayout.tabMode = 1
        // Custom tab views must be set after setupWithViewPager, since that call creates the tabs
        // from the adapter.
        for (i in 0 until tableLayout.tabCount) {
            tableLayout.getTabAt(i)?.customView = adapter.getTabView(i)
        }
    }

    override fun onEvent(baseEvent: BaseEvent) {
        when (baseEvent) {
            is UpdateBadgeEvent -> {
                // A slot keeps its current image when badges is null or its entry is null;
                // otherwise it shows the badge icon only if selected, else the default.
                badgeImgs.forEachIndexed { index, imageView ->
                    baseEvent.badges?.get(index)?.also {
                        imageView.loadImage(
                            if (it.isSelect) it.icon else R.mipmap.ic_badge_default,
                            this
                        )
                    }
                }
            }
            is FetchBadgeEvent -> {
                badgeImgs.forEachIndexed { index, imageView ->
                    val badgeBean: BadgeResponse.BadgeBean = if (index in 0..baseEvent.my_list.lastIndex) {
                        baseEvent.my_list[index]
                    } else {
                        BadgeResponse.BadgeBean()
                    }
                    imageView.loadImage(badgeBean.icon, this) {
                        // The default badge is shown both while loading and when the icon fails to
                        // load.
                        placeholder(R.mipmap.ic_badge_default)
                        error(R.mipmap.ic_badge_default)
                    }
                }
            }
        }
    }

    override fun onTabSelected(tab: XTabLayout.Tab) {
        // Skips tabs that already match the pager, which avoids a redundant scroll when the pager
        // itself moves the selection.
        if (tab.position == viewPager.currentItem) {
            return
        }
        viewPager.setCurrentItem(tab.position, true)
    }

    override fun onTabUnselected(tab: XTabLayout.Tab?) {

    }

    override fun onTabReselected(tab: XTabLayout.Tab?) {
    }

    override fun onCreateViewBinding(): ActivityMyBadgeBinding {
        return ActivityMyBadgeBinding.inflate(layoutInflater)
    }

    override fun isLightMode(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        Log.i("ViewExtension", "setOnClickListenerDebounced", v.toString())
        // Only the wear button is registered with this listener, so it is the only view that opens
        // WearBadgeActivity.
        if (v.id == R.id.txt_wear) {
            startActivity(Intent(this, WearBadgeActivity::class.java))
        }
    }
}
