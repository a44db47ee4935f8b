/*
 * Lists the badges passed in the intent extra "data" in a three-column staggered grid, and opens a
 * BadgeDescDialog for a tapped badge. The activity registers itself as the adapter's item-click
 * listener, and onItemClick looks the badge up by position in the adapter's data. A separate wear
 * button opens WearBadgeActivity, and both the screen and the button report statistics events.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.BadgeResponse
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.LevelBadgeAdapter
import `in`.lanrelin.liveher.widget.CatchStaggeredGridLayoutManager
import `in`.lanrelin.liveher.widget.YSToolBarView2
import `in`.lanrelin.liveher.widget.dialog.BadgeDescDialog

class LevelBadgeActivity : EasyRecyClerViewV2Activity() {
    var adapter: LevelBadgeAdapter?=null;
    override fun setLayout() {
       setContentView(R.layout.aty_level_badge)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The base setup runs before recyclerView is read below.
        super.init(savedInstanceState)
        val toolbar = findViewById<YSToolBarView2>(R.id.ctr_top_bar)
        toolbar.title().setText(R.string.all_badge)
        toolbar.titlelParams {
            gravity = Gravity.CENTER
        }

        findViewById<View>(R.id.btn_wear).let {
            // Gives the button a background with 46dp rounded corners in the given color.
            it.background = 46.dp.radiusDrawable(0xFF00A6F9.getColor())
            it.setOnClickListenerDebounced{
                startActivity(Intent(this@LevelBadgeActivity,WearBadgeActivity::class.java))
                Count.getInstance().onEvent("mylevel_levelbadge_wear_click")
            }
        }
        // If recyclerView is null, adapter stays null and the addAll below is skipped by the safe
        // call.
        recyclerView?.let {
            it.layoutManager = CatchStaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
            adapter=LevelBadgeAdapter(it.context).also { tempA->
                tempA.setOnItemClickListener(this@LevelBadgeActivity)
            }
            it.adapter=adapter
        }
        Log.d("LevelBadgeActivity","init","items:${intent.getParcelableArrayListExtra<BadgeResponse.BadgeBean>("data")}")
        Log.d("LevelBadgeActivity","init","recyclerView:${recyclerView}")
        adapter?.addAll(intent.getParcelableArrayListExtra<BadgeResponse.BadgeBean>("data"))
        Count.getInstance().onEvent("mylevel_levelbadge_event")
    }

    override fun onItemClick(position: Int) {
        // getOrNull ignores positions outside the loaded list, so a stale click opens nothing.
        adapter?.allData?.getOrNull(position)?.let { childdata ->
            BadgeDescDialog(
                this@LevelBadgeActivity,
                childdata
            ).show()
        }
    }

    /**
     * Loading, paging and refreshing do nothing, because all the data arrives once through the
     * intent.
     */
    override fun onRemuseLoad() {

    }

    override fun onLoadMore() {
    }

    override fun onRefresh() {
    }
}
