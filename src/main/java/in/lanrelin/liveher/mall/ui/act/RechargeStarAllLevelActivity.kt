/*
 * Every recharge-star level in a list; picking one opens that level's page.
 */
package `in`.lanrelin.liveher.mall.ui.act

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.mall.R
import `in`.lanrelin.liveher.mall.databinding.ActivityRechargeStarAllLevelBinding
import `in`.lanrelin.liveher.mall.databinding.ItemRechargeStarLevelBinding
import `in`.lanrelin.liveher.mall.https.HttpUrls
import `in`.lanrelin.liveher.mall.model.RechargeStarResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Lists recharge-star levels by title and opens the detail page of a tapped level. The adapter is
 * built and attached first. Then the honor-level URL is posted with level -1, and the reply's
 * level_list becomes the adapter's items. The reply is parsed as the same response type a single
 * level's page uses, but only level_list is read here.
 */
class RechargeStarAllLevelActivity : BaseViewBindingActivity<ActivityRechargeStarAllLevelBinding>() {

    private val request = OKGoRequest<RechargeStarResponse>(BaseParser(RechargeStarResponse::class.java))

    override fun onCreateViewBinding(): ActivityRechargeStarAllLevelBinding =
        ActivityRechargeStarAllLevelBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        binding.imgBack.setOnClickListener { finish() }
        val adapter = object : RecyclerArrayAdapter<RechargeStarResponse.LevelInfo>(this) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                object : BaseViewHolder<RechargeStarResponse.LevelInfo>(parent, R.layout.item_recharge_star_level) {
                    override fun setData(data: RechargeStarResponse.LevelInfo) {
                        ItemRechargeStarLevelBinding.bind(itemView).txtRechargeStarLevel.text = data.query_level_title
                    }
                }
        }
        // The item is looked up when the tap happens, and nothing opens if getItem gives null. The
        // detail page gets the level number and title as the honor_level and honor_name extras.
        adapter.setOnItemClickListener { position ->
            adapter.getItem(position)?.let {
                startActivity(Intent(this, RechargeStartLevelDetailActivity::class.java).apply {
                    putExtra("honor_level", it.query_level)
                    putExtra("honor_name", it.query_level_title)
                })
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Failures are not handled here. A reply that arrives while the activity is finishing or
        // destroyed is dropped, so the list is not filled for a screen that is going away.
        request.post2(HttpUrls.NEW_HONOR_LEVEL, toJson { put("level", -1) }, DataListener { result ->
            if (isFinishing || isDestroyed) return@DataListener
            // Clearing before addAll means a repeated load replaces the list instead of appending
            // a second copy.
            adapter.clear()
            adapter.addAll(result.data.level_list)
        }, null)
    }
}
