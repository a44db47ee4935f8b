/*
 * Shows the diamond count in the top bar's currency text and redraws its icons for every new
 * value.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.Gravity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.expansion.setIconRetain
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencyCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<Int> {
    override suspend fun emit(shared: Int) {
        activity.binding.llRoomTopviewRoot.mCurrencyTv.text = shared.toString()
        // The start icon is set first, with 16, and the end icon second, with 20, through
        // setIconRetain rather than setIcon.
        activity.binding.llRoomTopviewRoot.mCurrencyTv.setIcon(
            R.drawable.shape_currency_bg,
            16,
            Gravity.START
        )
        activity.binding.llRoomTopviewRoot.mCurrencyTv.setIconRetain(
            R.drawable.restore_32,
            20,
            Gravity.END
        )
    }
}
