/*
 * Run by androidx.startup at launch, it starts Koin with the one service that the app looks up
 * through KoinJavaComponent: MainApi, created by RetrofitClient.
 */
package `in`.lanrelin.liveher.initializer

import android.content.Context

import androidx.startup.Initializer

import `in`.lanrelin.liveher.api.MainApi
import `in`.lanrelin.liveher.network.RetrofitClient

import org.koin.core.context.startKoin
import org.koin.dsl.module

class KoinInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        startKoin {
            modules(module {
                single { RetrofitClient.getInstance().createApi(MainApi::class.java) }
            })
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
