/*
 * Shows one room level's icon, title and experience text, chosen by an index passed through the
 * fragment arguments. The icon comes from RoomLevelRes, and the text comes from the stored room
 * level config. In right-to-left layouts the text is read from the separate Ar list instead.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.databinding.LayoutRoomLevelProfileBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.SystemUtils

class RoomLevelInfoFragment: BaseViewBindingFragment<LayoutRoomLevelProfileBinding>() {


    companion object{
        fun newInstanse(id:Int): RoomLevelInfoFragment {
            val fragment = RoomLevelInfoFragment()
            val bundle = Bundle()
            // The index is kept in the arguments under "index", so it is still available if the
            // fragment is recreated.
            bundle.putInt("index",id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Falls back to 0 when there are no arguments or the key is missing.
     */
    private val index get() = arguments?.getInt("index",0)?:0


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LayoutRoomLevelProfileBinding.inflate(inflater,container,false).apply {


        imgIcon.loadImage(
            RoomLevelRes.getRoomLevelIconByIndex(index),
            requireContext()
        )

        val listVO = Rubbish.getRoomLevelConfig()

        // Both lists are read with getOrNull, so an index past the end of the chosen list leaves
        // the text views unchanged.
        if (SystemUtils.isRTL()) {
            listVO.roomLevelListAr.getOrNull(index)?.apply {
                txtLevel.text = this.title
                txtExp.text = this.exp
            }
        }else{
            listVO.roomLevelList.getOrNull(index)?.apply {
                txtLevel.text = this.title
                txtExp.text = this.exp
            }
        }
    }

}
