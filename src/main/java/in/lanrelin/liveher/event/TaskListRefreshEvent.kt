/*
 * Asks the task list to reload.
 */
package `in`.lanrelin.liveher.event

class TaskListRefreshEvent : BaseEvent
