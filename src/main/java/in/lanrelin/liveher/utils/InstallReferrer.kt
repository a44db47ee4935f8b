/*
 * Reads once where the app was installed from (Play's install referrer) and keeps its campaign
 * as the install campaign of the statistics.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrer {

    fun initReferrerClient(context: Context) {
        if (PreferenceUtils.getPrefBoolean(KEY_DONE, false)) return
        val client = InstallReferrerClient.newBuilder(context.applicationContext).build()
        try {
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            val referrer = client.installReferrer.installReferrer ?: ""
                            val campaign = Uri.parse("https://referrer/?$referrer").getQueryParameter("utm_campaign") ?: ""
                            if (campaign.isNotEmpty()) Rubbish.setAdjustCampaign(campaign)
                            PreferenceUtils.setPrefBoolean(KEY_DONE, true)
                        } catch (e: Exception) {
                            // Play could not give the referrer; try again next start.
                        }
                    }
                    client.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {}
            })
        } catch (e: Exception) {
            // No Play Store on this device.
        }
    }

    companion object {
        private const val KEY_DONE = "install_referrer_done"
    }
}
