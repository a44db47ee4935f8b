/*
 * Asks the family member list to reload.
 */
package `in`.lanrelin.liveher.event

class FamilyMemberListRefreshEvent : BaseEvent
