/*
 * Binds a banner-style card that shows a title, a body, a time, an optional banner image and an
 * optional "view more" group. The banner's height keeps the picture's aspect ratio across the
 * screen width minus 28dp, and the code falls back to 300dp when the reported width is not
 * positive. The banner is then loaded with rounded corners on only two corner flags.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemIsExistBannerNewOfficialBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.OfficialBean
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * 有Banner
 *
 */
class OfficialIsExistBannerHolder(
    parent: ViewGroup
) : BaseViewHolder<OfficialBean>(parent, R.layout.item_is_exist_banner_new_official) {
    @SuppressLint("CheckResult")
    override fun setData(data: OfficialBean) {
        // The base setData runs first, and then the views are bound through the generated view
        // binding.
        super.setData(data)
        itemView.run { ItemIsExistBannerNewOfficialBinding.bind(this) }.run {
            txtTitle.text =data.title
            txtBody.text =data.body
            txtTime.text= DateUtils.getDataStringForDefautl(data.ctime * 1000)
            if (data.picture!="") {
                imgBanner.visibility=View.VISIBLE
                // 宽小于等于0时使用默认高度
                //图片自适应
                val tragetWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(28F)
                // Integer arithmetic, because the result goes into layoutParams.height; for
                // example, a 996px target and a 1200x600 picture give 996*600/1200 = 498px. The
                // width<=0 branch avoids dividing by zero.
                val tragetHeight =if(data.width<=0)getDp(300) else tragetWidth*data.height/data.width
                val layoutParams =imgBanner.layoutParams
                layoutParams.height=tragetHeight
                // Assigning layoutParams back is what makes the view lay out again with the new
                // height before the image arrives.
                imgBanner.layoutParams=layoutParams
                imgBanner.loadImage(data.picture,context){
                    placeholder(if( NightModeUtil.getNightMode()) R.drawable.bili_default_image_tv_dark else R.drawable.bili_default_image_tv)
                    // Uses a 12dp radius with only the first two corner flags set, whereas the
                    // picture holder sets all four.
                    transform(RoundedCornersTransform(getDp(12),true,true,false,false))
                }
            }else{
                imgBanner.visibility=View.GONE
            }

            // An empty act hides the whole jump group rather than just its text.
            if(data.act!=""){
                txtViewMore.text=data.act
                groupIsJump.visibility=View.VISIBLE
            }else{
                groupIsJump.visibility=View.GONE
            }


        }
    }

}
