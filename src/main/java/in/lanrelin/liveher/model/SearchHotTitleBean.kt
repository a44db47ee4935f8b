/*
 * The title row above the search page's recommendations.
 */
package `in`.lanrelin.liveher.model

class SearchHotTitleBean : MsgType
