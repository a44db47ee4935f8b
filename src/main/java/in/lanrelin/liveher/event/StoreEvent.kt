/*
 * Posted when a request failed for lack of money: the code (55 no coins) and the request URL and body.
 */
package `in`.lanrelin.liveher.event

class StoreEvent : BaseEvent {
    var code: Int = 0
    var url: String = ""
    var parameterJson: String = ""
}
