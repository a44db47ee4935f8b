/*
 * Applies a chosen player-count option by looking up index in the lucky_wheel_maxplyer integer
 * array, showing it as text and saving the index through Rubbish.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.HelveticaNeueBoldTextView

internal class LuckyWheelPlayerSelected(
    private val binding: LuckyWheelLayoutBinding,
    private val view: HelveticaNeueBoldTextView,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        binding.txtRotatepanMaxplyerValue.text =
            view.resources.getIntArray(R.array.lucky_wheel_maxplyer)[index].toString()
        // The tag holds the Int element itself rather than the displayed string, so readers of the
        // tag get a number.
        binding.txtRotatepanMaxplyerValue.tag =
            view.resources.getIntArray(R.array.lucky_wheel_maxplyer).get(index)
        Rubbish.setLastLuckWheelPlayer(index)
    }
}
