/*
 * Posted after the greeting switch changed; true when greetings are rejected.
 */
package `in`.lanrelin.liveher.event

class GreetSwitchChangeEvent(
    val reject: Boolean
) : BaseEvent
