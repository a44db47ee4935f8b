/*
 * Bottom sheet of management actions for one family member; the viewer's role decides which
 * actions appear. Each action goes through callAction, which forwards a numeric operation type and
 * the member's aid to FamilyMemberListViewModel.memberOperation and then dismisses. Removing the
 * member first asks for confirmation in a TipCommonDialog.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.FamilyMemberRankApi
import `in`.lanrelin.liveher.databinding.DialogFamilySettingAuthorityBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toVMProvider
import `in`.lanrelin.liveher.viewmodel.FamilyMemberListViewModel
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * 家族设置管理员
 */
class FamilySettingAdminDialog(
    val mContext: Context,
    val role: Int,
    val data: FamilyMemberRankApi.FamilyMemberItem
) : YSBindingDialog<DialogFamilySettingAuthorityBinding>(mContext) {

    override fun onCreateViewBinding(): DialogFamilySettingAuthorityBinding {
        return DialogFamilySettingAuthorityBinding.inflate(layoutInflater)
    }

    override fun DialogFamilySettingAuthorityBinding.init() {
        txtCancel.setOnClickListenerDebounced {
            dismiss()
        }
        // The view model lookup may return null. Every action below still dismisses in that case,
        // but no operation is sent.
        val mViewModel = mContext.toVMProvider()?.get(FamilyMemberListViewModel::class.java)

        mNameTv.text = data.name
        // Only role 1 sees the admin toggle. Its label switches between remove and set depending
        // on whether the member is already an admin.
        mCancelAdminTv.isVisible = role == 1
        mCancelAdminTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_ff6b3b))

        mCancelAdminTv.text =
            if (data.isAdmin()) mContext.getString(R.string.str_remove_admin) else mContext.getString(
                R.string.str_set_admin
            )

        // Roles 1 and 2 can remove a member, so role 2 gets removal without the admin toggle.
        val isRemove = role == 1 || role == 2
        mRemoveTv.isVisible = isRemove
        mRemoveTv.isSelected = isRemove
        mCancelAdminTv.setOnClickListenerDebounced {
            // Type 2 takes admin rights away and type 1 grants them. Each sends the matching
            // description string as its message.
            if (data.isAdmin()) {
                callAction(
                    type = 2,
                    mViewModel,
                    mContext.getString(R.string.str_remove_admin_desc)
                )
            } else {
                callAction(
                    type = 1,
                    mViewModel,
                    mContext.getString(R.string.str_assign_admin_desc)
                )
            }
        }

        mRemoveTv.setOnClickListenerDebounced {
            // 去移除
            val dialog = TipCommonDialog(
                mContext = mContext,
                mTitle = mContext.getString(R.string.str_remove_group2),
                mKeyWrod = mContext.getString(R.string.str_remove_group_tips5),
                mMsgContent = mContext.getString(R.string.cancel_text),
                mNickName = mContext.getString(R.string.ok_text),
                imgRes = R.drawable.icon_without_focus,
                okListener = {
                    callAction(3, mViewModel, "")
                },
            )
            dialog.show()
        }
    }


    fun callAction(type: Int, viewModel: FamilyMemberListViewModel?, msg: String) {
        viewModel?.memberOperation(type, data.aid, msg)
        dismiss()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM;
    }

}
