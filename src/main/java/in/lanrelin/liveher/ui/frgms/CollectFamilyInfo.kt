/*
 * Collects the fragment's UI state, keeps only non-null family values and rebinds the family card
 * views when that value changes. A family with a nonzero rid fills the avatar, ID, name and member
 * count, and wires two debounced taps to LoginManager navigation. Because collecting a StateFlow
 * never completes, this call suspends until its coroutine is cancelled, so it must run in its own
 * launched job.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

// Binds the family card; the family group itself stays hidden.
internal suspend fun PersonalInfoFragment.collectFamilyInfo(flow: StateFlow<PersonalViewModel.UiState>, binding: FragmentPersonalInfo2Binding) {
    // distinctUntilChanged compares with equals, so re-emitting an equal family does not rebind or
    // re-register listeners.
    flow.mapNotNull { state-> state.mFamilyInfo }.distinctUntilChanged().collect {
        binding.mGroupFamily.visibility = View.GONE
        // With a zero rid nothing is rebound, so any earlier text, images and listeners stay in
        // place.
        if (it.familyRid!=0){
            binding.mImgFamilyHead.loadImage(it.head,requireContext(), requestOptions = {
                circleCrop()
                placeholder(R.mipmap.app_rule_png)
            })
            // For example, rid 42 shows as "ID:42".
            binding.mTxtFamilyID.text="ID:"+it.familyRid
            binding.mTxtFamilyName.text=it.name
            binding.mTxtFamilyNumberNums.text=it.members.toString()
            binding.mTxtFamily.setOnClickListenerDebounced { _ -> onClick(isFastClick = false, loadingHint = "") {
                LoginManager.getInstance().goFamilyInfo(it.familyRid,1)
            } }
            // The fixed background goes through the same circle crop and placeholder as the
            // avatar.
            binding.mImgFamilyBg.loadImage(R.mipmap.family_bg,requireContext(),requestOptions = {
                circleCrop()
                placeholder(R.mipmap.app_rule_png)
            })
            // A background tap opens family home, while the text tap above opens family info.
            binding.mImgFamilyBg.setOnClickListenerDebounced { _ -> LoginManager.getInstance().goFamilyHome(it.familyRid)}
        }

    }
}
