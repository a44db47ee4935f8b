/*
 * Glide option hook that centre-crops a room cover and rounds its corners with a radius of 20.
 */
package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

object RoomSettingCoverOptions : (RequestOptions) -> Unit {
    override fun invoke(requestOptions: RequestOptions) {
        requestOptions.transform(CenterCropRoundCornerTransform(20))
    }
}
