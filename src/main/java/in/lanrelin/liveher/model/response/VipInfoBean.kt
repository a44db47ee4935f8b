/*
 * The VIP levels and their privileges.
 */
package `in`.lanrelin.liveher.model.response

data class VipInfoBean(val list: List<VipItem> = emptyList()) {
    data class VipItem(
        val level: Int = 0,
        val name: String = "",
        val privilegeList: List<Privilege> = emptyList()
    ) {
        data class Privilege(
            val icon: String = "",
            val preview: String = "",
            val placeholder: Int = 0,
            val title: String = "",
            val description: String = "",
            /** The kind of privilege, shown as its label. */
            val property: Int = 0,
            /** true for a ride, whose animation can be previewed. */
            val isRide: Boolean = false,
            val animationUrl: String = ""
        )
    }
}
