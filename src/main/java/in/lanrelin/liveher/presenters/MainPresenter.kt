package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.stat.StatModel
import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.MomentsAt
import `in`.lanrelin.liveher.model.MomentsCommentResponse
import `in`.lanrelin.liveher.model.response.AppConfig
import `in`.lanrelin.liveher.model.response.AppConfigResponse
import `in`.lanrelin.liveher.model.response.CheckMomentUnreadResponse
import `in`.lanrelin.liveher.model.response.CheckMsgResponse
import `in`.lanrelin.liveher.moments.event.MomentNewCommentEvent
import `in`.lanrelin.liveher.moments.model.CommentParams
import `in`.lanrelin.liveher.net.MainAPI
import `in`.lanrelin.liveher.net.impl.MainAPIImpl
import `in`.lanrelin.liveher.ui.interfaces.MainViewInterface
import `in`.lanrelin.liveher.utils.Rubbish
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainPresenter(mainViewInterface: MainViewInterface) :
    NetBasePresenter<MainViewInterface?>() {
    val TAG = MainPresenter::class.java.name
    val api: MainAPI

    init {
        mView = mainViewInterface
        api = MainAPIImpl()
    }

    @SuppressLint("CheckResult")
    fun appConfig(lifecycleScope: androidx.lifecycle.LifecycleCoroutineScope) {
        api.appConfig(object : DataListener<AppConfigResponse> {

            override fun onComplete(result: AppConfigResponse) {
                lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                    for (config: AppConfig in result.data.configList) {
                        when (config.configKey) {
                            "truthOrDareGameConfig" -> {
                                CommonApplication.getInstance().appViewModel.setTruthOrDareGameConfig(config.configValue)
                            }
                            "turntable_join_config" -> {
                                Rubbish.saveLuckyWheelConfig(config.configValue)
                            }
                            "roomCommonConfig" -> {
                                Rubbish.saveRoomConfig(config.configValue)
                            }
                            "userInstallApps" -> {
                                CommonApplication.getInstance().appViewModel.checkInstalledApps(config.configValue)
                            }
                            "momentCommonConfig" -> {
                                Rubbish.saveMomentRecommendConfig(config.configValue)
                            }
                            "roomLevelConfig" -> {
                                Rubbish.saveRoomLevelConfig(config.configValue)
                            }
                            "newUserRecommendConfig" -> {
                                Rubbish.saveUserConfig(config.configValue)
                            }
                        }
                    }
                }
            }


        })
    }


    fun checkMsg() {
        val user = LoginManager.getInstance()
        if (user.isVsitor) {
            return
        }
        api.checkMsg(object : DataListener<CheckMsgResponse> {
            override fun onComplete(result: CheckMsgResponse) {
                mView?.checkMsgResponse(result)
            }

        })
         api.checkMomentUnread(object : DataListener<CheckMomentUnreadResponse> {
            override fun onComplete(result: CheckMomentUnreadResponse) {
                mView?.checkMomentUnreadResponse(result)
            }

        })
    }

    fun pushToken() {
        val task = FirebaseMessaging.getInstance().token
        task.addOnSuccessListener { s: String ->
            if (!TextUtils.isEmpty(s)) {
                api.pushFcmToken(s)
            }
        }.addOnFailureListener { e: Exception ->
            Log.printErrStackTrace(TAG, e, "catch error")
        }
    }

    fun commentMoment(content: String, mid: String, at: List<MomentsAt>) {
        var params: CommentParams? = null
        params = CommentParams(content, mid, "", "", at)
        api.comment(params, object : DataListener<MomentsCommentResponse> {
            override fun onComplete(result: MomentsCommentResponse) {
                EventBus.getDefault().post(MomentNewCommentEvent(mid, result.data.comment))
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
            }
        })
    }

    // onDestroy
    fun onDestroy() {
        mView = null
    }



}
