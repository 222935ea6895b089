/*
 * Riding guidance screen. Its whole content is the view that the bike engine builds for it, and
 * that view must exist before startBikeNavi receives the same activity.
 */
package com.dalvarix.navigation.qysxdh.map

import android.app.Activity
import android.os.Bundle

import com.baidu.mapapi.bikenavi.BikeNavigateHelper

/**
 * 骑行导航页面：显示骑行引擎的诱导视图并开始导航
 */
class BNaviGuideActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BikeNavigateHelper.getInstance().onCreate(this))
        BikeNavigateHelper.getInstance().startBikeNavi(this)
    }
}
