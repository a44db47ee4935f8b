/*
 * Binds a picture-only card. It shows one image sized to the screen width minus 28dp with the
 * picture's aspect ratio, plus the creation time. Tapping the image opens the same URL in a
 * full-screen Diooto viewer. Unlike the banner holder, it never checks whether picture is empty,
 * always shows the image view and sets all four corner flags. The click listener is reattached on
 * each bind, so it always refers to the current bean's picture.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemPictureNewOfficialBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.OfficialBean
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig

/**
 * 图片
 *
 */
class OfficialPictureHolder(
    parent: ViewGroup
) : BaseViewHolder<OfficialBean>(parent, R.layout.item_picture_new_official) {

    @SuppressLint("CheckResult")
    override fun setData(data: OfficialBean) {
        super.setData(data)
        itemView.run { ItemPictureNewOfficialBinding.bind(this) }.run {
            // 宽小于等于0时使用默认高度
            //图片自适应
            val tragetWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(28F)
            // Same rule as the banner: with a 996px target, an 800x1000 picture gives 996*1000/800
            // = 1245px, and a non-positive width uses 300dp.
            val tragetHeight = if(data.width<=0)getDp(300) else tragetWidth*data.height/data.width

            val layoutParams =imgContentPic.layoutParams
            layoutParams.height=tragetHeight
            imgContentPic.layoutParams=layoutParams
            imgContentPic.loadImage(data.picture,context){
                placeholder(if( NightModeUtil.getNightMode()) R.drawable.bili_default_image_tv_dark else R.drawable.bili_default_image_tv)
                transform(RoundedCornersTransform(getDp(12),true,true,true,true))
            }
            // ctime is treated as seconds and scaled to milliseconds for the formatter.
            txtTime.text=DateUtils.getDataStringForDefautl(data.ctime * 1000)
            imgContentPic.setOnClickListenerDebounced {
            // Only one URL is passed, so the page indicator is hidden. views(imgContentPic) hands
            // the viewer the tapped thumbnail, and loadPhotoBeforeShowBigImage loads the same
            // picture into the viewer's view using the application instance as context.
            Diooto(it.context)
                  .indicatorVisibility(View.GONE)
                .urls(data.picture)
                .bottomDragClose(true)
                .clickClose(true)
                .type(DiootoConfig.PHOTO)
                .immersive(true)
                .showCloseBtn(true)
                .views(imgContentPic)
                .loadPhotoBeforeShowBigImage{view, _ ->
                    view.loadImage(data.picture,CommonApplication.getInstance())
                }
                .start()
            }
        }

    }

}
