/*
 * Handles a welcome-message response by dismissing the dialog and, when the server returns a
 * welcome text, personalizing it and sending it into the room. The text and the target's aid go
 * into a JSON object that is sent as an instruction message of type 222. Any failure while
 * building or sending it is only printed.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.text.TextUtils

import androidx.fragment.app.DialogFragment

import `in`.lanrelin.liveher.event.RoomWelcomeMsg
import `in`.lanrelin.liveher.model.RoomIM
import `in`.lanrelin.liveher.model.response.WelcomeMsgResponse

import org.json.JSONObject

class WelcomeMsgSender(private val dialog: DialogFragment, private val msg: RoomWelcomeMsg,
                        private val activity: RoomBase2Activity):(WelcomeMsgResponse)->Unit {

    override fun invoke(response: WelcomeMsgResponse) {
        dialog.dismiss()
        if (!TextUtils.isEmpty(response.data.welcome_word)) {
            try {
                // Every "xxx" becomes the target's name, so "Hi xxx" for name "Sam" gives "Hi
                // Sam".
                val welcome = response.data.welcome_word.replace("xxx", msg.name)
                val jo = JSONObject()
                jo.put("content", welcome)
                jo.put("aid", msg.aid)
                activity.sendRoomMsg(
                    RoomIM.getInstructionIM(
                        222,
                        jo.toString()
                    )
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
