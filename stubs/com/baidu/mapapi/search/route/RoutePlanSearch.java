// Stand-in for the search SDK's route planner service: a route is the great-circle distance from start
// to end, its time that distance at the mode's speed; start and end at the same point have no route.
// Answers reach the listener on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    // metres a second
    private static final double WALKING_SPEED = 5 / 3.6;
    private static final double BICYCLE_SPEED = 15 / 3.6;
    private static final double EBIKE_SPEED = 25 / 3.6;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        WalkingRouteResult result = new WalkingRouteResult();
        int distance = distance(option.from.location, option.to.location);
        if (distance == 0) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        else result.routeLines.add(new WalkingRouteLine(distance, (int) (distance / WALKING_SPEED)));
        return handler.post(() -> listener.onGetWalkingRouteResult(result));
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        BikingRouteResult result = new BikingRouteResult();
        int distance = distance(option.from.location, option.to.location);
        double speed = option.ridingType == 1 ? EBIKE_SPEED : BICYCLE_SPEED;
        if (distance == 0) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        else result.routeLines.add(new BikingRouteLine(distance, (int) (distance / speed)));
        return handler.post(() -> listener.onGetBikingRouteResult(result));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    /** The great-circle distance in whole metres. */
    public static int distance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(to.longitude - from.longitude) / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
