/*
 * Exchanges coins for diamonds: the offers of ExchangeDiamondViewModel in a list, each exchanged
 * with one tap. After an exchange the screen hands the new diamond balance back to the caller as
 * result 100 with the extras "diamonds" and "coins", and stays open
 * for more exchanges.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityExchangeDiamondBinding
import `in`.lanrelin.liveher.ui.adapter.ExchangeDiamondAdapter
import `in`.lanrelin.liveher.ui.viewmodel.ExchangeDiamondViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * uiStateFlow of the view model is the one source of what the screen shows. Three collectors each
 * map out one field and pass it through distinctUntilChanged, so the hint, the list and the
 * balance each redraw only when their own field changes. A tap calls viewModel.exchange with a
 * callback, and on success the result intent reads both balances from the state's current value.
 * fetchList runs at the end of init, after the collectors are launched, and again from the hint's
 * try-again.
 */
class ExchangeDiamondActivity : BaseViewBindingActivity<ActivityExchangeDiamondBinding>() {

    private val viewModel: ExchangeDiamondViewModel by viewModels()
    private lateinit var adapter: ExchangeDiamondAdapter

    override fun onCreateViewBinding(): ActivityExchangeDiamondBinding =
        ActivityExchangeDiamondBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.mToolBar.apply {
            showBackIcon(true)
            setBackIcon(R.drawable.ic_back)
            setTitle(R.string.exchange_diamond_title)
        }
        adapter = ExchangeDiamondAdapter(this)
        // getOrNull ignores a tap whose position is no longer in the list, for example after the
        // list was replaced.
        adapter.setOnItemClickListener { position ->
            adapter.allData.getOrNull(position)?.let { bean ->
                viewModel.exchange(bean) { done ->
                    if (done) {
                        // setResult does not finish the screen. Each successful exchange
                        // overwrites the result, so the caller receives the balances set by the
                        // last exchange before the screen closes.
                        setResult(100, Intent().apply {
                            // Both balances are converted with toInt before being put in the
                            // extras.
                            putExtra("diamonds", viewModel.uiStateFlow.value.diamonds.toInt())
                            putExtra("coins", viewModel.uiStateFlow.value.coins.toInt())
                        })
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.hintView.onTryAgainClick = { viewModel.fetchList() }

        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.loadStatus }.distinctUntilChanged().collect {
                binding.hintView.showByStatus(it)
            }
        }
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.list }.distinctUntilChanged().collect {
                // Clear and then addAll, so that each new list replaces the rows instead of being
                // appended to them.
                adapter.clear()
                adapter.addAll(it)
            }
        }
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.diamonds }.distinctUntilChanged().collect {
                binding.txtDiamonds.text = it.toString()
            }
        }
        viewModel.fetchList()
    }
}
