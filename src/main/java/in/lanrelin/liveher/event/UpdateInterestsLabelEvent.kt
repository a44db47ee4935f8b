/*
 * Carries the new interest tags and profile progress.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.PersonalInfoTask
import `in`.lanrelin.liveher.model.response.InterestTagBean

class UpdateInterestsLabelEvent(
    val list: MutableList<InterestTagBean>,
    val progress: Int,
    val personalInfoStatus: Int,
    val personalInfoTaskList: MutableList<PersonalInfoTask>
) : BaseEvent
