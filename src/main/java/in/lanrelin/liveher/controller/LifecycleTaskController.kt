/*
 * Runs a task once its owner reaches a lifecycle event (for example ON_RESUME): at once when the
 * owner is already there, else when the event comes. A task given again under the same name
 * before it ran replaces the waiting one. Waiting tasks are dropped when the owner is destroyed.
 */
package `in`.lanrelin.liveher.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleTaskController(private val owner: LifecycleOwner) {

    private val pending = LinkedHashMap<String, LifecycleEventObserver>()

    fun execTask(taskName: String, taskExecCode: () -> Unit, taskExecType: Lifecycle.Event = Lifecycle.Event.ON_RESUME) {
        val lifecycle = owner.lifecycle
        pending.remove(taskName)?.let { lifecycle.removeObserver(it) }
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val target = taskExecType.targetState
        if (lifecycle.currentState.isAtLeast(target) && taskExecType != Lifecycle.Event.ON_DESTROY) {
            taskExecCode()
            return
        }
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    taskExecType -> {
                        lifecycle.removeObserver(this)
                        pending.remove(taskName)
                        taskExecCode()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        lifecycle.removeObserver(this)
                        pending.remove(taskName)
                    }
                    else -> {}
                }
            }
        }
        pending[taskName] = observer
        lifecycle.addObserver(observer)
    }
}
