/*
 * What a request may be typed with: any parsed response, nullable included.
 */
package `in`.lanrelin.liveher.model

typealias DroidType = Any?
