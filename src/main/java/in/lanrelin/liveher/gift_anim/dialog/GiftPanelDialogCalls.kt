/*
 * The handlers and callbacks that GiftPanelDialog wires to its controls, built for one dialog or
 * binding at a time: the count picker, the wallet labels, sending, the backpack page, the download
 * listener, the gift and grid pagers, the banner images, the pit-location choice and the badge
 * banner. The longer bodies live in the GiftPanelDialog* classes beside this file.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.downloader.Progress
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.ResourceDownload2Manager
import `in`.lanrelin.liveher.model.ResourceDownloadBean
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.gift_anim.GiftPanelViewModel
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.databinding.DialogGiftPanelBinding
import `in`.lanrelin.liveher.gift_anim.databinding.FragmentGiftPanelBinding
import `in`.lanrelin.liveher.gift_anim.model.GiftBadgeBean
import `in`.lanrelin.liveher.gift_anim.model.GiftInfoList
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.gift_anim.model.GiftSendRequest
import `in`.lanrelin.liveher.gift_anim.model.RandomGiftBean
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.adapter.GiftBannerCommonAdapter
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.pagergridlayoutmanager.PagerGridLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

/** Log tag of the panel, also the key its download listener is registered under. */
internal val TAG: String = GiftPanelDialog::class.java.name

/** The count control: turns the arrow and opens the preset-count picker. */
internal fun numsBgClick(binding: DialogGiftPanelBinding, dialog: GiftPanelDialog) {
    GiftPanelDialogNumsArrowClick(binding, dialog).invoke(binding.viewGiftpanelNumsBg)
}

/**
 * The wallet page to open from a balance label: index 0 (diamonds) opens the diamond page and 1
 * (coins) the coin page.
 */
internal fun walletParams(index: Int): (Intent) -> Unit = GiftPanelDialogDiamondExtra(index)

/**
 * Sends the chosen gift. Nothing is sent without a gift, or with nobody chosen in individual
 * mode. A gift with pit-location variants sends the variant picked in its banner. The count comes
 * from the count label, a backpack gift is marked as such, and the extra fields come from
 * appendParameter. The presenter shows the sending state and reports back to the success and
 * error actions.
 */
internal fun sendClick(binding: DialogGiftPanelBinding, dialog: GiftPanelDialog) {
    val gift = dialog.getCurrentGift()
    if (gift == null) {
        ToastUtil.showShortToast(R.string.gift_select_gift_first)
        return
    }
    val aids = dialog.peopleAdapter.allData.filter { it.isSelect }.map { it.aid }
    if (dialog.sendType == 0 && aids.isEmpty()) {
        ToastUtil.showShortToast(R.string.gift_select_receiver_first)
        return
    }
    val sendGift = gift.pitSelectGift ?: gift
    val request = GiftSendRequest(
        giftId = sendGift.rid,
        number = dialog.getGiftNumber(gift),
        aids = aids,
        roomId = dialog.mRoomConfigAPI.roomId,
        sendType = dialog.sendType,
        roomPeopleNumber = if (dialog.sendType == 2) 2 else 0,
        backpack = if (binding.mGiftPageLayout.mCurrentIndex == 0) 0 else 1
    )
    dialog.appendParameter(request)
    dialog.presenter.sendGiftv2(
        request,
        GiftPanelDialogSendSuccessAction(dialog, request, sendGift, binding),
        GiftPanelDialogSendErrorAction(dialog, request, sendGift)
    )
}

/** A download starting marks its gift as downloading. */
internal fun downloadStartCallback(dialog: GiftPanelDialog): (String) -> Unit =
    GiftPanelDialogDownloadStartCallback(dialog)

internal fun downloadSuccessCallback(dialog: GiftPanelDialog): (ResourceDownloadBean, Boolean) -> Unit =
    GiftPanelDialogDownloadDoneCallback(dialog)

internal fun downloadErrorCallback(dialog: GiftPanelDialog): (ResourceDownloadBean, String) -> Unit =
    GiftPanelDialogDownloadErrorCallback(dialog)

internal fun downloadProgressCallback(dialog: GiftPanelDialog): (String, Progress) -> Unit =
    GiftPanelDialogDownloadProgressCallback(dialog)

/** The backpack icon opens the backpack page. */
internal fun bagIconClick(binding: DialogGiftPanelBinding) {
    GiftPanelDialogPageSwitchClick(binding).invoke(binding.mBagIv)
}

/**
 * A backpack gift was picked (the manager has already shown its banner): its effect resource is
 * queued, as for the main pages, and the experience preview follows the new gift.
 */
internal fun bagManagerCallback(dialog: GiftPanelDialog): (GiftListBean, Int) -> Unit = { gift, _ ->
    if (gift.gatype != 1) {
        ResourceDownload2Manager.getInstance().run {
            addGift(gift.rid, gift_res_base_url + gift.zipInfo.url, gift.zipInfo.md5, gift.gatype)
        }
    }
    dialog.calculationExperience()
}

/** The blind box strip's adapter. */
internal fun giftBlindAdapter(activity: AppCompatActivity): GiftBannerCommonAdapter<RandomGiftBean> =
    GiftPanelDialogBlindAdapter(activity)

/**
 * Switching tabs works the experience preview out again; data is the tab list the pages were
 * built from.
 */
internal fun giftPageChangeListener(
    data: List<GiftInfoList>,
    dialog: GiftPanelDialog
): ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (position in data.indices) {
            dialog.calculationExperience()
        }
    }
}

/** Keeps a grid page's indicator on the page shown, mirrored in right-to-left layouts. */
internal fun pagerChangedListener(
    bindingFragment: FragmentGiftPanelBinding
): PagerGridLayoutManager.PagerChangedListener = object : PagerGridLayoutManager.PagerChangedListener {
    private var pageCount = 0

    override fun onPagerCountChanged(pagerCount: Int) {
        pageCount = pagerCount
    }

    override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
        if (pageCount > 1) {
            bindingFragment.indicator.setActiveMarker(currentPagerIndex.convert(pageCount))
        }
    }
}

/** Image options of the lucky gift logos: the gift placeholder while they load. */
internal val luckyLogoCallback: RequestOptions.() -> Unit = {
    placeholder(R.drawable.giftstore_list_item_download_icon2)
}

internal val luckyV2LogoCallback: RequestOptions.() -> Unit = {
    placeholder(R.drawable.giftstore_list_item_download_icon2)
}

/** The variant picked in a gift's pit-location banner is the one that gets sent. */
internal fun pitGiftSelection(data: GiftListBean, gift: GiftListBean?) {
    data.pitSelectGift = gift
}

/** Image options of the common banner: none beyond the defaults. */
internal val commonBannerLoadedCallback: RequestOptions.() -> Unit = {}

/** The loaded common banner fills its layout and the loading icon goes. */
internal fun commonBannerTargetCallback(binding: DialogGiftPanelBinding): Drawable.() -> Unit = {
    binding.mCommonBannerLoadingIv.visibility = View.GONE
    binding.mCommonBannerLayout.background = this
}

/**
 * Brings the selected gift into view on its tab's grid, once the pager has moved to that tab.
 */
internal suspend fun selGiftCoroutine(page: View, dialog: GiftPanelDialog) {
    delay(100)
    val position = dialog.lastSelGiftPos
    if (position >= 0) {
        FragmentGiftPanelBinding.bind(page).recyclerview.scrollToPosition(position)
    }
}

/** The preset counts, the count now in the label checked. */
internal fun giftNumsAdapter(
    nums: Array<String>,
    dialog: GiftPanelDialog,
    context: Context,
    layoutRes: Int,
    textViewRes: Int
): ArrayAdapter<String> = object : ArrayAdapter<String>(context, layoutRes, textViewRes, nums) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view.findViewById<View>(textViewRes) as? CheckedTextView)?.isChecked =
            nums[position] == dialog.binding.txtGiftpanelSendNums.text.toString()
        return view
    }
}

/** The badge banner opens the user's own badge page. */
internal fun levelBadgeClick(data: GiftBadgeBean) {
    val app = CommonApplication.getInstance()
    LoginManager.getInstance().goMyBadge(null, app.myUid, app.myHead, "")
}

/** Emits a plain experience value into one of the view model's level flows. */
internal suspend fun MutableSharedFlow<GiftPanelViewModel.Change>.emit(value: Int) =
    emit(GiftPanelViewModel.Change(value))
