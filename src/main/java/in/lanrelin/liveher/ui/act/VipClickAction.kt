/*
 * Click handler for a TycoonView that opens the VIP screen through LoginManager with the VIP level
 * from the given personal info.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import `in`.lanrelin.liveher.widget.TycoonView

class VipClickAction(private val activity: PersonalInfoActivity,private val infoBean:PersonalViewModel.PersonalInfo) :
    Function1<TycoonView, Unit> {
    override fun invoke(tycoonView: TycoonView) {
        // The clicked view is not used, and the level is the one fixed when this action was built.
        LoginManager.getInstance().goMyVIP(activity.thisAty, infoBean.vipLevel)
    }

}
