// Stand-in for the walking guidance engine, which runs on the device and draws on the map: it keeps what
// it is given, inits and plans at once, and its guidance view is an empty view.
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.wnplatform.option.EngineOptions;

public class WalkNavigateHelper {
    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();
    private boolean initEngine;
    public WalkNaviLaunchParam launchParam;
    public MapView routeMap;
    public Activity naviActivity;

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    public boolean isInitEngine() {
        return initEngine;
    }

    /**
     * Reports success at once and never calls engineInitFail in this stub, while the SDK's engine
     * starts up and can fail.
     */
    public void initNaviEngine(Activity activity, EngineOptions options, IWEngineInitListener listener) {
        initEngine = true;
        listener.engineInitSuccess();
    }

    public void unInitNaviEngine() {
        initEngine = false;
    }

    /**
     * Always succeeds in this stub whatever the start and end nodes are, while the SDK plans a
     * real route and can call onRoutePlanFail.
     */
    public void routePlanWithRouteNode(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        launchParam = param;
        listener.onRoutePlanStart();
        listener.onRoutePlanSuccess();
    }

    public void displayRoutePlanResult(MapView mapView, Object option) {
        routeMap = mapView;
    }

    public View onCreate(Activity activity) {
        return new View(activity);
    }

    public void startWalkNavi(Activity activity) {
        naviActivity = activity;
    }
}
