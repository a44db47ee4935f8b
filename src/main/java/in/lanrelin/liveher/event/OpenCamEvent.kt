/*
 * Asks the room to open the camera.
 */
package `in`.lanrelin.liveher.event

class OpenCamEvent : BaseEvent
