/*
 * What MainActivity does once the user confirms a PK initiate notice: it joins that PK through
 * MainActivityOnEventPkJoin, which enters the PK's room on success.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.room_broadcast.model.PkInitiateInfo

internal fun MainActivity.onEventPkInitiate(bean: PkInitiateInfo) {
    MainActivityOnEventPkJoin(bean, this).invoke(true)
}
