/*
 * Click handler that opens the truth-or-dare rule page, with its URL taken from the app view
 * model, in a web dialog. An empty URL opens nothing, so the click then does nothing.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.widget.dialog.WebDialog

class TruthGameRuleClick(private val activity: RoomGame2Activity):(View)->Unit{
    override fun invoke(view: View) {
        val url = CommonApplication.getInstance().appViewModel.truthOrDareGameRuleUrl
        if (url.isNotEmpty()) {
            WebDialog(activity.thisAty,url = url).show()
        }
    }
}
