/*
 * Binds a contribution row that shows up to three circular avatar thumbnails and opens the room
 * contribution dialog when tapped. setData binds a view binding to the existing itemView and gives
 * each of the three head views a stroked background. It then parses data.content as a JSON array
 * of image strings and loads entries 0 to 2 into mHead1 to mHead3 in order. A tap first logs an
 * analytics event with the current room id, then shows the dialog for that same room through
 * mContext's fragment manager.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.gson.reflect.TypeToken
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomContributeImgeItemBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strokeDrawable
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.dialog.RoomContributionDialog
import `in`.lanrelin.liveher.mall.ex.ndp
import `in`.lanrelin.liveher.model.ContributionData
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class RoomContributeImageHolder(val mContext: Context, val parent: ViewGroup)
    : BaseViewHolder<ContributionData>(parent, R.layout.room_contribute_imge_item) {

    override fun setData(data: ContributionData) {
        val binding = RoomContributeImgeItemBinding.bind(itemView)


        // The backgrounds are set on every bind, before any image work, so a recycled row gets all
        // three rings even when content is empty or fails to parse.
        binding.mHead1.background = strokeDrawable(20.ndp, -10465766, 1.ndp, -1324178)

        binding.mHead2.background = strokeDrawable(20.ndp, -11446691, 1.ndp, -3289651)

        binding.mHead3.background = strokeDrawable(20.ndp, -9420517, 1.ndp, -2979248)

        // Empty content skips parsing and loading entirely, so the head views are reset to the
        // default head image.
        if (data.content.isNotEmpty()) {
            try {

                // The anonymous TypeToken subclass keeps the generic List<String> type for
                // GsonUtil.fromJson, so content such as ["a","b"] becomes a two-element string
                // list.
                val type = object : TypeToken<List<String>>() {}.type
                val list = GsonUtil.fromJson<List<String>>(data.content, type)
                // getOrNull with an empty-string fallback means a shorter list never throws an
                // index error: for a two-entry list, mHead3 is given an empty string as its model.
                Glide.with(context).load(list!!.getOrNull(0) ?: "").transform(CircleCrop())
                    .override(20.dp, 20.dp)
                    .placeholder(R.mipmap.room_contribute_head)
                    .error(R.mipmap.room_contribute_head)
                    .into(binding.mHead1)

                Glide.with(context).load(list.getOrNull(1) ?: "").transform(CircleCrop())
                    .override(20.dp, 20.dp)
                    .placeholder(R.mipmap.room_contribute_head)
                    .error(R.mipmap.room_contribute_head)
                    .into(binding.mHead2)

                Glide.with(context).load(list.getOrNull(2) ?: "").transform(CircleCrop())
                    .override(20.dp, 20.dp)
                    .placeholder(R.mipmap.room_contribute_head)
                    .error(R.mipmap.room_contribute_head)
                    .into(binding.mHead3)
            } catch (e: Exception) {
                // Any parse or request-setup failure is printed and swallowed, so setData still
                // goes on to attach the click listener below.
                e.printStackTrace()
            }
        } else {
            Glide.with(context).clear(binding.mHead1)
            Glide.with(context).clear(binding.mHead2)
            Glide.with(context).clear(binding.mHead3)
            binding.mHead1.setImageResource(R.mipmap.room_contribute_head)
            binding.mHead2.setImageResource(R.mipmap.room_contribute_head)
            binding.mHead3.setImageResource(R.mipmap.room_contribute_head)
        }
        binding.root.setOnClickListenerDebounced {
            // The event is sent before the dialog is shown, and the room id is read from RoomBizV2
            // at tap time, not at bind time.
            Count.getInstance().onEventV2(
                "app_page_display_detail",
                mapOf(
                    "target_type" to "2",
                    "target_act_type" to 1048,
                    "ps" to 60,
                    "scene" to "0-0", "ps_desc" to toJson { put("room_id", RoomBizV2.getInstance().roomID) }
                )
            )
            val contributionDialog = RoomContributionDialog.newInstance(RoomBizV2.getInstance().roomID)
            // The cast requires mContext to be an AppCompatActivity, because its
            // supportFragmentManager hosts the dialog.
            contributionDialog.show((mContext as AppCompatActivity).supportFragmentManager)
        }
    }
}
