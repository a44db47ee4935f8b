/*
 * Result of a Who is the Spy round: the players of role 1 (civilians) and of role 2 (spies) in
 * two lists, each row with avatar, name, the word the player had and whether the player won. The
 * current user's row is highlighted. The rows are bound by WhoIsSpyGameOverUserHolder through
 * setData.
 */
package com.brarimex.game.whoisspy.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarimex.game.R
import com.brarimex.game.databinding.DialogWhoisspyGameOverBinding
import com.brarimex.game.databinding.ItemUserInfoBinding
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.WhoIsSpyGameOverPlayerInfo
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class WhoIsSpyGameOverDialog(
    private val mContext: Context,
    private val civilians: List<WhoIsSpyGameOverPlayerInfo>,
    private val spies: List<WhoIsSpyGameOverPlayerInfo>,
) : YSBindingDialog<DialogWhoisspyGameOverBinding>(mContext) {

    private val myUid = CommonApplication.getInstance().getMyUid()

    override fun onCreateViewBinding(): DialogWhoisspyGameOverBinding {
        return DialogWhoisspyGameOverBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun DialogWhoisspyGameOverBinding.init() {
        // The title follows the current user's own line, if the user played.
        val me = (civilians + spies).firstOrNull { it.uid == myUid }
        txtWhoIsSpyOverTitle.setText(
            when {
                me == null -> R.string.whoisspy_game_over
                me.win != 1 -> R.string.sud_you_win
                else -> R.string.whoisspy_you_lose
            }
        )
        rvWhoIsSpyCivilian.layoutManager = LinearLayoutManager(mContext)
        rvWhoIsSpyCivilian.adapter = createAdapter(civilians)
        rvWhoIsSpySpy.layoutManager = LinearLayoutManager(mContext)
        rvWhoIsSpySpy.adapter = createAdapter(spies)
        txtWhoIsSpyOverClose.setOnClickListenerDebounced {
            dismiss()
        }
    }

    private fun createAdapter(items: List<WhoIsSpyGameOverPlayerInfo>) =
        object : RecyclerArrayAdapter<WhoIsSpyGameOverPlayerInfo>(mContext) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
                return WhoIsSpyGameOverUserHolder(parent, this@WhoIsSpyGameOverDialog, R.layout.item_user_info)
            }
        }.apply {
            addAll(items)
        }

    /**
     * Fills one result row; win is 1 for a player whose side lost, as the other games' results read it.
     */
    fun setData(binding: ItemUserInfoBinding, data: WhoIsSpyGameOverPlayerInfo) {
        binding.imgUserInfoHead.loadImage(data.head, mContext) {
            circleCrop()
            placeholder(R.drawable.avatar_nor)
        }
        binding.txtUserInfoName.text = data.name
        binding.txtUserInfoWord.text = data.word
        binding.imgUserInfoWin.setImageResource(
            if (data.win != 1) R.drawable.img_umo_game_over_win else R.drawable.img_umo_game_over_lose
        )
        binding.root.isSelected = data.uid == myUid
    }

    override fun getAnimation(): Int {
        return 0
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }
}
