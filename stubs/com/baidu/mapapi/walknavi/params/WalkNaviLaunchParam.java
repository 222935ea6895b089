// Stand-in for the walking engine's launch parameters: start, end and extra navigation mode.
package com.baidu.mapapi.walknavi.params;

public class WalkNaviLaunchParam {
    public WalkRouteNodeInfo startNode;
    public WalkRouteNodeInfo endNode;
    public int extraNaviMode;

    public WalkNaviLaunchParam startNodeInfo(WalkRouteNodeInfo node) {
        startNode = node;
        return this;
    }

    public WalkNaviLaunchParam endNodeInfo(WalkRouteNodeInfo node) {
        endNode = node;
        return this;
    }

    public WalkNaviLaunchParam extraNaviMode(int extraNaviMode) {
        this.extraNaviMode = extraNaviMode;
        return this;
    }
}
