// Stand-in for the riding guidance engine, which runs on the device and draws on the map: it keeps what
// it is given, inits and plans at once, and its guidance view is an empty view.
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.wnplatform.option.EngineOptions;

public class BikeNavigateHelper {
    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();
    private boolean initEngine;
    public BikeNaviLaunchParam launchParam;
    public MapView routeMap;
    public Activity naviActivity;

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    public boolean isInitEngine() {
        return initEngine;
    }

    public void initNaviEngine(Activity activity, EngineOptions options, IBEngineInitListener listener) {
        initEngine = true;
        // Always succeeds at once and ignores activity and options, while the SDK can report
        // engineInitFail.
        listener.engineInitSuccess();
    }

    public void unInitNaviEngine() {
        initEngine = false;
    }

    public void routePlanWithRouteNode(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        launchParam = param;
        listener.onRoutePlanStart();
        // Never calls onRoutePlanFail, unlike the SDK.
        listener.onRoutePlanSuccess();
    }

    public void displayRoutePlanResult(MapView mapView, Object option) {
        routeMap = mapView;
    }

    public View onCreate(Activity activity) {
        return new View(activity);
    }

    public void startBikeNavi(Activity activity) {
        naviActivity = activity;
    }
}
