/*
 * The social tab's greeting requests that MainViewModel launches: greeting a batch of recommended
 * users, and fetching a new batch of recommendations. Both write their answer into the main
 * screen's state.
 */
package `in`.lanrelin.liveher.viewmodel

import `in`.lanrelin.liveher.api.MainApi
import `in`.lanrelin.liveher.expansion.toastShort
import kotlinx.coroutines.flow.update
import live.brarimex.android.network.retrofit.NetworkResult
import org.koin.java.KoinJavaComponent

private val mainApi: MainApi
    get() = KoinJavaComponent.get(MainApi::class.java)

/**
 * Greets the users aids (greetChat 1 also opens a chat with them). onSuccess gets 1 when the
 * server took the greeting and 0 when it did not.
 */
internal suspend fun sayHelloRequest(
    aids: List<String>,
    greetChat: Int,
    viewModel: MainViewModel,
    onSuccess: ((Int) -> Unit)?
) {
    when (val result = mainApi.batchSend(mapOf("aids" to aids, "greetChat" to greetChat))) {
        is NetworkResult.Success -> {
            val data = result.requireBody().data
            viewModel.container.update {
                it.copy(
                    greetNum = data.greetNum,
                    // The greeted users leave the recommendations unless the answer brings new ones.
                    recommendUserList = data.recommendGreetList.ifEmpty {
                        it.recommendUserList?.filterNot { user -> user.aid in aids }
                    }
                )
            }
            onSuccess?.invoke(1)
        }

        is NetworkResult.Failure.ServerError -> {
            toastShort(result.errorBodyString())
            onSuccess?.invoke(0)
        }

        is NetworkResult.Failure.Exception -> {
            toastShort(result.exceptionMessage())
            onSuccess?.invoke(0)
        }

        else -> onSuccess?.invoke(0)
    }
}

/**
 * Fetches size new recommended users for the social tab.
 */
internal suspend fun getGreetRecommendRequest(size: Int, viewModel: MainViewModel) {
    val result = mainApi.getGreetRecommend(mapOf("size" to size))
    if (result is NetworkResult.Success) {
        val data = result.requireBody().data
        viewModel.container.update {
            it.copy(recommendUserList = data.recommendGreetList, greetNum = data.greetNum)
        }
    }
}
