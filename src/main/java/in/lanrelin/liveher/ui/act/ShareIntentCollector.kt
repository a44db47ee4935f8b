/*
 * Turns each share item into a plain-text send intent and opens a chooser for it. If the chooser
 * fails to start, the error is printed and swallowed, so collection goes on.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import `in`.lanrelin.liveher.model.ShareBean
import kotlinx.coroutines.flow.FlowCollector

class ShareIntentCollector(private val activity: PersonalInfoActivity) : FlowCollector<ShareBean> {
    override suspend fun emit(value: ShareBean) {
        val mIntent = Intent(Intent.ACTION_SEND)
        // The shared text is the description and the link, separated by a newline.
        mIntent.putExtra(Intent.EXTRA_TEXT, value.desc + '\n' + value.url)
        mIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(2131886185))
        mIntent.type = "text/plain"
        val intent = Intent.createChooser(mIntent, activity.getString(2131888417))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
