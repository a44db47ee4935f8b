/*
 * The top three pictures of each ranking (rooms, senders, receivers) for the ranking banner.
 */
package `in`.lanrelin.liveher.model

data class DevoteListBean(
    val roomList: List<String> = emptyList(),
    val sendList: List<String> = emptyList(),
    val receiveList: List<String> = emptyList()
)
