/*
 * Posted after the user changed the country in the profile.
 */
package `in`.lanrelin.liveher.event

class CountryChangeEvent : BaseEvent
