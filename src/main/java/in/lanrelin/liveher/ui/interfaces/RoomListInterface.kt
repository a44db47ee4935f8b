/*
 * What a room list hears from RoomListPresenter: loading, errors and pages of rooms.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.RoomResponse

interface RoomListInterface : RefreshV2Interface<RoomResponse>
