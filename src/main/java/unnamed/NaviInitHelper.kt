/*
 * Stores the consent first. Both app SDK inits then run only while consent holds and the
 * navigation manager is not yet inited, so repeat calls are skipped.
 */
package unnamed

import android.app.Activity

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.dalvarix.navigation.qysxdh.base.BaseMapApp

/**
 * 记录用户同意，并在同意且导航引擎未初始化时初始化SDK
 */
object NaviInitHelper {

    fun initSdk(activity: Activity, agreed: Boolean) {
        SdkInitGate.setAllowed(agreed)
        if (SdkInitGate.isAllowed() && !BaiduNaviManagerFactory.getBaiduNaviManager().isInited) {
            val app = activity.application as BaseMapApp
            app.initSDK()
            app.initBaiDuSdk()
        }
    }
}
