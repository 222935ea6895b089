/*
 * Sets up process-wide state when the app starts, and starts the Baidu map and navigation SDKs
 * only in the process whose name matches PROCESSNAME. onCreate stores the application context,
 * initializes MMKV and, on Android P and later, gives WebView a per-process data directory. It
 * then returns early unless the process name matches and SdkInitGate allows it. Only after both
 * checks does initSDK register lifecycle callbacks that keep ActivityStack current, and
 * initBaiDuSdk chain navigation init, TTS init and a broadcast.
 */
package com.dalvarix.navigation.qysxdh.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView

import androidx.multidex.MultiDex

import com.android.lib.string.decrypt.HexDecryptUtils
import com.baidu.location.LocationClient
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBaiduNaviManager
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig
import com.baidu.navisdk.adapter.struct.BNaviInitConfig
import com.tencent.mmkv.MMKV

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

import kotlin.properties.Delegates

import unnamed.ActivityStack
import unnamed.SdkInitGate
import unnamed.StringDecoder

class BaseMapApp: Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Assigned in onCreate; Delegates.notNull throws IllegalStateException if it is read
         * before that.
         */
        var context: Context by Delegates.notNull()
    }

    /**
     * Compared in onCreate against the current process name to decide whether SDK init runs here.
     */
    val PROCESSNAME: String = StringDecoder.decode(byteArrayOf(), 92)

    /**
     * Any exception while reading is caught and yields null, so callers treat null as an unknown
     * process.
     */
    private fun getProcessName(context: Context): String? {
        var processName: String?
        try {
            // First line of the process info file, with leading/trailing control characters removed
            processName = BufferedReader(FileReader(File(StringDecoder.decode(byteArrayOf(), 115))))
                .use { it.readLine() }
                .trim { it <= ' ' }
        } catch (e: Exception) {
            e.printStackTrace()
            processName = null
        }
        return processName
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs right after the base context is attached, before classes from secondary dex files
        // are needed.
        MultiDex.install(base)
    }

    fun initSDK() {
        // Until this runs, ActivityStack receives no resume or destroy events.
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        // 当Activity已经执行onPause方法
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // 当Activity已经执行了onSaveInstanceState()方法时
    }

    override fun onActivityStarted(activity: Activity) {
        // 当Activity已经执行onStart方法
    }

    override fun onActivityStopped(activity: Activity) {
        // 当Activity已经执行onStop()方法
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // 当Activity已经执行onCreate()方法
    }

    override fun onActivityDestroyed(activity: Activity) {
        // 当Activity已经执行onDestroy()方法
        ActivityStack.getInstance().remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // 当Activity显示在界面上时
        ActivityStack.getInstance().setCurrent(activity)
    }

    fun initBaiDuSdk() {
        // Consent flags are set before SDKInitializer.initialize, which the Baidu SDK expects.
        LocationClient.setAgreePrivacy(true)
        SDKInitializer.setAgreePrivacy(this, true)
        SDKInitializer.initialize(this)
        // Coordinates passed to the map SDK are then read as BD09LL latitude and longitude.
        SDKInitializer.setCoordType(CoordType.BD09LL)
        // The guard keeps a repeated call from initializing navigation a second time.
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            val baiDuNaviInitConfig = BNaviInitConfig.Builder()
                .naviInitListener(object : IBaiduNaviManager.INaviInitListener {
                    override fun onAuthResult(status: Int, message: String) {

                    }

                    override fun initStart() {
                        BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true)
                    }

                    override fun initSuccess() {
                        // TTS is configured only after navigation init reports success.
                        val ttsConfig = BNTTsInitConfig.Builder()
                            .context(applicationContext)
                            .authSn(HexDecryptUtils.역번형번지지지(byteArrayOf(), 212))
                            .build()
                        BaiduNaviManagerFactory.getTTSManager().initTTS(ttsConfig)
                        sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 76)))
                    }

                    override fun initFailed(errorCode: Int) {

                    }
                })
                .build()
            BaiduNaviManagerFactory.getBaiduNaviManager().init(this, baiDuNaviInitConfig)
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        MMKV.initialize(this)
        // setDataDirectorySuffix exists from API 28 and must run before any WebView is created in
        // this process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Secondary processes need their own WebView data directory
            val processName: String? = getProcessName(this)
            // The main process, whose name equals packageName, keeps the default WebView
            // directory.
            if (processName != null && packageName != processName) WebView.setDataDirectorySuffix(processName)
        }
        // A null or different process name returns here and skips SDK init; the name is read from
        // the file again.
        if (!TextUtils.equals(PROCESSNAME, getProcessName(this))) return
        if (SdkInitGate.isAllowed()) {
            initSDK()
            initBaiDuSdk()
        }
    }

}
