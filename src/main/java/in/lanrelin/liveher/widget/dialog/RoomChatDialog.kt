/*
 * Wraps a ChatFragment in a dialog fragment that is three quarters of the screen tall. newInstance
 * stores the user and the accept value in the arguments. These are read lazily when init builds
 * the child fragment. The child's back click dismisses the whole dialog, and the soft keyboard
 * resizes the window rather than covering it.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import `in`.lanrelin.liveher.databinding.DialogRoomChatBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.toTopRoundRect
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.ui.fragment.ChatFragment
import `in`.lanrelin.liveher.utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope

class RoomChatDialog : YSBindingDialogFragment<DialogRoomChatBinding>() {

    var chatFragment: ChatFragment? = null
    /**
     * Requires creation through newInstance: with no arguments, the null result fails the cast to
     * non-null UserBean.
     */
    private val userBean: UserBean by lazy {
        arguments?.getSerializable(KEY_USER_BEAN) as UserBean
    }

    /**
     * Yields 0 both when arguments are absent and when the key is missing, since getInt defaults
     * to 0.
     */
    val accept: Int by lazy {
        arguments?.getInt(KEY_ACCEPT) ?: 0
    }

    override fun onCreateViewBinding(): DialogRoomChatBinding {
        return DialogRoomChatBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun DialogRoomChatBinding.init() {
        mFragmentContainer.toTopRoundRect(16.dp)

        // Skips creation when the child manager already holds a fragment in the container, for
        // example after restoring state, so no second ChatFragment is added; the restored one is
        // kept in chatFragment. Either one is given the back listener.
        chatFragment = childFragmentManager.findFragmentById(mFragmentContainer.id) as? ChatFragment
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance(userBean, accept)
            childFragmentManager.beginTransaction()
                .replace(mFragmentContainer.id, chatFragment!!)
                .commit()
        }
        chatFragment?.setOnBackClickListener(object : ChatFragment.OnBackClickListener {
            override fun onBackClick() {
                this@RoomChatDialog.dismiss()
            }
        })
    }

    override fun getDialogHeight(): Int {
        // For example, a 2000 px screen gives a 1500 px dialog; toInt drops any fraction.
        return (ScreenUtils.getScreenHeight() * 0.75f).toInt()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun CoroutineScope.collectUiState() {
    }

    companion object {
        private const val KEY_USER_BEAN = "arg_user_bean"
        private const val KEY_ACCEPT = "arg_accept"

        fun newInstance(userBean: UserBean, accept: Int): RoomChatDialog {
            return RoomChatDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_USER_BEAN, userBean)
                    putInt(KEY_ACCEPT, accept)
                }
            }
        }
    }
}
