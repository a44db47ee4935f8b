/*
 * Shows the given avatar URLs in a four-column grid, passes the tapped one to itemClick and then
 * closes; the dialog's root is sized to three quarters of the screen height.
 */
package `in`.lanrelin.liveher.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.databinding.DialogLoginHeadBinding
import `in`.lanrelin.liveher.ui.adapter.LoginHeadAdapter
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

/**
 * 选择头像的弹窗
 */
@SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
class LoginHeadDialog(
    private val sel: String,
    private val gender: Int,
    private val headerList: List<String>,
    private val itemClick: (String) -> Unit
) : YSBindingDialogFragment<DialogLoginHeadBinding>() {

    private lateinit var maleAdapter: LoginHeadAdapter

    override fun DialogLoginHeadBinding.init() {
        mMaleList.apply {
            layoutManager = GridLayoutManager(mMaleList.context, 4)
            maleAdapter = LoginHeadAdapter(mMaleList.context, sel)
            // getOrNull turns a position outside the adapter's data into a no-op for itemClick,
            // but the dialog still dismisses.
            maleAdapter.setOnItemClickListener { position ->
                maleAdapter.allData.getOrNull(position)?.let(itemClick)
                dismiss()
            }
            adapter = maleAdapter
        }
        maleAdapter.addAll(headerList)
        mInteractiveTitle.isVisible = false
    }

    override fun onCreateViewBinding(): DialogLoginHeadBinding {
        return DialogLoginHeadBinding.inflate(LayoutInflater.from(requireContext())).apply {
            // The height is a share of the screen in pixels: a 2000 px screen gives 1500 px, with
            // any fraction truncated by toInt.
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight() * 0.75).toInt()
            )
        }
    }
}
