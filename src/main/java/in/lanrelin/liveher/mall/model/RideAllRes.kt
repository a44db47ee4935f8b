/*
 * Holds a plain RideBean list, with no next-page URL.
 */
package `in`.lanrelin.liveher.mall.model

data class RideAllRes(val list: List<RideBean>)
