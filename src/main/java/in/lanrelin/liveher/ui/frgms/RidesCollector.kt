/*
 * Shows rides as a four-column grid of square icon cells, or a no-ride message when the list is
 * empty. Each item becomes a PersonalGridItemLayout added to gridLayoutCar, and its size and
 * margins are set in a posted block once the grid has been measured.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import androidx.gridlayout.widget.GridLayout
import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.layout.PersonalGridItemLayout
import `in`.lanrelin.liveher.model.response.JoinCartonItem
import kotlinx.coroutines.flow.FlowCollector

class RidesCollector(
    private val binding: FragmentPersonalInfo2Binding,
    private val fragment: PersonalInfoFragment
) : FlowCollector<List<JoinCartonItem>> {
    override suspend fun emit(value: List<JoinCartonItem>) {
        val noRides = value.isEmpty()
        binding.tvNoRide.visibility = if (noRides) View.VISIBLE else View.GONE
        binding.gridLayoutCar.visibility = if (noRides) View.GONE else View.VISIBLE

        binding.gridLayoutCar.removeAllViews()
        for ((index, item) in value.withIndex()) {
            val itemLayout =
                PersonalGridItemLayout(fragment.requireContext())
            itemLayout.init(
                PersonalGridItemLayout.PersonalGridBean(
                    item.joinIcon
                )
            )
            binding.gridLayoutCar.addView(
                itemLayout
            )

            // Square cells, four per row; every cell but the first in a row gets a start margin,
            // every row after the first gets a top margin.
            binding.gridLayoutCar.post {
                // The posted block runs after the grid is laid out, so its width is the measured
                // value rather than zero.
                val lp = itemLayout.layoutParams as GridLayout.LayoutParams
                // Subtracting 24 dp covers the three 8 dp start margins in a row; e.g. width 1000
                // px, padding 20 + 20 and 24.getDp() = 72 give (1000 - 72 - 40) / 4 = 222 px.
                val width = (binding.gridLayoutCar.width - 24.getDp() - binding.gridLayoutCar.paddingStart - binding.gridLayoutCar.paddingEnd) / 4
                lp.width = width
                lp.height = width

                // Index 0, 4 and 8 give remainder 1 and start a row, so they get no start margin;
                // index 4 onward lies below the first row.
                if ((index + 1) % 4 != 1) {
                    lp.marginStart = 8.getDp()
                }
                if (index + 1 > 4) {
                    lp.topMargin = 14.getDp()
                }

                itemLayout.layoutParams = lp
            }
        }

        binding.gridLayoutCar.requestLayout()
    }
}
