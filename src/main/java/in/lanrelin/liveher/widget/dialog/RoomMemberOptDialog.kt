/*
 * The actions on one member of a room's member list, as a bottom sheet. Role 1 is an admin (a vice
 * owner when viceHost is 1), role 3 a plain member. Only the owner may appoint or remove admins and
 * vice owners; removing from the members is always offered. The chosen action goes to the listener
 * with the member's aid.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.listeners.RoomMemberOptListener
import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingMemberViewModel

class RoomMemberOptDialog private constructor(
    context: Context,
    actions: List<Pair<String, () -> Unit>>
) : OptionSheetDialog(context, actions.map { it.first }, { actions.getOrNull(it)?.second?.invoke() }) {

    constructor(
        context: Context,
        isOwner: Boolean,
        item: RoomSettingMemberViewModel.RoomMemberUserBean,
        listener: RoomMemberOptListener
    ) : this(context, actionsOf(context, isOwner, item, listener))

    private companion object {
        fun actionsOf(
            context: Context,
            isOwner: Boolean,
            item: RoomSettingMemberViewModel.RoomMemberUserBean,
            listener: RoomMemberOptListener
        ): List<Pair<String, () -> Unit>> {
            val aid = item.aid
            val actions = ArrayList<Pair<String, () -> Unit>>()
            if (isOwner) {
                if (item.role == 1 && item.viceHost == 1) {
                    actions += context.getString(R.string.widgets_remove_vice) to { listener.removeVice(aid) }
                } else if (item.role == 1) {
                    actions += context.getString(R.string.widgets_set_vice) to { listener.setVice(aid) }
                }
                if (item.role == 1) {
                    actions += context.getString(R.string.cancel_admin) to { listener.removeAdmin(aid) }
                } else {
                    actions += context.getString(R.string.set_admin) to { listener.setAdmin(aid) }
                }
            }
            actions += context.getString(R.string.widgets_remove_member) to { listener.removeMember(aid) }
            return actions
        }
    }
}
