/*
 * Shows up to three badges in three fixed slots, each an image plus a name, and opens a badge
 * dialog when any slot is tapped. init wires the click listeners and fills the parallel badgeImgs
 * and badgeNames lists in slot order, then calls loadData. loadData takes the badge list either
 * from a sticky FetchBadgeEvent on the default EventBus or from a network request shown behind a
 * loading dialog. Both paths end in onEvent, which fills or resets each slot from the event's
 * list.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityWearBadgeBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.FetchBadgeEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.Badge3Response
import `in`.lanrelin.liveher.model.MyBadgeResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.MyBadgeDialog

import org.greenrobot.eventbus.EventBus

class WearBadgeActivity : BaseViewBindingActivity<ActivityWearBadgeBinding>(),RefreshV2Interface<MyBadgeResponse>,View.OnClickListener {
    @JvmField
    val badgeImgs = ArrayList<ImageView>()
    @JvmField
    val badgeNames = ArrayList<TextView>()

    @JvmField
    val requestList = OKGoRequest(BaseParser<Badge3Response>(Badge3Response::class.java))

    override fun init(savedInstanceState: Bundle?) {
        binding.titleBar.let {
            it.showBackIcon(true)
            it.setTitle(R.string.dangqian_shizhuang)
            it.setBackgroundResource(R.color.white)
        }
        binding.viewBage1.setOnClickListener(this)
        binding.viewBage2.setOnClickListener(this)
        binding.viewBage3.setOnClickListener(this)
        badgeImgs.add(binding.imgBadge1)
        badgeImgs.add(binding.imgBadge2)
        badgeImgs.add(binding.imgBadge3)
        badgeNames.add(binding.txtBadge1)
        badgeNames.add(binding.txtBadge2)
        badgeNames.add(binding.txtBadge3)


        // Must come after the lists are filled, because the sticky path calls onEvent
        // synchronously.
        loadData()
    }
    private fun loadData() {
        val badgeEvent = EventBus.getDefault().getStickyEvent(FetchBadgeEvent::class.java)
        // With no extra, source defaults to 0, so only an explicit value of 1 forces a fresh
        // fetch.
        val source = intent?.getIntExtra("KEY_FROM_SOURCE", 0);
        // Reuse the sticky badge event unless opened from source 1 or none was posted yet
        if( source ==1 || badgeEvent==null){
            val tips = getString(R.string.loading_huoqu_shizhuanglieblioading)
            val dialog = LoadingDialog(this, tips)
            dialog.show()
            // Both callbacks dismiss the dialog first. On success, the result is wrapped in a new
            // FetchBadgeEvent so both data paths render through onEvent the same way.
            requestList.post3(HttpUrls.GET_ALLBADGE_LIST, toJson {
                put("badge_type", 1)
                put("page", 1)
                put("year", "")
            }, { result: Badge3Response ->
                dialog.dismiss()
                onEvent(FetchBadgeEvent(result.data.my_list))
            }, { msg: String ->
                dialog.dismiss()
                toastShort(msg)
            })
        }else {
            badgeEvent?.let { onEvent(it) }
        }

    }


    override fun onEvent(baseEvent: BaseEvent) {
        when (baseEvent) {
            is FetchBadgeEvent -> {
                // Slots past the list length fall back to the default image and a disabled name.
                // For example, a one-badge list fills slot 0 and resets slots 1 and 2. Entries
                // past index 2 are never shown.
                for (index in 0..2) {
                    baseEvent.my_list.getOrNull(index)?.let { badgeResponse ->
                        val applyImageView = badgeImgs[index]
                        applyImageView.loadImage(badgeResponse.icon, this) {
                            error(R.drawable.choajiyou_pic_gerendangkuan_shenhejujue_default1)
                        }
                        badgeNames[index].text = badgeResponse.name
                        val txtBadge =badgeNames[index]
                        txtBadge.text = badgeResponse.name
                        // The enabled state marks a slot that holds a real badge; the fallback
                        // branch below disables it.
                        txtBadge.isEnabled = true
                    } ?: run {
                        val applyImageView = badgeImgs[index]
                        applyImageView.loadImage(R.drawable.choajiyou_pic_gerendangkuan_shenhejujue_default1, this)
                        val txtBadge = badgeNames[index]
                        txtBadge.text = getString(R.string.stat_sinaweibo_clicked)
                        txtBadge.isEnabled = false
                    }
                }
            }
        }
    }

    override fun onCreateViewBinding(): ActivityWearBadgeBinding {
        return ActivityWearBadgeBinding.inflate(layoutInflater);
    }

    override fun showLoading(type: Int) {
    }

    override fun hideLoading() {
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
    }

    override fun fetchedData(isRefresh: Boolean, result: MyBadgeResponse) {
    }

    override fun onClick(v: View) {
        Log.i("ViewExtension", "setOnClickListenerDebounced", v.toString())
        // All three slots open the same dialog; the tapped view is only logged.
        MyBadgeDialog(this).show()
    }
}
