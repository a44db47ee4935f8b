/*
 * Applies a chosen fee option by showing fees[index] as text, keeping the Int as the tag and
 * saving the index through Rubbish; an out-of-range index throws.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding
import `in`.lanrelin.liveher.utils.Rubbish

internal class LuckyWheelFeeSelected(
    private val binding: LuckyWheelLayoutBinding,
    private val fees: List<Int>,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        binding.txtRotatepanFreeValue.text = fees[index].toString()
        binding.txtRotatepanFreeValue.tag = fees[index]
        Rubbish.setLastLuckWheelDiamond(index)
    }
}
