/*
 * Shows a bottom-anchored list of MenuItem rows with a cancel action. onCreateViewBinding builds
 * the list before init runs: a vertical LinearLayoutManager, plus an inline adapter filled from
 * the constructor list. Tapping a row dismisses the dialog and then runs that item's menuClick.
 */
package `in`.lanrelin.liveher.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.DialogBottomMenuBinding
import `in`.lanrelin.liveher.lib_common.databinding.HolderBottomMenuBinding
import `in`.lanrelin.liveher.model.MenuItem
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * menuItem comes only through the constructor, not the arguments bundle. An empty list leaves only
 * the cancel action.
 */
class BottomMenuDialog(val menuItem: List<MenuItem>) :
    YSBindingDialogFragment<DialogBottomMenuBinding>() {

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreateViewBinding(): DialogBottomMenuBinding {
        val binding = DialogBottomMenuBinding.inflate(LayoutInflater.from(requireContext()))

        val mMenuRecyclerView = binding.mMenuRecyclerView
        mMenuRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = object :
            RecyclerArrayAdapter<MenuItem>(requireContext()) {
            override fun OnCreateViewHolder(parent: ViewGroup, vt: Int): BaseViewHolder<MenuItem> {
                // The holder's root view is used directly as the text view.
                return object : BaseViewHolder<MenuItem>(mMenuRecyclerView, R.layout.holder_bottom_menu) {
                    override fun setData(data: MenuItem) {
                        val itemBinding = HolderBottomMenuBinding.bind(itemView)
                        // Row text is MenuItem.toString, so changing that method changes the menu
                        // labels.
                        itemBinding.root.text = data.toString()
                    }
                }
            }
        }
        adapter.addAll(menuItem)
        // position indexes allData, which addAll filled. dismiss runs before menuClick.
        adapter.setOnItemClickListener { position ->
            dismiss()
            adapter.allData[position].menuClick.run()
        }
        mMenuRecyclerView.adapter = adapter
        return binding
    }

    override fun DialogBottomMenuBinding.init() {
        // Cancel runs no menuClick.
        txtCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }
}
