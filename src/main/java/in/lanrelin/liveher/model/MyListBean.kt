/*
 * Simple counters and levels for a list row, all defaulting to zero or empty.
 */
package `in`.lanrelin.liveher.model

class MyListBean {
    var identify = 0
    var diamonds = 0
    var icon = 0
    var viplevel = 0
    var ulevel=0
    var title=0
    var badges: Array<String> = arrayOf()
}
