/*
 * Hands each gift list to the fragment's updateGiftList, reading fragment.binding at every
 * emission rather than keeping it.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.GiftItem
import kotlinx.coroutines.flow.FlowCollector

public class GiftListCollector(
  private val fragment: PersonalInfoFragment,
) : FlowCollector<List<GiftItem>> {
  override suspend fun emit(list: List<GiftItem>) {
    fragment.updateGiftList(fragment.binding, list)
  }
}
