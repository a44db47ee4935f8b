/*
 * Serves as the entry page of the blocklist, with one row that opens the blocked-users list and
 * one that opens the blocked list for the user's own room. All setup runs in the binding extension
 * called from init.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutBlockedListBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.ui.act.block.room.RoomBlockedListActivity
import `in`.lanrelin.liveher.ui.act.block.user.UserBlockedListActivity

/**
 *  描述说明：黑名单列表页面
 */
class BlockedListActivity : BaseViewBindingActivity<LayoutBlockedListBinding>() {
    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.init()
    }

    /**
     * As an extension on the binding, the view fields are used directly, and
     * this@BlockedListActivity supplies the Context for intents.
     */
    fun LayoutBlockedListBinding.init() {
        ysToolbar.apply {
            setTitle(R.string.blacklist)
            showBackIcon(true)
        }
        // Debounced clicks keep a fast double tap from opening the screen twice.
        layoutUser.setOnClickListenerDebounced {
            startActivity(Intent(this@BlockedListActivity, UserBlockedListActivity::class.java))
        }
        layoutRoom.setOnClickListenerDebounced {
            startActivity(Intent(this@BlockedListActivity, RoomBlockedListActivity::class.java).apply {
                // The room screen receives the current user's own room id under the "roomId"
                // extra.
                putExtra("roomId", RoomBizV2.instance.myRoomId)
            })
        }
    }

    override fun onCreateViewBinding(): LayoutBlockedListBinding {
        return LayoutBlockedListBinding.inflate(layoutInflater)
    }
}
