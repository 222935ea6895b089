/*
 * Walking guidance screen. Its whole content is the view that the walk engine builds for it, and
 * that view must exist before startWalkNavi receives the same activity.
 */
package com.dalvarix.navigation.qysxdh.map

import android.app.Activity
import android.os.Bundle

import com.baidu.mapapi.walknavi.WalkNavigateHelper

/**
 * 步行导航页面：显示步行引擎的诱导视图并开始导航
 */
class WNaviGuideActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WalkNavigateHelper.getInstance().onCreate(this))
        WalkNavigateHelper.getInstance().startWalkNavi(this)
    }
}
