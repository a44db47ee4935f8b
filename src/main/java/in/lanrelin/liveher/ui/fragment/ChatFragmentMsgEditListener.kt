/*
 * Carries out the option picked in the edit dialog for one chat message at a known list position.
 * The option index selects the action: copy the text, delete, recall, report through a web page,
 * or open the interception dialog. Delete and recall are handed to the fragment's presenter
 * together with the position. Indexes outside 0 to 4 do nothing.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.content.Intent
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.dialog.ChatMessageInterceptDialog
import `in`.lanrelin.liveher.expansion.copy
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastLong
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.widget.dialog.ChatEditInfoDialog

internal class ChatFragmentMsgEditListener(private val bean: ChatDataBean, private val fragment: ChatFragment, private val position: Int): ChatEditInfoDialog.OnChatEditInfoDialogListener {
    override fun onSelect(option: Int) {
        when (option) {
            0 -> {
                bean.msg.copy()
                toastLong(R.string.has_copied)
            }
            1 -> {
                Count.getInstance().onEvent("msg_remove_click")
                fragment.presenter.deleteMsg(bean, position)
            }
            2 -> {
                fragment.presenter.recallMsg(bean, position)
            }
            3 -> {
                val intent = Intent(fragment.requireContext(), WebActivity::class.java)
                intent.putExtra("url", ConstantParams.REPORT_H5_URL)
                // A newGreet of 1 marks the chat as a new greeting. Any other value, including a
                // null chatData, reports it as a private message.
                intent.putExtra("origin", if (fragment.chatData?.newGreet == 1) "newGreeting" else "privateMessage")
                intent.putExtra("msgId", bean.msgId)
                // errInfo carries the message text and msgType, filled into the JSON by
                // ChatFragmentErrInfoJson.
                intent.putExtra("errInfo", toJson {
                    ChatFragmentErrInfoJson(bean)(this)
                })
                intent.putExtra("aid", fragment.aid)
                fragment.requireActivity().startActivity(intent)
            }
            4 -> {
                //聊天界面实时拦截消息
                ChatMessageInterceptDialog(
                    fragment.requireActivity(),
                    fragment.mViewModel.isIntercept(),
                    fragment.mViewModel.interceptionDayList,
                    ChatFragmentInterceptCallback(fragment),
                    ChatFragmentRemoveInterceptCallback(fragment)
                ).show()
            }
        }
    }
}
