/*
 * Wraps wallet data in the base response, with data defaulting to an empty WalletData.
 */
package `in`.lanrelin.liveher.model.response

data class WalletResponse(
    val data: WalletData = WalletData()
) : BaseResponse()
