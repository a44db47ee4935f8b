/*
 * Supplies the activity's default ViewModel factory, read each time it is invoked rather than
 * captured at construction.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(val activity: ComponentActivity): (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
