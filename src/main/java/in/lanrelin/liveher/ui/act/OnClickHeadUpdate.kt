/*
 * Four-argument picture callback that ignores the id, width and height and passes only the path to
 * updateHead.
 */
package `in`.lanrelin.liveher.ui.act

internal class OnClickHeadUpdate(private val activity: PersonalInfoEditActivity) :
    (String, Long, Int, Int) -> Unit {
    override fun invoke(path: String, id: Long, width: Int, height: Int) {
        activity.updateHead(path)
    }

}
