/*
 * Room data the gift module asks the app for: the first deposit rewards, fetched with a loading
 * dialog and kept in the app view model, where the first recharge dialog reads them.
 */
package `in`.lanrelin.liveher.live.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.live.newroom.RoomApiProvider
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog

import kotlinx.coroutines.launch

import live.brarimex.android.network.retrofit.NetworkResult

class RoomDataViewModel : ViewModel() {

    private val roomApi by lazy(RoomApiProvider)

    fun requestFirstDepositRewardInfo(loadingDialog: LoadingDialog?) {
        loadingDialog?.show()
        viewModelScope.launch {
            when (val result = roomApi.firstRechargeRewardInfo()) {
                is NetworkResult.Success ->
                    CommonApplication.getInstance().appViewModel.mFirstChargeRewardInfo = result.requireBody().data
                else -> {}
            }
            loadingDialog?.dismiss()
        }
    }
}
