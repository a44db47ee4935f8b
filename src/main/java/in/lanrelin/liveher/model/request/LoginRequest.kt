/*
 * Body of /login_service/register_or_login: the way of signing in (type 1 Google, 2 Facebook,
 * 3 email, 4 phone), the provider's token, and for phone sign-in the number and password.
 */
package `in`.lanrelin.liveher.model.request

data class LoginRequest(
    var type: Int = 0,
    var login_token: String = "",
    var name: String = "",
    var email: String = "",
    var head: String = "",
    var gender: Int = 0,
    var account: String = "",
    var password: String = "",
    var pCountryCode: String = "",
    var pNumber: String = ""
)
