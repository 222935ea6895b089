// Stand-in for the navigation SDK. The engine, speech, cruiser, route map and guidance run on the device
// and draw: plain stand-ins that keep what they are given. The driving route planner works: it offers the
// direct route and those through the two corners of the box that start and end span, each the great-circle
// distance at a driving speed, and reports 1000 (started), then 1002 (success) or 1003 (failed: start and end
// are the same point) to the caller's handler.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManagerFactory {
    private static final NaviManager NAVI_MANAGER = new NaviManager();
    private static final TTSManager TTS_MANAGER = new TTSManager();
    private static final RouteResultManager ROUTE_RESULT_MANAGER = new RouteResultManager();
    private static final RouteResultSettingManager ROUTE_RESULT_SETTING_MANAGER = new RouteResultSettingManager();
    private static final RoutePlanManager ROUTE_PLAN_MANAGER = new RoutePlanManager();
    private static final RouteGuideManager ROUTE_GUIDE_MANAGER = new RouteGuideManager();
    private static final CruiserManager CRUISER_MANAGER = new CruiserManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static TTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static RouteResultManager getRouteResultManager() {
        return ROUTE_RESULT_MANAGER;
    }

    public static RouteResultSettingManager getRouteResultSettingManager() {
        return ROUTE_RESULT_SETTING_MANAGER;
    }

    public static RoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static RouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    public static CruiserManager getCruiserManager() {
        return CRUISER_MANAGER;
    }

    public static class NaviManager implements IBaiduNaviManager {
        private boolean inited;
        public boolean outLog;

        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void enableOutLog(boolean enable) {
            outLog = enable;
        }

        @Override
        public void init(Context context, BNaviInitConfig config) {
            config.naviInitListener.initStart();
            inited = true;
            config.naviInitListener.initSuccess();
        }
    }

    public static class TTSManager {
        public BNTTsInitConfig config;

        public void initTTS(BNTTsInitConfig config) {
            this.config = config;
        }
    }

    public static class RouteResultManager {
        public interface OnRouteClickedListener {
            void onRouteClicked(int index);
        }

        public Activity activity;
        public OnRouteClickedListener routeClickedListener;
        public ViewGroup yellowTipsContainer;
        public boolean truckLimitIcon;
        public boolean paused;
        public int selectedRoute = -1;
        public boolean naviStarted;

        public void onCreate(Activity activity) {
            this.activity = activity;
        }

        public void onPause() {
            paused = true;
        }

        public void onResume() {
            paused = false;
        }

        public void onDestroy() {
            activity = null;
        }

        public void selectRoute(int index) {
            selectedRoute = index;
        }

        /**
         * Does nothing in this stub, while in the SDK it fits the whole route into view.
         */
        public void fullView() {
        }

        public void setRouteClickedListener(OnRouteClickedListener listener) {
            routeClickedListener = listener;
        }

        public void showTruckLimitIcon(boolean show) {
            truckLimitIcon = show;
        }

        public void addYellowTipsToContainer(ViewGroup container) {
            yellowTipsContainer = container;
        }

        public void startNavi() {
            naviStarted = true;
        }
    }

    public static class RouteResultSettingManager {
        public int[] routeMargin;

        public void setRouteMargin(int left, int top, int right, int bottom) {
            routeMargin = new int[]{left, top, right, bottom};
        }
    }

    public static class RoutePlanManager {
        // metres a second
        private static final double DRIVING_SPEED = 40 / 3.6;
        public RoutePlanInfo routePlanInfo;
        public List<BNRoutePlanNode> nodes;

        /**
         * Ignores preference and options, and uses only the first two nodes, while the SDK plans
         * by the chosen preference and through any nodes in between.
         */
        public void routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler) {
            this.nodes = nodes;
            handler.sendEmptyMessage(1000);
            LatLng start = new LatLng(nodes.get(0).latitude, nodes.get(0).longitude);
            LatLng end = new LatLng(nodes.get(1).latitude, nodes.get(1).longitude);
            int direct = RoutePlanSearch.distance(start, end);
            if (direct == 0) {
                handler.sendEmptyMessage(1003);
                return;
            }
            routePlanInfo = new RoutePlanInfo();
            routePlanInfo.add("Direct", direct);
            if (start.latitude != end.latitude && start.longitude != end.longitude) {
                for (LatLng corner : new LatLng[]{new LatLng(start.latitude, end.longitude),
                        new LatLng(end.latitude, start.longitude)}) {
                    routePlanInfo.add("Via corner " + routePlanInfo.routeTabInfos.size(),
                            RoutePlanSearch.distance(start, corner) + RoutePlanSearch.distance(corner, end));
                }
            }
            handler.sendEmptyMessage(1002);
        }

        public static class RoutePlanInfo {
            public final ArrayList<BNRoutePlanItem> routeTabInfos = new ArrayList<>();

            void add(String label, int length) {
                routeTabInfos.add(new BNRoutePlanItem(label, (int) (length / DRIVING_SPEED), length));
            }
        }
    }

    public static class RouteGuideManager {
        public int selectedRoute = -1;

        public View onCreate(Activity activity) {
            return new View(activity);
        }

        public void selectRoute(int index) {
            selectedRoute = index;
        }
    }

    public static class CruiserManager {
        public boolean cruiserStarted;

        public boolean isCruiserStarted() {
            return cruiserStarted;
        }

        public void stopCruise() {
            cruiserStarted = false;
        }
    }
}
