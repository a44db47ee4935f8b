/*
 * The search page's row of recent search words.
 */
package `in`.lanrelin.liveher.model

class SearchHistoryBean(val historyList: List<String> = emptyList()) : MsgType
