/*
 * Click handler for a ConstraintLayout that opens the wallet through the login manager, passing
 * the fixed argument 1.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.loginv2.LoginManager

internal object WalletClickListener : (ConstraintLayout) -> Unit {
    override fun invoke(view: ConstraintLayout) {
        LoginManager.getInstance().goWallet(view.context, 1)
    }
}
