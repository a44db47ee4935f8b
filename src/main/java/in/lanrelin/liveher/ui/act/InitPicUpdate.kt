/*
 * Receives a picture path with an id and a size, and uses only the path to replace the picture at
 * the stored position.
 */
package `in`.lanrelin.liveher.ui.act

internal class InitPicUpdate(private val activity: PersonalInfoEditActivity, private val position: Int) :
    (String, Long, Int, Int) -> Unit {
    override fun invoke(path: String, id: Long, width: Int, height: Int) {
        // The flag is set before updatePic runs, so the activity already knows the pictures
        // changed.
        activity.changePic = true
        activity.updatePic(position, path)
    }
}
