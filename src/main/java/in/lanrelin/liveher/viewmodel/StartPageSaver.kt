/*
 * Saves the start-page settings sent by the server and starts the downloads they name.
 * saveStartPage refreshes the cached splash list only when the version changes. It then writes the
 * other settings through putPfs and YSPreferencesManager, sets two flags on the app view model,
 * and queues the splash file, wear ride and theme zip downloads. Some steps read a stored value
 * before writing over it, so the order of the steps matters.
 */
package `in`.lanrelin.liveher.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.ResourceDownload2Manager
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.SplashControlBean
import `in`.lanrelin.liveher.model.response.StartPageData
import `in`.lanrelin.liveher.network.YsBeanWrapper
import `in`.lanrelin.liveher.theme.HomeActivityControlImpl
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.Rubbish

internal fun saveStartPage(result: YsBeanWrapper<StartPageData>) {
    val prefix = YSPreferencesManager.prefix
    // The comparison reads the old stored version, so it must run before putPfs below records the
    // new startVersion under the splash_show_version name.
    val key = getKey(prefix, "splash_show_version")
    // Refresh the cached splash list only when the server reports a new splash version
    if ((YSPreferencesManager.mMMKV?.getString(key, "") ?: "") != result.data.startVersion) {
        // An empty list is stored as an empty string, not as a JSON "[]".
        val spJsonString =
            if (result.data.startList.isNotEmpty()) {
                GsonUtil.toJson(result.data.startList)
            } else {
                ""
            }
        YSPreferencesManager.setValue("splash_url_list", spJsonString)

        // The controller only records how many splashes there are, e.g. three entries give
        // mSplashNum 3; an empty list stores an empty string.
        val splashControlJsonString =
            if (result.data.startList.isNotEmpty()) {
                val controlBean = SplashControlBean()
                controlBean.mSplashNum = result.data.startList.size
                GsonUtil.toJson(controlBean)
            } else {
                ""
            }
        YSPreferencesManager.setValue(
            "splash_show_controller",
            splashControlJsonString,
        )
    }
    Rubbish.setFVsiz(result.data.videoSize)
    Rubbish.setFPsiz(result.data.pic_size)

    // new_user becomes true only when the server sends exactly 1. A key_pic_size of 0 is replaced
    // by 5, while any other value, e.g. 8, is kept as sent.
    putPfs(
        "splash_show_version" to result.data.startVersion,
        "oss_endpoint" to result.data.ossEndPoint,
        "new_user" to (result.data.new_user == 1),
        "main_tab_music_switch" to result.data.musicSwitch,
        "main_tab_topic_switch" to result.data.topicSwitch,
        "splash_link" to result.data.link,
        "splash_skip_time" to result.data.skip,
        "splash_atype" to result.data.atype,
        "splash_room_id" to result.data.room_id,
        "splash_jump_aid" to result.data.jumpAid,
        "splash_valid_time" to result.data.validTime,
        "key_anniversary_dressup" to result.data.anniversaryV5,
        "key_fifa_world_cup_dressup" to result.data.worldCup,
        "key_pic_level" to result.data.pic_level,
        "key_pic_size" to if (result.data.pic_size == 0) 5 else result.data.pic_size,
        "emoji_Switch" to result.data.emojiSwitch,
        "heart_task_url" to result.data.heart_task_url,
        "ta_switch" to result.data.taLogSwitch,
    )

    // Each flag is true only for the value 1; 0, 2 or any other value clears it.
    CommonApplication.getInstance().appViewModel.let {
        it.showGlobalOutRoom = result.data.showGlobalOutRoom == 1
        it.showGlobalInRoom = result.data.showGlobalInRoom == 1
    }

    // TextUtils.isEmpty covers both null and "", so no Glide request is made without a URL;
    // otherwise the image is fetched as a file into StartPageFileTarget.
    if (!TextUtils.isEmpty(result.data.url)) {
        Glide.with(Utils.getApp())
            .asFile()
            .load(result.data.url)
            .into(
                StartPageFileTarget(),
            )
    }
    // The ride is queued only when both the URL and the md5 are present.
    if (result.data.wearRide.url.isNotEmpty() && result.data.wearRide.md5.isNotEmpty()) {
        ResourceDownload2Manager
            .getInstance()
            .addRide(
                result.data.wearRide.id,
                result.data.wearRide.url,
                result.data.wearRide.md5,
                result.data.wearRide.source_type,
            )
    }
    // A changed theme URL invalidates the previously unzipped theme
    if ((YSPreferencesManager.mMMKV?.getString("apply_theme", "")
                ?: "") != result.data.themeZipUrlV3
    ) {
        // Setting the state to false here comes before the download queued below.
        YSPreferencesManager.setValue("app_theme_unzip_state", false)
    }
    // This write has to come after the comparison above; otherwise the stored URL would always
    // match and the unzip state would never be reset.
    YSPreferencesManager.setValue("apply_theme", result.data.themeZipUrlV3)
    YSPreferencesManager.setValue("pfs_app_rate_us_key", result.data.isNewOrBackUser())
    YSPreferencesManager.setValue("pfs_app_rate_us_feedback_key", result.data.feedBackUrl)

    // The theme zip is queued only when both the URL and the md5 are present. It is given separate
    // directories for the unzipped resources and the zip itself.
    if (result.data.themeZipUrlV3.isNotEmpty() && result.data.themeZipMd5V3.isNotEmpty()) {
        ResourceDownload2Manager.getInstance().addAppTheme(
            result.data.themeZipUrlV3,
            result.data.themeZipMd5V3,
            HomeActivityControlImpl.getThemeResDir(),
            HomeActivityControlImpl.getThemeZipDir(),
        )
    }
}
