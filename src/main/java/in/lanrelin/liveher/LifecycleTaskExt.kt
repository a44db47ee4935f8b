/*
 * The form in which the main screen's collectors hand tasks to LifecycleTaskController: a task key,
 * the task, and the lifecycle event it waits for.
 */
package `in`.lanrelin.liveher

import androidx.lifecycle.Lifecycle
import `in`.lanrelin.liveher.controller.LifecycleTaskController

internal fun LifecycleTaskController.execTask(
    taskKey: String,
    task: () -> Unit,
    taskExecType: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) = execTask(taskName = taskKey, taskExecCode = task, taskExecType = taskExecType)
