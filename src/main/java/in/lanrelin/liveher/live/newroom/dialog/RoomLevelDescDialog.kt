/*
 * Shows a dialog that explains what one room level unlocks. The panel background comes from the
 * level alone, and the type value then picks one of five cases. Each case fills the description
 * with the two bounds of the level's range and sets a title and a top image for that level. Only
 * the voice case also reveals the microphone group and loads the voice image with the current
 * user's avatar. The view binding is built in onCreateViewBinding and filled in init, and the OK
 * button only dismisses.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomLevelDescBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomLevelDescDialog(val mContext: Context, val level: Int, val tvpe: Int) :
    YSBindingDialog<DialogRoomLevelDescBinding>(mContext) {


    /**
     * Inflates the layout with the dialog's own layoutInflater and returns the binding without
     * changing it.
     */
    override fun onCreateViewBinding(): DialogRoomLevelDescBinding {
        var binding: DialogRoomLevelDescBinding =
            DialogRoomLevelDescBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The binding is the receiver here, so its views are named directly. The background is set
     * before the branch, so it applies to every tvpe. There is no else branch: any other value
     * leaves the title, description and top image at their layout defaults.
     */
    override fun DialogRoomLevelDescBinding.init() {

        viewCommTipsBg.setBackgroundResource(RoomLevelRes.getRoomThemeDialogBgByIndex(level))
        // tvpe selects which room-level reward is described
        when (tvpe) {
            0 -> {
                // Index 0 and index 1 become the two format arguments, so a range holding 1 and 10
                // gives "1" and "10". Reading index 1 needs at least two elements. The other cases
                // use the range the same way.
                val range = RoomLevelRes.getRoomLevelRange(level)
                txtDesc.setText(
                    mContext.getString(
                        R.string.room_title_card_level_desc,
                        range.get(0).toString(),
                        range.get(1).toString()
                    )
                )
                txtTitle.setText(mContext.getString(R.string.room_info_badge))
                imgTopBg.setImageResource(RoomLevelRes.getRoomBadgeBgByIndex(level))
            }

            1 -> {
                val range = RoomLevelRes.getRoomLevelRange(level)
                txtDesc.setText(
                    mContext.getString(
                        R.string.room_title_card_level_desc1,
                        range.get(0).toString(),
                        range.get(1).toString()
                    )
                )
                txtTitle.setText(mContext.getString(R.string.room_info_title_card))
                imgTopBg.setImageResource(RoomLevelRes.getRoomCardBgByIndex(level))
            }

            2 -> {
                val range = RoomLevelRes.getRoomLevelRange(level)
                txtDesc.setText(
                    mContext.getString(
                        R.string.room_title_card_level_desc2,
                        range.get(0).toString(),
                        range.get(1).toString()
                    )
                )
                txtTitle.setText(mContext.getString(R.string.room_info_background))
                imgTopBg.setImageResource(RoomLevelRes.getRoomTitleBgByIndex(level))
            }


            3 -> {
                val range = RoomLevelRes.getRoomLevelRange(level)
                txtDesc.setText(
                    mContext.getString(
                        R.string.room_title_card_level_desc4,
                        range.get(0).toString(),
                        range.get(1).toString()
                    )
                )
                txtTitle.setText(mContext.getString(R.string.room_info_voice))
                imgTopBg.setImageResource(RoomLevelRes.getRoomVoiceBgByIndex(level))
                // groupMic is made visible only in this case, and the other cases leave it as the
                // layout sets it.
                groupMic.visibility = View.VISIBLE
                imgTopMic.loadImage(
                    RoomLevelRes.getRoomVoiceImgByIndex(level),
                    mContext
                )
                // The avatar comes from the application's stored head, is cropped to a circle, and
                // shows the default avatar as its placeholder.
                imgTopHead.loadImage(
                    CommonApplication.getInstance().myHead, mContext
                ) {
                    circleCrop()
                    placeholder(R.drawable.abs_default_ava)
                }
            }

            4 -> {
                val range = RoomLevelRes.getRoomLevelRange(level)
                txtDesc.setText(
                    mContext.getString(
                        R.string.room_title_card_level_desc3,
                        range.get(0).toString(),
                        range.get(1).toString()
                    )
                )
                txtTitle.setText(mContext.getString(R.string.room_info_gift))
                imgTopBg.setImageResource(RoomLevelRes.getRoomThemeBgByIndex(level))
            }
        }


        // The debounced listener ignores rapid repeat taps, and dismissing is the only action the
        // dialog wires.
        tvOk.setOnClickListenerDebounced {
            dismiss()
        }

    }

}
