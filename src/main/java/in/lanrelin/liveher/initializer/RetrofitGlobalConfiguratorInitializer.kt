/*
 * Run by androidx.startup at launch, it passes YsGlobalResultInterceptor to
 * NetworkGlobalConfigurator.init as the global network interceptor.
 */
package `in`.lanrelin.liveher.initializer

import android.content.Context

import androidx.startup.Initializer

import `in`.lanrelin.liveher.network.interceptor.YsGlobalResultInterceptor

import kotlin.collections.emptyList

import live.brarimex.android.network.retrofit.NetworkGlobalConfigurator

class RetrofitGlobalConfiguratorInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        NetworkGlobalConfigurator.init  (
            globalInterceptor = YsGlobalResultInterceptor
        )
    }

    /**
     * An empty list means this initializer waits on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
