/*
 * Base of the bottom list dialogs: a title bar, a refreshable list and a hint view for loading,
 * empty and error states. Subclasses set up the list in initView and keep their adapter in
 * mAdapter.
 */
package `in`.lanrelin.liveher.dialog

import android.view.Gravity
import android.view.LayoutInflater
import `in`.lanrelin.liveher.databinding.DialogCommonListBinding
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

abstract class CommonListDialog<T> : YSBindingDialogFragment<DialogCommonListBinding>() {

    var mAdapter: CommonAdapter<T>? = null

    abstract fun initView()

    override fun onCreateViewBinding(): DialogCommonListBinding =
        DialogCommonListBinding.inflate(LayoutInflater.from(requireContext()))

    override fun DialogCommonListBinding.init() {
        initView()
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
