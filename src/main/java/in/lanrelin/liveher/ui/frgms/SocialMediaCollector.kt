/*
 * Runs mMediaRunnable on each emission whatever the Boolean is; a null runnable is skipped.
 */
package `in`.lanrelin.liveher.ui.frgms

import kotlinx.coroutines.flow.FlowCollector

class SocialMediaCollector(
    private val fragment: SocialFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        fragment.mMediaRunnable?.run()
    }
}
