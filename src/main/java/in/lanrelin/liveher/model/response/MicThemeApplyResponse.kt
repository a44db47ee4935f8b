/*
 * Reply to applying a mic-seat theme.
 */
package `in`.lanrelin.liveher.model.response

class MicThemeApplyResponse : BaseResponse()
