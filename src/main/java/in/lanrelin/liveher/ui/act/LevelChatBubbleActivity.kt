/*
 * Lists the chat bubbles passed in the intent extra "data", read as BadgeBean items, in a
 * three-column grid. The items are display-only: no click listener is set and onItemClick is
 * empty. The use button opens MallActivity with "act_mall_type" set to 6, passed through
 * toStoreDress, and logs a statistics event, as opening the screen also does.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toStoreDress
import `in`.lanrelin.liveher.model.BadgeResponse
import `in`.lanrelin.liveher.model.response.LevelChatBabbleBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.LevelChatBubbleAdapter
import `in`.lanrelin.liveher.widget.YSToolBarView2

class LevelChatBubbleActivity : EasyRecyClerViewV2Activity() {
    var adapter: LevelChatBubbleAdapter?=null;
    override fun setLayout() {
       setContentView(R.layout.aty_chat_bubble)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The base setup runs before recyclerView is read below.
        super.init(savedInstanceState)
        val toolbar = findViewById<YSToolBarView2>(R.id.ctr_top_bar)
        toolbar.title().setText(R.string.all_chat_bubble)
        toolbar.titlelParams {
            gravity = Gravity.CENTER
        }

        findViewById<View>(R.id.btn_use).let {
            it.background = 46.dp.radiusDrawable(0xFF00A6F9.getColor())
            it.setOnClickListenerDebounced{
                val nItent = Intent(thisAty, MallActivity::class.java)
                // putExtra returns the same Intent, so toStoreDress acts on nItent before it is
                // started.
                nItent.putExtra("act_mall_type", 6).toStoreDress()
                startActivity(nItent)
                Count.getInstance().onEvent("mylevel_levelchatbubble_useit_click")
            }
        }
        // When recyclerView is null, the adapter is never created and the addAll below does
        // nothing.
        recyclerView?.let {
            it.layoutManager = GridLayoutManager(it.context,3)
            adapter=LevelChatBubbleAdapter(it.context)
            it.adapter=adapter
        }
        Log.d("LevelChatBubbleActivity","init","items:${intent.getParcelableArrayListExtra<BadgeResponse.BadgeBean>("data")}")
        Log.d("LevelChatBubbleActivity","init","recyclerView:${recyclerView}")
        adapter?.addAll(intent.getParcelableArrayListExtra<LevelChatBabbleBean>("data"))
        Count.getInstance().onEvent("mylevel_levelchatbubble_event")
    }

    override fun onItemClick(position: Int) {

    }

    /**
     * There is nothing to reload or page, because the list comes only from the intent.
     */
    override fun onRemuseLoad() {

    }

    override fun onLoadMore() {
    }

    override fun onRefresh() {
    }
}
