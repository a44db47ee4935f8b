/*
 * Shows background choices in three five-column grids, split by costType into free (0), diamond
 * (1) and gold (2). Items with any other costType are not shown. A tap in any grid sets the
 * selection flag on every item in data, true only where the id matches. It then refreshes all
 * three grids and passes the tapped item to result. Only the close icon dismisses the dialog, so
 * the user can tap several times and result fires each time.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.BgData
import `in`.lanrelin.liveher.moments.adapter.MomentsPostBgDialogAdapter
import `in`.lanrelin.liveher.moments.databinding.DialogMomentsBgChooseBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class MomentsChooseBGDialog(
    var mContext: Context,
    var data: List<BgData>,
    val result: (BgData) -> Unit
) : YSBindingDialog<DialogMomentsBgChooseBinding>(mContext) {
    override fun onCreateViewBinding(): DialogMomentsBgChooseBinding {
        return DialogMomentsBgChooseBinding.inflate(layoutInflater)
    }

    override fun DialogMomentsBgChooseBinding.init() {
        imgClose.setOnClickListenerDebounced {
            dismiss()
        }
        // Each grid gets its own bucket and adapter, filled once from data.
        val diamondData = mutableListOf<BgData>()
        val goldData = mutableListOf<BgData>()
        val freeData = mutableListOf<BgData>()
        val diamondAdapter = MomentsPostBgDialogAdapter(mContext)
        val goldAdapter = MomentsPostBgDialogAdapter(mContext)
        val freeAdapter = MomentsPostBgDialogAdapter(mContext)

        data.forEach {
            //区分是背景的类型
            when (it.costType) {
                // Unmatched costType values fall through the when and are dropped.
                0 -> freeData.add(it)
                1 -> diamondData.add(it)
                2 -> goldData.add(it)
            }
        }

        //设置列表
        rvDiamond.let {
            it.layoutManager = GridLayoutManager(mContext, 5)
            it.adapter = diamondAdapter
        }
        rvGold.let {
            it.layoutManager = GridLayoutManager(mContext, 5)
            it.adapter = goldAdapter
        }
        rvFree.let {
            it.layoutManager = GridLayoutManager(mContext, 5)
            it.adapter = freeAdapter
        }
        //刷新UI
        diamondAdapter.addAll(diamondData)
        goldAdapter.addAll(goldData)
        freeAdapter.addAll(freeData)
        // The listener receives the tapped position. Selection is matched by id over the full data
        // list, so items sharing an id all end up selected.
        diamondAdapter.setOnItemClickListener {
            val data = diamondAdapter.getItem(it)
            this@MomentsChooseBGDialog.data.forEach {
                it.setSel(it.id == data.id)
            }
            // All three grids are refreshed because the previous selection may sit in a different
            // grid.
            diamondAdapter.notifyDataSetChanged()
            goldAdapter.notifyDataSetChanged()
            freeAdapter.notifyDataSetChanged()
            // The dialog stays open after reporting the choice.
            result.invoke(data!!)
        }

        goldAdapter.setOnItemClickListener {
            // Same flow as the diamond grid: select by id across data, refresh all three, report.
            val data = goldAdapter.getItem(it)
            this@MomentsChooseBGDialog.data.forEach {
                it.setSel(it.id == data.id)
            }
            diamondAdapter.notifyDataSetChanged()
            goldAdapter.notifyDataSetChanged()
            freeAdapter.notifyDataSetChanged()
            result.invoke(data!!)
        }

        freeAdapter.setOnItemClickListener {
            // Same flow for the free grid.
            val data = freeAdapter.getItem(it)
            this@MomentsChooseBGDialog.data.forEach {
                it.setSel(it.id == data.id)
            }
            diamondAdapter.notifyDataSetChanged()
            goldAdapter.notifyDataSetChanged()
            freeAdapter.notifyDataSetChanged()
            result.invoke(data!!)
        }
    }

    /**
     * Zero dim leaves the screen behind the dialog undarkened.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * Anchors the dialog to the bottom edge.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


}
