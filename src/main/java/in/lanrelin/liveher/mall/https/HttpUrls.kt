/*
 * Endpoint URLs for the mall features, each built by appending a path to the shared BASEURL_V2
 * base.
 */
package `in`.lanrelin.liveher.mall.https

import `in`.lanrelin.liveher.http.HttpUrls.BASEURL_V2

/**
 * Each value is computed once, when this object is first used, so BASEURL_V2 is read only at that
 * moment.
 */
object HttpUrls {
    val RIDE_ALL_RES_LIST = BASEURL_V2 + "/vip/resource_download"
    val UNIQEU_SEARCH = BASEURL_V2 + "/user_info/search/beautiful_id"
    val UNIQEU_BUY = BASEURL_V2 + "/user_info/new_store/buy/beautiful_id"
    val UNIQEU_LIST = BASEURL_V2 + "/user_info/new_store/id/list"
    val NEW_HONOR_LEVEL = BASEURL_V2 + "/honor/infos/query"
    val ROOM_LOCK_LIST = BASEURL_V2 + "/user_info/new_store/room/lock/list"
    val BUY_ROOM_LOCK = BASEURL_V2 + "/user_info/new_store/room/lock/buy"
    val BUBBLE_ALL_RES_LIST = BASEURL_V2 + "/vip/buddle_resource_download"
    val STORE_DRESS_UP_LIST = BASEURL_V2 + "/user_info/new_store/goods/list/my_detail"
    val STORE_RESOURCE_STATUS_CHANGE = BASEURL_V2 + "/user_info/new_store/goods/set"
}
