/*
 * Models a store category as a ProductItem whose resourceType alone picks its display name and
 * background through MallConstant.
 */
package `in`.lanrelin.liveher.model

import android.content.Context

import `in`.lanrelin.liveher.mall.constant.MallConstant
import `in`.lanrelin.liveher.mall.model.ProductItem

/**
 * <p>Title: StoreCategoryItem</p>
 * <p>Description: 商城分类</p>
 */
class StoreCategoryItem(val resourceType : Int = 0, val categoryIcon : Int = 0, val bgIcon : Int = 0, val pageType : Int = 0) : ProductItem() {
    companion object {
        /**
         * Looks up the name from resourceType and the given Context, without using the icon or
         * page fields.
         */
        fun getCategoryName(data : StoreCategoryItem, context: Context) : String {
            return MallConstant.getNameByType(context, data.resourceType)
        }

        /**
         * Takes the background from resourceType, not from bgIcon.
         */
        fun getCategoryBg(data : StoreCategoryItem) : Int {
            return MallConstant.getBgByType(data.resourceType)
        }
    }
}
