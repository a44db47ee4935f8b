/*
 * Exchanges coins for diamonds. The screen shows the current balance, takes the number of coins
 * to exchange and sends it; the server answers with the balance after the exchange, which goes
 * back to the caller as result 100 with the extras "coins" and "diamonds" before the screen
 * closes. A failure only shows the server's message.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityExchangeDiamondBinding
import `in`.lanrelin.liveher.event.BalanceChangeEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.response.WalletBalance
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsBeanWrapper
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult
import org.greenrobot.eventbus.EventBus
import retrofit2.http.Body
import retrofit2.http.POST

class ExchangeDiamondActivity : BaseViewBindingActivity<ActivityExchangeDiamondBinding>() {

    interface ExchangeApi {
        @POST("/wallet/balance")
        suspend fun balance(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<WalletBalance>>

        @POST("/wallet/exchange_diamond")
        suspend fun exchange(@Body param: ExchangeParam): NetworkResult<YsBeanWrapper<WalletBalance>>
    }

    @Keep
    data class ExchangeParam(val coins: Int)

    private val service: ExchangeApi by lazy {
        RetrofitClient.getInstance().createApi(ExchangeApi::class.java)
    }

    private var balance = WalletBalance()

    override fun onCreateViewBinding(): ActivityExchangeDiamondBinding =
        ActivityExchangeDiamondBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.mToolBar.apply {
            showBackIcon(true)
            setBackIcon(R.drawable.ic_back)
            setTitle(R.string.exchange_diamond_title)
        }
        binding.btnExchange.setOnClickListenerDebounced {
            val coins = binding.etCoins.text.toString().trim().toIntOrNull() ?: 0
            when {
                coins <= 0 -> toastShort(R.string.exchange_diamond_enter_coins)
                coins > balance.coins -> toastShort(R.string.exchange_diamond_not_enough)
                else -> exchange(coins)
            }
        }
        loadBalance()
    }

    private fun showBalance(value: WalletBalance) {
        balance = value
        binding.txtCoins.text = value.coins.toString()
        binding.txtDiamonds.text = value.diamonds.toString()
    }

    private fun loadBalance() {
        lifecycleScope.launch {
            when (val result = service.balance(emptyMap())) {
                is NetworkResult.Success -> showBalance(result.requireBody().data)
                is NetworkResult.Failure.ServerError -> toastShort(result.errorBodyString())
                is NetworkResult.Failure.Exception -> toastShort(result.exceptionMessage())
                else -> {}
            }
        }
    }

    private fun exchange(coins: Int) {
        lifecycleScope.launch {
            binding.btnExchange.isEnabled = false
            binding.viewLoading.isVisible = true
            val result = service.exchange(ExchangeParam(coins))
            binding.btnExchange.isEnabled = true
            binding.viewLoading.isVisible = false
            when (result) {
                is NetworkResult.Success -> {
                    val after = result.requireBody().data
                    showBalance(after)
                    EventBus.getDefault().post(BalanceChangeEvent(after.diamonds))
                    setResult(100, Intent().apply {
                        putExtra("coins", after.coins)
                        putExtra("diamonds", after.diamonds)
                    })
                    finish()
                }

                is NetworkResult.Failure.ServerError -> toastShort(result.errorBodyString())
                is NetworkResult.Failure.Exception -> toastShort(result.exceptionMessage())
                else -> {}
            }
        }
    }
}
