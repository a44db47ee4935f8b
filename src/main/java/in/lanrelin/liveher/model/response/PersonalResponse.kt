/*
 * Reply with a user's profile page.
 */
package `in`.lanrelin.liveher.model.response

class PersonalResponse : BaseResponse() {
    var data: PersonalData = PersonalData()
}
