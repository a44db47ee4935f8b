/*
 * Entry to posting a moment: asks MomentsPresenterV2 for the posting permission and, when granted,
 * opens the post page.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2

object AddMomentsActivity {

    fun gotoAddMomentActivity(context: Context) {
        MomentsPresenterV2.goPost(context, mom = null)
    }
}
