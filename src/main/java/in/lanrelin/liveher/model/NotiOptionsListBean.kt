/*
 * A switch of the notification settings: its label (string resource), the setting key and
 * whether it is on.
 */
package `in`.lanrelin.liveher.model

class NotiOptionsListBean {
    var title: Int = 0
    var key: String = ""
    var isChecked: Boolean = false
}
