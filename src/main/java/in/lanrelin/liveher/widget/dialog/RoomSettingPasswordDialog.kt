/*
 * Shows a dialog where the room owner views, changes or clears the room password. The host passes
 * two callbacks: one fetches the current password, and one submits the edited value. The host then
 * reports progress back through loading and delivers the fetched value through updatePwd. The
 * field `pwd` holds the last known stored password. Every edit is compared against it to choose
 * the confirm label, and the field is reset to it on dismiss or on a failed save.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomPswOwnerBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.PwdEditText

/**
 * fetchPwd runs each time the dialog is shown until a password has been delivered. onConfirmClick
 * gets the edited text plus a mode flag: 1 when a new non-empty password is submitted, 0 when the
 * password is being cleared.
 */
class RoomSettingPasswordDialog(context: Context,
                                private val fetchPwd: () -> Unit,
                                private val onConfirmClick: (String, Int) -> Unit
) : YSBindingDialog<DialogRoomPswOwnerBinding>(context, R.style.Theme_MyDialog) {

    /**
     * This is the baseline used to detect edits. It is set only by updatePwd and starts empty, so
     * before a fetch succeeds every non-empty entry counts as a change.
     */
    private var pwd = ""
    /**
     * Once true, showing the dialog again no longer triggers fetchPwd.
     */
    private var mPwdSuccessed = false

    override fun onCreateViewBinding() = DialogRoomPswOwnerBinding.inflate(layoutInflater)

    override fun DialogRoomPswOwnerBinding.init() {
        with(binding) {
            edtPsw.initStyle(R.drawable.shape_edittext_mine, 8, 0f,
                    R.color.font_content_select, R.color.theme_font_white, 24)
            edtPsw.setInputType(InputType.TYPE_CLASS_TEXT)
            txtConfirm.setText(R.string.room_mine_dialog_return)
            // Sets the clean control's initial state from the stored password. It is enabled and
            // highlighted when a password exists, otherwise disabled and grey.
            if (!TextUtils.isEmpty(pwd)) {
                edtPsw.setText(pwd)
                llClean.isClickable = true
                txtClean.setTextColor(ContextCompat.getColor(context, R.color.blue_link))
                // When getSystemMode is true, the icon follows the context's night mode. Otherwise
                // it follows getNightMode.
                if (NightModeUtil.getSystemMode()) {
                    if (NightModeUtil.isNightMode(context)) {
                        imgClean.setImageResource(R.drawable.img_clean_edittext_black)
                    } else {
                        imgClean.setImageResource(R.drawable.img_clean_edittext_white)
                    }
                } else {
                    if (NightModeUtil.getNightMode()) {
                        imgClean.setImageResource(R.drawable.img_clean_edittext_black)
                    } else {
                        imgClean.setImageResource(R.drawable.img_clean_edittext_white)
                    }
                }

            } else {
                llClean.isClickable = false
                txtClean.setTextColor(ContextCompat.getColor(context, R.color.font_content_unselect))
                imgClean.setImageResource(R.drawable.img_clean_edittext_black)
            }

            // On every text change, the clean control state is recomputed and the confirm label is
            // picked by comparing with `pwd`. For example, with pwd "abc": typing "abcd" shows the
            // modify label, erasing everything shows the clear label, and returning to "abc" shows
            // the return label.
            edtPsw.setOnTextListener(object : PwdEditText.OnTextListener {
                override fun onChange(str: String, start: Int, before: Int, count: Int) {
                    if (!TextUtils.isEmpty(str)) {
                        llClean.isClickable = true
                        txtClean.setTextColor(ContextCompat.getColor(context, R.color.blue_link))
                        if (NightModeUtil.getSystemMode()) {
                            if (NightModeUtil.isNightMode(context)) {
                                imgClean.setImageResource(R.drawable.img_clean_edittext_black)
                            } else {
                                imgClean.setImageResource(R.drawable.img_clean_edittext_white)
                            }
                        } else {
                            if (NightModeUtil.getNightMode()) {
                                imgClean.setImageResource(R.drawable.img_clean_edittext_black)
                            } else {
                                imgClean.setImageResource(R.drawable.img_clean_edittext_white)
                            }
                        }

                    } else {
                        llClean.isClickable = false
                        txtClean.setTextColor(ContextCompat.getColor(context, R.color.font_content_unselect))
                        imgClean.setImageResource(R.drawable.img_clean_edittext_black)
                    }
                    if (TextUtils.equals(pwd, str)) {
                        txtConfirm.setText(R.string.room_mine_dialog_return)
                    } else {
                        if (TextUtils.isEmpty(str)) {
                            txtConfirm.setText(R.string.room_mine_dialog_clean_psw)

                        } else {
                            txtConfirm.setText(R.string.room_mine_dialog_modify_psw)
                        }
                    }
                }

                override fun onFinish(str: String) {

                }

            })

            // Clears the field and greys out the clean control. If there is no stored password, an
            // empty field means nothing changed, so the label goes back to return.
            llClean.setOnClickListenerDebounced {
                edtPsw.clearText()
                txtClean.isClickable = false
                txtClean.setTextColor(ContextCompat.getColor(it.context, R.color.font_content_unselect))
                imgClean.setImageResource(R.drawable.img_clean_edittext_black)
                if (TextUtils.isEmpty(pwd)) {
                    txtConfirm.setText(R.string.room_mine_dialog_return)
                } else {
                    txtConfirm.setText(R.string.room_mine_dialog_clean_psw)
                }

            }

            // If the entry equals `pwd`, the dialog just closes. Otherwise the callback receives
            // mode 1 for non-empty text or 0 for empty text. It is invoked only while
            // lavSetLoading is hidden, so taps during an in-flight save are ignored.
            txtConfirm.setOnClickListenerDebounced {
                if (!TextUtils.isEmpty(edtPsw.getPwdText())) {
                    //修改密码
                    if (!TextUtils.equals(edtPsw.getPwdText(), pwd)) {
                        if (this@init.lavSetLoading.isGone) {
                            onConfirmClick(edtPsw.getPwdText(), 1)
                        }
                    } else {
                        //不修改密码,直接关闭房间设置弹窗
                        dismiss()
                    }
                } else {
                    //清空密码
                    if (!TextUtils.equals(edtPsw.getPwdText(), pwd)) {
                        if (this@init.lavSetLoading.isGone) {
                            onConfirmClick(edtPsw.getPwdText(), 0)
                        }
                    } else {
                        //不修改密码,直接关闭房间设置弹窗
                        dismiss()
                    }
                }
            }
            // When no save is running, unsaved edits are discarded so the next show starts from
            // the stored password.
            setOnDismissListener {
                if (binding.lavSetLoading.isGone) {
                    //直接恢复成旧的密码
                    binding.edtPsw.setText(pwd)
                }
                Log.d("RoomSettingPasswordDialog", "init", "onDismiss")
            }

            // Fetches only until updatePwd has been called, and only while no fetch spinner is
            // visible.
            setOnShowListener {
                if (!mPwdSuccessed) {
                    if (binding.lavLoading.isGone) {
                        fetchPwd()
                    }
                }

            }

        }
    }

    /**
     * Stores the baseline before setting the text, so that comparisons made for the new text use
     * the new password.
     */
    fun updatePwd(mNewPwd: String) {
        mPwdSuccessed = true
        pwd = mNewPwd
        binding.edtPsw.setText(mNewPwd)
    }

    /**
     * Maps host progress codes to UI state and does nothing while the dialog is hidden. Odd codes
     * (1, 3, 5) cover the fetch and even codes (2, 4, 6) cover the save. Any other value is
     * ignored.
     */
    fun loading(type: Int) {
        if (isShowing) {
            when (type) {
                //拉取房间密码开始
                1 -> {
                    binding.groupPwd.isInvisible = true
                    binding.lavLoading.isVisible = true
                }
                //设置房间密码中
                2 -> {
                    binding.lavSetLoading.isVisible = true
                    // The confirm label is blanked so the save spinner shows in its place.
                    binding.txtConfirm.text = ""
                }
                //拉取房间密码成功
                3 -> {
                    binding.groupPwd.isVisible = true
                    binding.lavLoading.isGone = true
                }
                //设置房间密码成功
                4 -> {
                    binding.lavSetLoading.isGone = true
                }
                //拉取房间密码失败
                5 -> {
                    binding.lavLoading.isGone = true
                }
                //设置房间密码失败
                6 -> {
                    // A failed save puts the stored password back into the field before the
                    // spinner is hidden, because the dismiss listener restores it only when no
                    // save is showing.
                    binding.edtPsw.setText(pwd)
                    binding.lavSetLoading.isGone = true
                }
                else -> {}
            }
        }
    }

}
