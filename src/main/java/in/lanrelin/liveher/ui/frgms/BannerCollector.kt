/*
 * Shows the first banner of each list in imgGiftBanner, with a rounded-corner preview image and a
 * debounced click that opens it through h5Start; an empty list hides the view.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import android.widget.ImageView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.RoomBannerBean
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import kotlinx.coroutines.flow.FlowCollector

public class BannerCollector(
  private val fragment: PersonalInfoFragment,
) : FlowCollector<List<RoomBannerBean>> {
  override suspend fun emit(list: List<RoomBannerBean>) {
    val img: ImageView = fragment.binding.imgGiftBanner
    if (list.size > 0) {
      img.visibility = View.VISIBLE
      val banner = list[0]
      val preview = banner.preview
      img.loadImage(preview, fragment.requireContext()) {
          placeholder(R.drawable.corner_bg)
          transform(CenterCropRoundCornerTransform(8.dp))
      }
      // The lambda captures this emission's list, and its first item supplies atype, url and
      // room_id.
      img.setOnClickListenerDebounced {
        val context = this.context
        val atype = list[0].atype
        val url = list[0].url
        val roomId = list[0].room_id
        context.h5Start(atype, url, roomId, "", 2)
      }
    } else {
      // GONE rather than INVISIBLE, so an absent banner takes no layout space.
      img.visibility = View.GONE
    }
  }
}
