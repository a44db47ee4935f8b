package `in`.lanrelin.liveher.live.newroom.dialog

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.RoundedCornersTransform

/**Placeholder and rounded corners for the room icon.*/
internal val rankIconOptions: RequestOptions.() -> Unit = {
    placeholder(if (NightModeUtil.getNightMode()) R.drawable.module_live_ic_default_room_avatar_night else R.drawable.module_live_ic_default_room_avatar)
    transform(RoundedCornersTransform(8.dp, true, true, true, true))
}
