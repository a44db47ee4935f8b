/*
 * What the mall asks of the app: the screen where the user picks friends to send a dress-up
 * item to.
 */
package `in`.lanrelin.liveher.mall.ipc

interface MallIpc {
    fun getMomentsFriendsActivityCls(): Class<*>?
}
