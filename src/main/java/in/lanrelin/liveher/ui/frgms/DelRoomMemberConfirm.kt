/*
 * Confirmation callback that asks the fragment's view model to remove a room member.
 */
package `in`.lanrelin.liveher.ui.frgms

internal class DelRoomMemberConfirm(
    private val fragment: RoomSettingProfileFragment
) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(confirmed: Boolean) {
        fragment.viewModel.delRoomMember()
    }
}
