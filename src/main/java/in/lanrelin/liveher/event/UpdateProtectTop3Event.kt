/*
 * Carries the top guardians of user aid.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.response.PersonalInfoProtect

class UpdateProtectTop3Event(
    val list: List<PersonalInfoProtect>,
    val aid: String
) : BaseEvent
