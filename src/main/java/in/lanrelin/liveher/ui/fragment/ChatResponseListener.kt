/*
 * Lets the screen that hosts a ChatFragment handle the message actions that reach beyond the chat:
 * a reaction picked in a message's long-press pop-up, and forwarding a message.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.ChatDataBean

interface ChatResponseListener {
    fun onLikeMoodClick(moodBean: Any?, bean: ChatDataBean, position: Int, fragment: ChatFragment)

    fun onForward(bean: ChatDataBean)
}
