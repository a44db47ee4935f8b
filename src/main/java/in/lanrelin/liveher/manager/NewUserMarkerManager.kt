/*
 * Remembers which users are new (the long link marks them), so lists and room messages can show a
 * "new" badge, and whether the signed-in user is new and how many days ago they registered.
 */
package `in`.lanrelin.liveher.manager

import java.util.Collections

object NewUserMarkerManager {

    private val newUsers: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /**
     * Days since the signed-in user registered.
     */
    @JvmStatic
    var userRegisterTime: Int = 0

    @JvmStatic
    var isMeNewUser: Boolean = false
        private set

    @JvmStatic
    fun add(uid: String?) {
        if (!uid.isNullOrEmpty()) newUsers.add(uid)
    }

    @JvmStatic
    fun isNewUser(uid: String?): Boolean = !uid.isNullOrEmpty() && newUsers.contains(uid)

    @JvmStatic
    fun setMeNewUser(isNew: Boolean) {
        isMeNewUser = isNew
    }
}
