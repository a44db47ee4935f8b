/*
 * One page of wallet transactions.
 */
package `in`.lanrelin.liveher.model.response

/**
 * The defaults give an empty page, with no transactions and an empty nextUrl, until data is filled
 * in.
 */
class TransactionsListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<Transaction> = emptyList()
        var nextUrl: String = ""
    }

    data class Transaction(
        val title: String = "",
        val changed: String = "",
        val ctime: Long = 0
    )
}
