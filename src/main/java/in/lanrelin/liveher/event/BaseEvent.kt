/*
 * Common type of the app's EventBus events, so one onEvent(BaseEvent) subscriber can receive
 * several of them and tell them apart by type.
 */
package `in`.lanrelin.liveher.event

interface BaseEvent
