/*
 * Shows a full-screen dialog comparing a room's old and new top-three ranking, with confetti and
 * an auto-close timer. The constructor's RoomRankDate is rendered when init runs, and setRankData
 * can be called again later with new data. Each of the three fill views gets up to one old entry
 * and one flip entry, and its listener copies whichever entry it reports into that slot's head,
 * name, ID and amount views. Dismissing clears the slots, cancels the timer and removes two
 * callbacks from the shared SVGA parser.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.opensource.svgaplayer.SVGAParser
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomRankChangeBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.Presets
import `in`.lanrelin.liveher.model.RoomRankDate
import `in`.lanrelin.liveher.utils.Rubbish

/**
 * 房间排名变化
 */

class RoomRankingChangeDialog(
    private val mContext: Context, data: RoomRankDate
) : YSBindingDialog<DialogRoomRankChangeBinding>(mContext) {

    /**
     * Only setRankData can replace this value. The slot listeners read data.type when they run, so
     * they always use the latest data.
     */
    var data: RoomRankDate = data
        private set

    /**
     * Rank 1 and 2 get their own strings, and any other value, including 0 or negatives, falls
     * back to my_room_rank3. For example, rank 5 gives my_room_rank3. The name is formatted in,
     * then parsed as HTML so that markup in the resource is rendered.
     */
    fun getTitle(name: String?, rank: Int): Spanned {
        val resId = when (rank) {
            1 -> R.string.my_room_rank1
            2 -> R.string.my_room_rank2
            else -> R.string.my_room_rank3
        }
        return Html.fromHtml(
            mContext.getString(resId, name)
        )
    }

    /**
     * Kept as one instance so the same Runnable that was posted can later be removed in the
     * dismiss listener.
     */
    private val dismissRunnable = Runnable { dismiss() }
    /**
     * Index 0, 1 and 2 of each list go to fillView1, fillView2 and fillView3. Missing indices are
     * skipped, so a two-item list leaves fillView3 alone, and items past the third are ignored.
     * Every entry's title is overwritten with the same Spanned.
     */
    fun setRankData(data: RoomRankDate) {
        this.data = data
        binding.konfettiView.start(Presets.explode())
        binding.konfettiView.start(Presets.parade())
        val title = getTitle(data.name, data.rank)
        data.rankUserOldList.getOrNull(0)?.let {
            it.title = title
            binding.fillView1.addOldData(it)
        }
        data.rankUserOldList.getOrNull(1)?.let {
            it.title = title
            binding.fillView2.addOldData(it)
        }
        data.rankUserOldList.getOrNull(2)?.let {
            it.title = title
            binding.fillView3.addOldData(it)
        }
        data.rankUserNewList.getOrNull(0)?.let {
            it.title = title
            binding.fillView1.addFlipData(it)
        }
        data.rankUserNewList.getOrNull(1)?.let {
            it.title = title
            binding.fillView2.addFlipData(it)
        }
        data.rankUserNewList.getOrNull(2)?.let {
            it.title = title
            binding.fillView3.addFlipData(it)
        }
    }

    /**
     * The slots are cleared only while the dialog is showing, but super.dismiss always runs.
     */
    override fun dismiss() {
        if (isShowing) {
            binding.fillView1.clear()
            binding.fillView2.clear()
            binding.fillView3.clear()
        }
        super.dismiss()
    }

    override fun show() {
        super.show()
    }

    override fun onCreateViewBinding(): DialogRoomRankChangeBinding {
        return DialogRoomRankChangeBinding.inflate(layoutInflater)
    }

    override fun getHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float
        = 0.7f

    /**
     * The slot listeners are registered before setRankData runs at the end, so they are already in
     * place when entries are added.
     */
    override fun DialogRoomRankChangeBinding.init() {
        layoutNotify.setOnClickListenerDebounced {
            cbNotify.isChecked = !cbNotify.isChecked
        }
        imgTop.loadImage(R.drawable.ic_dialog_rank_top,mContext)
        // The dialog closes first, then the checkbox state is passed to Rubbish.setRankChange.
        txtOk.setOnClickListenerDebounced {
            dismiss()
            Rubbish.setRankChange(cbNotify.isChecked)
        }
        // Fills slot 1, but also overwrites the shared txtTitleTips with this entry's title, or
        // with an empty string if it is null.
        fillView1.setListener {
            imgHead1.loadImage(it.head,mContext) {
                placeholder(R.drawable.ic_default_head)
                circleCrop()
            }
            val uid = it.uid
            imgHead1.setOnClickListenerDebounced {
                LoginManager.getInstance().goHomePage(uid)
            }
            txtTitleTips.text = it.title ?: ""
            txtName1.text = it.name
            txtId1.text = "ID:${it.ridData.rid}"
            txtDiamond1.text = it.diamond
            // Type 1 shows the gold icon and any other type shows the bean. The explicit 14dp
            // bounds are needed because setCompoundDrawablesRelative draws using the drawable's
            // own bounds.
            txtDiamond1.setCompoundDrawablesRelative(
                null,
                null,
                ContextCompat.getDrawable(context,if (data.type == 1){
                    R.drawable.ic_i_money_gold
                }else{
                    R.drawable.ic_bean
                })?.apply {
                    setBounds(0, 0, 14.dp, 14.dp)
                },
                null
            )
        }
        // Same as slot 1, for slot 2.
        fillView2.setListener {
            imgHead2.loadImage(it.head,mContext) {
                placeholder(R.drawable.ic_default_head)
                circleCrop()
            }
            val uid = it.uid
            imgHead2.setOnClickListenerDebounced {
                LoginManager.getInstance().goHomePage(uid)
            }

            txtTitleTips.text = it.title ?: ""
            txtName2.text = it.name
            txtId2.text = "ID:${it.ridData.rid}"
            txtDiamond2.text = it.diamond
            txtDiamond2.setCompoundDrawablesRelative(
                null,
                null,
                ContextCompat.getDrawable(context,if (data.type == 1){
                    R.drawable.ic_i_money_gold
                }else{
                    R.drawable.ic_bean
                })?.apply {
                    setBounds(0, 0, 14.dp, 14.dp)
                },
                null
            )
        }
        // Same as slot 1, for slot 3.
        fillView3.setListener {
            imgHead3.loadImage(it.head,mContext) {
                placeholder(R.drawable.ic_default_head)
                circleCrop()
            }
            val uid = it.uid
            imgHead3.setOnClickListenerDebounced {
                LoginManager.getInstance().goHomePage(uid)
            }
            txtTitleTips.text = it.title ?: ""
            txtName3.text = it.name
            txtId3.text = "ID:${it.ridData.rid}"
            txtDiamond3.text = it.diamond
            txtDiamond3.setCompoundDrawablesRelative(
                null,
                null,
                ContextCompat.getDrawable(context,if (data.type == 1){
                    R.drawable.ic_i_money_gold
                }else{
                    R.drawable.ic_bean
                })?.apply {
                    setBounds(0, 0, 14.dp, 14.dp)
                },
                null
            )
        }
        // Sets the title directly, so it appears even if no entry ever reaches a listener.
        txtTitleTips.text = getTitle(data.name, data.rank)
        // Close the dialog automatically after 10 seconds
        txtTitleTips.postDelayed(dismissRunnable, 10000)
        setRankData(data)
        // Removing the posted Runnable stops a stale dismiss from firing later. The parser
        // callbacks for the two animation resources are dropped on the shared parser.
        setOnDismissListener {
            binding.txtTitleTips.removeCallbacks(dismissRunnable)
            val parser = SVGAParser.shareParser()
            parser.removeCallback("https://cdn.example/game/room_rank.svga")
            parser.removeCallback("https://cdn.example/game/room_rank_desk.svga")
        }
    }
}
