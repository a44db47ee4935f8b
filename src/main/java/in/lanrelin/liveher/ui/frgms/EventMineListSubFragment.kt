/*
 * The list of the user's own events is RoomEventMineSubFragment; this name is what the event
 * screens use when they ask that list to reload (RefreshListEvent carries the class name).
 */
package `in`.lanrelin.liveher.ui.frgms

typealias EventMineListSubFragment = RoomEventMineSubFragment
