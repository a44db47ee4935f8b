/*
 * Turns a popup message's reward list into a BCGameRewardBean and shows it in a
 * BCGameRewardCommDialog. Rewards are copied field by field into PopUpReward objects in list
 * order, then bundled with the page URL, game id and game name.
 */
package `in`.lanrelin.liveher

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import com.qualebex.proto.BrarimexProtoUser.BCPopUpMessage
import `in`.lanrelin.liveher.model.BCGameRewardBean
import `in`.lanrelin.liveher.model.PopUpReward
import `in`.lanrelin.liveher.ui.dialog.BCGameRewardCommDialog

class BcGameRewardDialogShower(private val data: BCPopUpMessage, private val activity: Activity) : Function1<Drawable, Unit> {
    override fun invoke(it: Drawable) {
        ArrayList<PopUpReward>().also {
            data.run {
                for (bcPopUpReward in bcPopUpRewardList) {
                    it.add(bcPopUpReward.run { PopUpReward(icon, number, time, resourceType, resourceNameEn, resourceNameAr, resourcePrice) })
                }
            }
        }.let {
            BCGameRewardBean(data.popupPageUrl, it, data.gameId, data.gameName)
        }.let {
            (activity as? AppCompatActivity)?.apply {
                BCGameRewardCommDialog.newInstance(it).show(supportFragmentManager)
            }
        }
    }
}
