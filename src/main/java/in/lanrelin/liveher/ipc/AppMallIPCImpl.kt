/*
 * Tells the mall module which app screens to open, such as the friend picker for gifting.
 */
package `in`.lanrelin.liveher.ipc

import `in`.lanrelin.liveher.mall.ipc.MallIpc
import `in`.lanrelin.liveher.moments.ui.MomentsFriendsActivity

class AppMallIPCImpl : MallIpc {
    override fun getMomentsFriendsActivityCls(): Class<*>? = MomentsFriendsActivity::class.java
}
