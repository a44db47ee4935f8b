/*
 * Views of the voice room's layout that its committed binding class does not name: the live
 * timer, and the lucky wheel that is added to the game area while a wheel game runs. They are
 * looked up by id under the bound root.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomBaseBinding
import `in`.lanrelin.liveher.live.newroom.view.RoomLiveTimeView
import `in`.lanrelin.liveher.live.newroom.view.RotatePanView

/** how long the room has been live */
val LayoutRoomBaseBinding.viewRoomGift: RoomLiveTimeView
    get() = root.findViewById(R.id.viewRoomGift)

/** the lucky wheel, once its layout is shown in the room's game area */
val LayoutRoomBaseBinding.rpvRotatepan: RotatePanView
    get() = root.findViewById(R.id.rpvRotatepan)
