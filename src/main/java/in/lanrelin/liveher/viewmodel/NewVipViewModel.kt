/*
 * The VIP page: /vip/showpage gives the user's VIP level, the records page and one card per VIP
 * level (price, days, whether it may be bought and why not, its art and privileges), which
 * flowData keeps; /vip/buy buys the card of a page. Loading, result and failure of each request
 * reach the screen as VipInfoUiState and VipBuyUiState. Billing stays with the server: a purchase
 * is paid from the user's balance there.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.VipInfoBean
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import com.lzy.okgo.OkGo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NewVipViewModel : ViewModel() {

    /**
     * One VIP level's card.
     */
    data class VipPageItem(
        val vipLevel: Int = 0,
        val name: String = "",
        val price: Int = 0,
        val validDay: Int = 0,
        /** 1 when the user may buy this level now. */
        val canBuy: Int = 0,
        /** Why the level cannot be bought, shown on a tap. */
        val tips: String = "",
        val activeDesc: String = "",
        val card: String = "",
        val txt: String = "",
        val icon: String = "",
        val topBg: String = "",
        val bottomBg: String = "",
        val privilegeList: List<VipInfoBean.VipItem.Privilege> = emptyList()
    )

    data class VipPageData(
        val vipLevel: Int = 0,
        val recordUrl: String = "",
        val vipCardUnread: Int = 0,
        val vipItemList: List<VipPageItem> = emptyList(),
        /** The page with the VIP rules. */
        val ruleUrl: String = "",
        /** The descriptions of the two VIP versions the user can switch between (new, old). */
        val vipVersionSwitchList: List<String> = emptyList(),
        /** 0 the new VIP version, 1 the old one. */
        val vipVersion: Int = 0
    )

    class VipPageResponse : BaseResponse() {
        var data: VipPageData = VipPageData()
    }

    sealed class VipInfoUiState {
        object Loading : VipInfoUiState()
        data class Success(val data: VipPageData) : VipInfoUiState()
        object Empty : VipInfoUiState()
        data class Error(val msg: String) : VipInfoUiState()
    }

    sealed class VipBuyUiState {
        object Loading : VipBuyUiState()
        data class Success(val vipLevel: Int) : VipBuyUiState()
        data class Error(val msg: String) : VipBuyUiState()
    }

    private val mInfoRequest: BaseNetRequest<VipPageResponse> by lazy {
        OKGoRequest<VipPageResponse>(BaseParser<VipPageResponse>(VipPageResponse::class.java))
    }

    private val mBuyRequest: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest<BaseResponse>(BaseParser<BaseResponse>(BaseResponse::class.java))
    }

    /**
     * The page's data from the last successful load.
     */
    var flowData: VipPageData = VipPageData()
        private set

    /**
     * The card the user looked at last.
     */
    var lastSelectedPage: Int = 0

    private val _vipInfoUiState = MutableStateFlow<VipInfoUiState?>(null)
    val vipInfoUiState: StateFlow<VipInfoUiState?> = _vipInfoUiState

    private val _vipBuyUiState = MutableStateFlow<VipBuyUiState?>(null)
    val vipBuyUiState: StateFlow<VipBuyUiState?> = _vipBuyUiState

    val pageSize: Int
        get() = flowData.vipItemList.size

    /**
     * The level names, one a step.
     */
    val mVipNodeNameList: List<String>
        get() = flowData.vipItemList.map { it.name }

    fun fetchVipInfo() {
        _vipInfoUiState.value = VipInfoUiState.Loading
        mInfoRequest.post3(HttpUrls.VIP_INFO, "{}", {
            if (it.isSucceed()) {
                flowData = it.data
                _vipInfoUiState.value =
                    if (it.data.vipItemList.isEmpty()) VipInfoUiState.Empty else VipInfoUiState.Success(it.data)
            } else {
                toastShort(it.msg)
                _vipInfoUiState.value = VipInfoUiState.Error(it.msg)
            }
        }, {
            toastShort(it)
            _vipInfoUiState.value = VipInfoUiState.Error(it)
        })
    }

    /**
     * Buys the VIP level of the card at position.
     */
    fun vipBuy(position: Int) {
        val item = flowData.vipItemList.getOrNull(position) ?: return
        _vipBuyUiState.value = VipBuyUiState.Loading
        mBuyRequest.post3(HttpUrls.BUY_VIP, toJson {
            put("vipLevel", item.vipLevel)
            put("days", item.validDay)
        }, {
            if (it.isSucceed()) {
                _vipBuyUiState.value = VipBuyUiState.Success(item.vipLevel)
            } else {
                toastShort(it.msg)
                _vipBuyUiState.value = VipBuyUiState.Error(it.msg)
            }
        }, {
            toastShort(it)
            _vipBuyUiState.value = VipBuyUiState.Error(it)
        })
    }

    private fun item(position: Int): VipPageItem? = flowData.vipItemList.getOrNull(position)

    fun getVipLevel(position: Int): Int = item(position)?.vipLevel ?: 0

    fun getCanBuy(position: Int): Boolean = item(position)?.canBuy == 1

    fun getTips(position: Int): String = item(position)?.tips ?: ""

    fun getCard(position: Int): String = item(position)?.card ?: ""

    fun getTxt(position: Int): String = item(position)?.txt ?: ""

    fun getIcon(position: Int): String = item(position)?.icon ?: ""

    fun getTopBg(position: Int): String = item(position)?.topBg ?: ""

    fun getBottomBg(position: Int): String = item(position)?.bottomBg ?: ""

    fun getActiveDescText(position: Int): String = item(position)?.activeDesc ?: ""

    fun getPrice(position: Int): Int = item(position)?.price ?: 0

    fun getValidDay(position: Int): Int = item(position)?.validDay ?: 0

    fun getPrivilegedList(position: Int): List<VipInfoBean.VipItem.Privilege> =
        item(position)?.privilegeList ?: emptyList()

    /**
     * The tab icons (drawable ids) of the card's privileges.
     */
    fun getPrivilegedIconByList(position: Int): List<Int> = getPrivilegedList(position).map { it.placeholder }

    /**
     * The card of the given level; the first card when no card has it.
     */
    fun getPageIndexByVipLevel(vipLevel: Int): Int =
        flowData.vipItemList.indexOfFirst { it.vipLevel == vipLevel }.takeIf { it >= 0 } ?: 0

    override fun onCleared() {
        OkGo.getInstance().cancelTag(HttpUrls.VIP_INFO)
        OkGo.getInstance().cancelTag(HttpUrls.BUY_VIP)
        super.onCleared()
    }
}
