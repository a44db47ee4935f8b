/*
 * Writes each emitted string into tvBio on the binding given at construction, replacing the
 * earlier text.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import kotlinx.coroutines.flow.FlowCollector

public class BioCollector(
  private val binding: FragmentPersonalInfo2Binding,
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    binding.tvBio.text = value
  }
}
