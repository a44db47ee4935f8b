/*
 * Singleton that forwards MallIpc calls to mImpl and returns null until mImpl is set.
 */
package `in`.lanrelin.liveher.mall.ipc

object MallIpcImpl : MallIpc {

    var mImpl: MallIpc? = null

    override fun getMomentsFriendsActivityCls(): Class<*>? {
        return mImpl?.getMomentsFriendsActivityCls()
    }
}
