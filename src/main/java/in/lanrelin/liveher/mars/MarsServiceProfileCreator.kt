/*
 * Builds the Mars profile of this service for the profile factory that initMars registers: a
 * MarsProfile that reads the service's room and message state.
 */
package `in`.lanrelin.liveher.mars

import com.tencent.mars.sample.wrapper.service.MarsServiceProfile

fun MarsManagerService.createMarsServiceProfile(): MarsServiceProfile = MarsProfile(this)
