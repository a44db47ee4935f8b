/*
 * The types of the one-off events of the home screen's view model.
 */
package `in`.lanrelin.liveher

object MainCollectFlow {
    /** The push token reached the server. */
    const val PUSH_DATA_SUCCESS = 1
}
