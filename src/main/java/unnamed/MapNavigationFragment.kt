/*
 * Runs a map screen where the user picks a start and an end point from place suggestions, then
 * plans and previews a driving, cycling or walking route before opening a guidance screen. Text
 * typed into the search box goes to SuggestionSearch, and the results come back through
 * onGetSuggestionResult. A chosen entry sets either the start or the end coordinates, according to
 * searchTarget, and refreshUi then replans for the current navType. Driving uses the navigation
 * SDK's route plan manager, whose messages arrive on routeHandler and fill up to three route tabs.
 * Cycling and walking each first initialise their own engine, which then plans the route on the
 * map and, through RoutePlanSearch, for the summary tab. guidePending carries a start-guidance tap
 * across these asynchronous steps, and onDestroy releases the engines, searches, map and queued
 * handler work.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.lib.string.decrypt.HexDecryptUtils
import com.baidu.location.BDLocation
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeInfo
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapLanguage
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.RouteLine
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.BikingRoutePlanOption
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.IntegralRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem
import com.baidu.platform.comapi.wnplatform.option.EngineOptions
import com.dalvarix.navigation.qysxdh.R
import com.dalvarix.navigation.qysxdh.map.BNaviGuideActivity
import com.dalvarix.navigation.qysxdh.map.WNaviGuideActivity

import java.util.ArrayList

/**
 * Implements both search listener interfaces itself, so setupSearchAndRoute registers this
 * fragment as the callback target for suggestions and route results; initViews wires the views,
 * SDK managers and listeners in a fixed order.
 */
class MapNavigationFragment : BaseMapFragment(), OnGetSuggestionResultListener,
    OnGetRoutePlanResultListener {
    /**
     * Device position from the launch arguments; it stays 0.0 when no location was passed, and
     * isSameCoordinate compares endpoints against it.
     */
    private var currentLng = 0.0
    private var currentLat = 0.0
    /**
     * Replaced by initMapView on each cycling or walking preview; drawMarkers dereferences it with
     * !!, so initMapView must run before it.
     */
    private var mapView: MapView? = null

    //    路线规划类
    private var routePlanSearch: RoutePlanSearch? = null

    //    搜索建议类
    private var suggestionSearch: SuggestionSearch? = null

    //    路线规划结果
    private var routeTabs: ArrayList<BNRoutePlanItem>? = null

    //    搜索建议适配器
    private var suggestionAdapter: SuggestionAdapter? = null
    /**
     * Start and end coordinates fed to every planner; set by readArguments, setSearchPoint and
     * swapEndpoints.
     */
    private var startLng = 0.0
    private var startLat = 0.0
    private var endLng = 0.0
    private var endLat = 0.0
    /**
     * Place name taken from the arguments; it prefills the search box whenever the endpoint being
     * edited sits at the current location.
     */
    private var startName = ""
    private var startAddress = ""
    private var endAddress = ""
    /**
     * City that limits each suggestion request; readArguments overwrites this initial value.
     */
    private var cityName = StringDecoder.decrypt(byteArrayOf(), 204)
    /**
     * Passed unchanged as the plan type to routePlan in startRoutePlan.
     */
    private val routePlanType = 1
    /**
     * -1 means no mode has run yet: the back button then finishes the activity, and readArguments
     * may seed the start point. onDestroy sets it back to -1.
     */
    private var navType = -1 // 导航类型：1 驾车，2 骑行，3 步行
    /**
     * Records which of the cycling or walking engines was started last, so that switching modes or
     * destroying the fragment uninitialises only that engine.
     */
    private var engineType: NaviEngineType = NaviEngineType.NONE
    /**
     * Set true when a driving plan is wanted again, on swap or on picking driving, and cleared
     * after message 1002 loads the tabs.
     */
    private var routeRequested = true
    /**
     * 1 sends a chosen suggestion to the start point; 2, the default, sends it to the end point.
     */
    private var searchTarget = 2
    /**
     * Cleared on any mode change, on engine or plan failure, and just before the delayed launch,
     * so one tap opens at most one guide screen.
     */
    private var guidePending = false // 已点击开始导航，路线规划成功后启动导航页面
    /**
     * Marker bitmaps are loaded once with the fragment and reused by every drawMarkers call.
     */
    private val startIcon = BitmapDescriptorFactory
        .fromResource(R.mipmap.icon_start)
    private val endIcon = BitmapDescriptorFactory
        .fromResource(R.mipmap.icon_end)
    /**
     * Runs the delayed guide launches; onDestroy clears its queue, so a launch still waiting after
     * a successful plan is dropped once the fragment is destroyed.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Given to routePlan in startRoutePlan, so the navigation SDK posts its planning messages here
     * on the main thread.
     */
    private val routeHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Message 1000 clears the highlight on all three route tabs.
                1000 -> {
                    resetRouteTabs()
                }
                // Message 1002 loads the tabs only while driving is the mode; if the user has
                // meanwhile switched to cycling or walking, the message is ignored.
                1002 -> {
                    if (navType == 1) {
                        loadRoutePlanInfo()
                        if (isRouteRequested) {
                            setRoutePlanRequested(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新UI
     */
    private fun refreshUi() {
        // The order matters: the search panel is hidden and the labels are refreshed before
        // showNavigationByMode replans. For navType -1 or 1 that replan goes to startRoutePlan,
        // which sets navType to 1.
        hideSearchPanel()
        updateAddressFields()
        showNavigationByMode()
        clearSearchBox()
    }

    /**
     * 隐藏搜索面板
     */
    private fun hideSearchPanel() {
        // Undoes the visibility changes of showSearchPanel, except that the cycling options and
        // the result panel are left for the replanning step to show.
        requireView().findViewById<RelativeLayout>(R.id.rl_navigation_search).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.view_navigation_bg).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_navigation_search_result).visibility =
            View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_pre_navigation).visibility =
            View.VISIBLE
    }

    /**
     * 更新起点、终点显示文本
     */
    private fun updateAddressFields() {
        // When an endpoint equals the current location, a fixed label from HexDecryptUtils or
        // StringDecoder is shown instead of its address. For example, right after launch the start
        // was seeded from the location, so it gets that label.
        requireView().findViewById<TextView>(R.id.et_navigation_start).text =
            if (isSameCoordinate(startLat, startLng)) HexDecryptUtils.decrypt(
                byteArrayOf(), 40
            ) else startAddress
        requireView().findViewById<TextView>(R.id.et_navigation_end).text =
            if (isSameCoordinate(endLat, endLng)) StringDecoder.decrypt(
                byteArrayOf(), 189
            ) else endAddress
    }

    /**
     * 切换最新起点、终点显示导航
     */
    private fun showNavigationByMode() {
        // Cycling (2) and walking (3) each rebuild their own map; every other value, including -1,
        // takes the driving planner.
        when (navType) {
            2 -> {
                showBikingRoute()
            }
            3 -> {
                setupWalkingRouteView()
            }
            else -> {
                startRoutePlan()
            }
        }
    }

    /**
     * 清楚搜索框
     */
    private fun clearSearchBox() {
        // Clearing the text fires the watcher with an empty string, which only hides the delete
        // icon and sends no suggestion request.
        KeyboardUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.tv_navigation_search))
        requireView().findViewById<EditText>(R.id.tv_navigation_search).setText("")
    }

    /**
     * 初始化walk导航引擎
     */
    private fun initWalkEngine() {
        // Only one of the cycling and walking engines is kept: a running cycling engine is
        // uninitialised before walking starts.
        try {
            if (engineType == NaviEngineType.BIKENAVI && BikeNavigateHelper.getInstance()
                    .isInitEngine
            ) {
                BikeNavigateHelper.getInstance().unInitNaviEngine()
            }
            // Set before the asynchronous init, so onDestroy knows to release the walking engine
            // even if init has not reported back yet.
            engineType = NaviEngineType.WALKNAVI
            WalkNavigateHelper.getInstance().initNaviEngine(
                requireActivity(), EngineOptions.Builder()
                    .setLanguageType(MapLanguage.CHINESE).build(),
                object : IWEngineInitListener {
                    // Route planning may only start once the engine is ready, so planWalkingRoute
                    // is chained here.
                    override fun engineInitSuccess() {
                        planWalkingRoute()
                    }

                    // Drops any pending guide request and releases the engine that failed to
                    // start.
                    override fun engineInitFail() {
                        guidePending = false
                        WalkNavigateHelper.getInstance().unInitNaviEngine()
                    }
                })
        } catch (e: Exception) {
            // Any exception from engine setup is printed, and the mode then shows no route.
            e.printStackTrace()
        }
    }

    /**
     * 设置监听
     */
    private fun setupClickListeners() {
        ClickUtils.setOnClick(
            requireView().findViewById<ImageView>(R.id.iv_navigation_back),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    // With no mode run yet there is nothing to go back to, so the activity closes;
                    // otherwise the search panel closes and the route is replanned.
                    if (navType == -1) requireActivity().finish()
                    else refreshUi()
                }
            })
        ClickUtils.setOnClick(
            requireView().findViewById<ImageView>(R.id.iv_navigation_back_two),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    requireActivity().finish()
                }
            })
        ClickUtils.setOnClick(
            requireView().findViewById<ImageView>(R.id.iv_navigation_search_delete),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    requireView().findViewById<EditText>(R.id.tv_navigation_search).setText("")
                }
            })
        ClickUtils.setOnClick(
            requireView().findViewById<TextView>(R.id.et_navigation_start),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    // Marks the start as the search target before opening the panel, so the chosen
                    // suggestion lands on the start point.
                    searchTarget = 1
                    showSearchPanel()
                }
            })
        ClickUtils.setOnClick(
            requireView().findViewById<TextView>(R.id.et_navigation_end),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    // Marks the end as the search target, so the chosen suggestion replaces the
                    // destination.
                    searchTarget = 2
                    showSearchPanel()
                }
            })
        // Needs setupSuggestionRecycler to have created the adapter first; with a null adapter no
        // item listener is attached.
        suggestionAdapter?.setOnItemClickListener { _, _, position ->
            selectSuggestion(position)
        }
        ClickUtils.setOnClick(
            requireView().findViewById<ImageView>(R.id.iv_navigation_exchange),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    // Swaps the endpoints, relabels them, hides the old result and replans in the
                    // current mode; routeRequested is set so that the next driving message 1002
                    // clears it again.
                    swapEndpoints()
                    updateAddressFields()
                    hideRouteResult()
                    setRoutePlanRequested(true)
                    showNavigationByMode()
                }
            })
        ClickUtils.setOnClick(
            requireView().findViewById<View>(R.id.in_navigation_one),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    // The three route tabs map to plan indexes 0, 1 and 2; selectRouteTab ignores
                    // index 2 when fewer than three routes exist.
                    selectRouteTab(
                        0
                    )
                }
            })
        ClickUtils.setOnClick(
            requireView().findViewById<View>(R.id.in_navigation_two),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    selectRouteTab(
                        1
                    )
                }
            })
        ClickUtils.setOnClick(
            requireView().findViewById<View>(R.id.in_navigation_three),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    selectRouteTab(
                        2
                    )
                }
            })
        ClickUtils.setOnClick(
            requireView().findViewById<TextView>(R.id.tv_navigation_start),
            object : ClickUtils.OnClickCallback {
                override fun onClick() {
                    // Driving starts guidance on the route already planned. Cycling and walking
                    // first replan with guidePending set, and their plan success callback then
                    // opens the guide screen.
                    when (navType) {
                        1 -> startDrivingGuidance()
                        2 -> startBikingGuidance()
                        3 -> {
                            startWalkingGuidance()
                        }
                    }
                }
            })
    }

    /**
     * 更新路线选中状态
     *
     * @param index 路线索引
     */
    private fun updateRouteTabSelection(index: Int) {
        // Only moves the highlight to the tab of a route tapped on the map; unlike selectRouteTab,
        // it makes no call to the route result manager. Indexes above 2 change nothing.
        when (index) {
            0 -> {
                requireView().findViewById<View>(R.id.in_navigation_one).setSelected(true)
                requireView().findViewById<View>(R.id.in_navigation_two).setSelected(false)
                requireView().findViewById<View>(R.id.in_navigation_three).setSelected(false)
            }
            1 -> {
                requireView().findViewById<View>(R.id.in_navigation_one).setSelected(false)
                requireView().findViewById<View>(R.id.in_navigation_two).setSelected(true)
                requireView().findViewById<View>(R.id.in_navigation_three).setSelected(false)
            }
            2 -> {
                requireView().findViewById<View>(R.id.in_navigation_one).setSelected(false)
                requireView().findViewById<View>(R.id.in_navigation_two).setSelected(false)
                requireView().findViewById<View>(R.id.in_navigation_three).setSelected(true)
            }
        }
    }

    /**
     * 设置步行导航UI
     */
    private fun setupWalkingRouteView() {
        // Walking preview: a fresh map centred and zoomed on the current location, cycling options
        // hidden, endpoint markers drawn, then the walking engine init, which plans the route on
        // success.
        initMapView()
        zoomMapToCurrentLocation()
        requireView().findViewById<FrameLayout>(R.id.fl_biking_navigation).visibility =
            View.GONE
        drawMarkers()
        initWalkEngine()
    }

    /**
     * 起点与终点进行交换
     */
    private fun swapEndpoints() {
        // Swaps the coordinates and addresses but not startName, which stays tied to the launch
        // location.
        val tempLat = endLat
        endLat = startLat
        startLat = tempLat
        val tempLng = endLng
        endLng = startLng
        startLng = tempLng
        val tempAddr = endAddress
        endAddress = startAddress
        startAddress = tempAddr
    }

    /**
     * 切换路线
     *
     * @param index 路线索引
     */
    private fun selectRouteTab(index: Int) {
        when (index) {
            0 -> {
                requireView().findViewById<View>(R.id.in_navigation_one).setSelected(true)
                requireView().findViewById<View>(R.id.in_navigation_two).setSelected(false)
                requireView().findViewById<View>(R.id.in_navigation_three).setSelected(false)
                // Selecting a route and then calling fullView fits the chosen route on screen.
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(0)
                BaiduNaviManagerFactory.getRouteResultManager().fullView()
            }
            1 -> {
                requireView().findViewById<View>(R.id.in_navigation_one).setSelected(false)
                requireView().findViewById<View>(R.id.in_navigation_two).setSelected(true)
                requireView().findViewById<View>(R.id.in_navigation_three).setSelected(false)
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(1)
                BaiduNaviManagerFactory.getRouteResultManager().fullView()
            }
            // A third route exists only when routeTabs has three entries; with null tabs the size
            // counts as 0 and the tap is ignored. Indexes 0 and 1 have no such check.
            2 -> if ((routeTabs?.size ?: 0) < 3) {
                return
            } else {
                requireView().findViewById<View>(R.id.in_navigation_one).setSelected(false)
                requireView().findViewById<View>(R.id.in_navigation_two).setSelected(false)
                requireView().findViewById<View>(R.id.in_navigation_three).setSelected(true)
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(2)
                BaiduNaviManagerFactory.getRouteResultManager().fullView()
            }
        }
    }

    /**
     * @param duration 时长（秒）
     * @return 时长（分钟或小时加分钟）
     */
    private fun formatDuration(duration: Int): String {
        // Under an hour gives whole minutes: 125 s gives "2". Otherwise it gives hours, a
        // separator string and the leftover minutes: 3725 s gives hour 1 and min 2, since 3725 %
        // 3600 = 125 and 125 / 60 = 2. Leftover seconds are truncated.
        return if (duration < 3600) {
            (duration / 60).toString()
        } else {
            val hour = duration / 3600
            val min = duration % 3600 / 60
            hour.toString() + HexDecryptUtils.decrypt(
                byteArrayOf(), 69
            ) + min.toString()
        }
    }

    /**
     * 处理步行导航路径规划结果回调
     *
     * @param walkingRouteResult 步行导航路径规划结果
     */
    private fun handleWalkingRouteResult(walkingRouteResult: WalkingRouteResult?) {
        // Results that arrive after the user has left walking mode are dropped.
        if (navType != 3) return
        if (walkingRouteResult != null) {
            // An ambiguous address shows its own toast and stops; no route panel is shown.
            if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                ToastHelper.show(HexDecryptUtils.decrypt(byteArrayOf(), 91))
                return
            }
            // Any error other than not-found shows the result panel, but only NO_ERROR fills it. A
            // not-found result or a null result falls through to the failure toast.
            if (walkingRouteResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                requireView().findViewById<LinearLayout>(R.id.ll_navigation_result).visibility =
                    View.VISIBLE
                if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    updateWalkRoutes(walkingRouteResult.routeLines)
                }
                return
            }
        }
        ToastHelper.show(StringDecoder.decrypt(byteArrayOf(), 109))
    }

    /**
     * 判断是否需要发起路线规划
     *
     * @return 是否需要发起
     */
    private val isRouteRequested: Boolean
        get() = routeRequested

    /**
     * 重置选中状态
     */
    private fun resetRouteTabs() {
        // Used for message 1000, so no tab stays highlighted while a new plan is pending.
        requireView().findViewById<View>(R.id.in_navigation_one).setSelected(false)
        requireView().findViewById<View>(R.id.in_navigation_two).setSelected(false)
        requireView().findViewById<View>(R.id.in_navigation_three).setSelected(false)
    }


    /**
     * 初始化骑车SDK
     */
    private fun initBikingEngine() {
        try {
            // Mirrors initWalkEngine: a running walking engine is released before the cycling
            // engine starts.
            if (engineType == NaviEngineType.WALKNAVI && WalkNavigateHelper.getInstance()
                    .isInitEngine
            ) {
                WalkNavigateHelper.getInstance().unInitNaviEngine()
            }
            engineType = NaviEngineType.BIKENAVI
            BikeNavigateHelper.getInstance().initNaviEngine(
                requireActivity(), EngineOptions.Builder()
                    .setLanguageType(MapLanguage.CHINESE).build(),
                object : IBEngineInitListener {
                    // Planning is chained on engine readiness, as for walking.
                    override fun engineInitSuccess() {
                        planBikingRoute()
                    }

                    // Clears guidePending, so a later successful plan does not open the guide
                    // screen on its own.
                    override fun engineInitFail() {
                        guidePending = false
                        BikeNavigateHelper.getInstance().unInitNaviEngine()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 地图移动至当前位置并放大地图
     */
    private fun zoomMapToCurrentLocation() {
        // Publishes the current position as the map's own location, then animates the camera to it
        // at zoom level 15.
        val locData = MyLocationData.Builder().accuracy(0f)
            .latitude(currentLat)
            .longitude(currentLng).build()
        mapView?.map?.setMyLocationData(locData)
        val ll = LatLng(currentLat, currentLng)
        val builder = MapStatus.Builder()
        builder.target(ll).zoom(15.0f)
        mapView?.map?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * 地图移动至当前位置
     */
    private fun moveMapToCurrentLocation() {
        // Same steps as zoomMapToCurrentLocation; the cycling preview calls this one.
        val locData = MyLocationData.Builder().accuracy(0f)
            .latitude(currentLat)
            .longitude(currentLng).build()
        mapView?.map?.setMyLocationData(locData)
        val ll = LatLng(currentLat, currentLng)
        val builder = MapStatus.Builder()
        builder.target(ll).zoom(15.0f)
        mapView?.map?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * 设置路线监听
     */
    private fun setupRouteListeners() {
        // Tapping a route on the map selects it in the guide manager and moves the tab highlight
        // to match.
        BaiduNaviManagerFactory.getRouteResultManager().setRouteClickedListener { index ->
            BaiduNaviManagerFactory.getRouteGuideManager().selectRoute(index)
            updateRouteTabSelection(index)
        }
        // Turns on the truck restriction icons in the route result view.
        BaiduNaviManagerFactory.getRouteResultManager().showTruckLimitIcon(true)
    }

    /**
     * 隐藏底部导航
     */
    private fun hideRouteResult() {
        requireView().findViewById<LinearLayout>(R.id.ll_navigation_result)
            .setVisibility(View.GONE)
    }

    /**
     * 初始化导航引擎
     */
    private fun initNaviSdk() {
        // The navigation SDK must be initialised before selectSuggestion accepts a tap, because
        // that method returns early while the navi manager reports it is not inited.
        NaviInitHelper.initSdk(requireActivity(), true)
    }

    /**
     * 设置搜索监听
     */
    private fun setupSearchTextWatcher() {
        requireView().findViewById<EditText>(R.id.tv_navigation_search)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    before: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The delete icon shows only while the box holds text.
                    requireView().findViewById<ImageView>(
                        R.id.iv_navigation_search_delete
                    ).visibility =
                        if (s.isEmpty()) View.GONE else View.VISIBLE
                    // Each non-empty edit sends one request limited to cityName. Results return
                    // asynchronously to onGetSuggestionResult, and each one replaces the list, so
                    // the response that arrives last is the one shown.
                    if (s.isNotEmpty()) {
                        suggestionSearch?.requestSuggestion(
                            SuggestionSearchOption()
                                .keyword(s.toString())
                                .city(cityName)
                        )
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
    }

    /**
     * 初始化路线管理类
     */
    private fun initRouteResultManager() {
        // The route result manager gets onCreate with the activity before the listener, pause and
        // resume calls made on it later; initViews calls this first.
        BaiduNaviManagerFactory.getRouteResultManager().onCreate(requireActivity())
        // Passes four margins to the SDK's route layout, with 500 as the last value.
        BaiduNaviManagerFactory.getRouteResultSettingManager().setRouteMargin(100, 100, 100, 500)
    }

    /**
     * 启动步行导航页面
     */
    private fun launchWalkGuide() {
        // Opens the walking guide activity with no extras.
        IntentNavigator.navigate(
            requireActivity(),
            WNaviGuideActivity::class.java,
            emptyArray()
        )
    }

    /**
     * 选中搜索建议
     *
     * @param position 建议在列表中的位置
     */
    private fun selectSuggestion(position: Int) {
        // Taps are ignored until the navigation SDK reports that it is initialised.
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited) return
        // Indexes into the adapter's current list, which holds either stored suggestions from
        // refreshSuggestionList or filtered live results.
        val info = suggestionAdapter?.data?.get(position)
        if (info != null) {
            // SuggestionStore.select runs before the endpoint is set and the screen is replanned.
            SuggestionStore.select(info)
            setSearchPoint(info)
            refreshUi()
        }
    }

    /**
     * 显示搜索建议（只保留有地址和坐标的结果）
     *
     * @param list 搜索建议
     */
    private fun showSuggestions(list: List<SuggestionInfo>) {
        requireView().findViewById<LinearLayout>(R.id.ll_navigation_search_result)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.ll_navigation_search_title).text =
            StringDecoder.decrypt(byteArrayOf(), 78)
        // Entries without an address or a point are dropped, because setSearchPoint reads info.pt
        // with no null check; an entry with a null pt never reaches it.
        val filtered = list.filter { it.address.isNotEmpty() && it.pt != null }
        suggestionAdapter?.setData(filtered)
    }

    /**
     * 清空搜索建议
     */
    private fun clearSuggestions() {
        requireView().findViewById<LinearLayout>(R.id.ll_navigation_search_result)
            .setVisibility(View.VISIBLE)
        // The list stays visible with an empty title, so the empty layout shown below can be seen.
        requireView().findViewById<TextView>(R.id.ll_navigation_search_title).text = ""
        suggestionAdapter?.setData(ArrayList())
        suggestionAdapter?.showEmptyView(R.layout.layout_empty_view)
    }

    /***
     * 绑定路线类型
     */
    private fun bindRouteTabs() {
        // Tabs two and three are shown only when that many routes exist: with two routes, tabs one
        // and two show and tab three is hidden. Tab one's visibility is left as it is.
        if (routeTabs == null) return
        if (routeTabs!!.isNotEmpty()) {
            bindRouteTab(requireView().findViewById(R.id.in_navigation_one), routeTabs!![0])
        }
        if (routeTabs!!.size > 1) {
            bindRouteTab(requireView().findViewById(R.id.in_navigation_two), routeTabs!![1])
            requireView().findViewById<View>(R.id.in_navigation_two).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<View>(R.id.in_navigation_two).setVisibility(View.GONE)
        }
        if (routeTabs!!.size > 2) {
            bindRouteTab(requireView().findViewById(R.id.in_navigation_three), routeTabs!![2])
            requireView().findViewById<View>(R.id.in_navigation_three).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<View>(R.id.in_navigation_three).setVisibility(View.GONE)
        }
    }

    /**
     * 更新搜索
     */
    private fun updateSearchField() {
        // Prefills the box with the text of the endpoint being edited: startName when that
        // endpoint is the current location, otherwise its stored address. It then focuses the box,
        // puts the cursor at the end and opens the keyboard.
        if (searchTarget == 2) {
            if (isSameCoordinate(endLat, endLng)) {
                requireView().findViewById<EditText>(R.id.tv_navigation_search)
                    .setText(startName)
                requireView().findViewById<EditText>(R.id.tv_navigation_search).requestFocus()
                requireView().findViewById<EditText>(R.id.tv_navigation_search)
                    .setSelection(startName.length)
                KeyboardUtils.showKeyboard(requireView().findViewById<EditText>(R.id.tv_navigation_search))
            } else {
                requireView().findViewById<EditText>(R.id.tv_navigation_search)
                    .setText(endAddress)
                requireView().findViewById<EditText>(R.id.tv_navigation_search).requestFocus()
                requireView().findViewById<EditText>(R.id.tv_navigation_search)
                    .setSelection(endAddress.length)
                KeyboardUtils.showKeyboard(requireView().findViewById<EditText>(R.id.tv_navigation_search))
            }
        } else {
            if (isSameCoordinate(startLat, startLng)) {
                requireView().findViewById<EditText>(R.id.tv_navigation_search)
                    .setText(startName)
                requireView().findViewById<EditText>(R.id.tv_navigation_search).requestFocus()
                requireView().findViewById<EditText>(R.id.tv_navigation_search)
                    .setSelection(startName.length)
                KeyboardUtils.showKeyboard(requireView().findViewById<EditText>(R.id.tv_navigation_search))
            } else {
                requireView().findViewById<EditText>(R.id.tv_navigation_search)
                    .setText(startAddress)
                requireView().findViewById<EditText>(R.id.tv_navigation_search).requestFocus()
                requireView().findViewById<EditText>(R.id.tv_navigation_search)
                    .setSelection(startAddress.length)
                KeyboardUtils.showKeyboard(requireView().findViewById<EditText>(R.id.tv_navigation_search))
            }
        }
    }

    /**
     * 在地图上画上Marker
     */
    private fun drawMarkers() {
        // Both markers are draggable, and where they overlap the start sits above the end (zIndex
        // 9 against 5). mapView must already be set by initMapView.
        val startOption = MarkerOptions().position(LatLng(startLat, startLng))
            .icon(startIcon)
            .zIndex(9).draggable(true)
        val marker = mapView!!.map.addOverlay(startOption) as Marker
        marker.isDraggable = true
        val endOption =
            MarkerOptions().position(LatLng(endLat, endLng)).icon(endIcon).zIndex(5)
        val marker2 = mapView!!.map.addOverlay(endOption) as Marker
        marker2.isDraggable = true
    }

    /**
     * 设置路线类型选择监听
     */
    private fun setupRadioGroups() {
        // Any mode change cancels a pending guide launch before the new mode replans.
        requireView().findViewById<RadioGroup>(R.id.rg_navigation_type)
            .setOnCheckedChangeListener { group, checkedId ->
                guidePending = false
                when (checkedId) {
                    R.id.rb_navigation_bx -> {
                        navType = 3
                        hideRouteResult()
                        setupWalkingRouteView()
                    }
                    R.id.rb_navigation_jc -> {
                        navType = 1
                        // Only driving marks the plan as requested again.
                        routeRequested = true
                        hideRouteResult()
                        startRoutePlan()
                    }
                    R.id.rb_navigation_qx -> {
                        navType = 2
                        hideRouteResult()
                        showBikingRoute()
                    }
                }
            }
        // Either vehicle choice replans; planBikingRoute reads which button is checked.
        requireView().findViewById<RadioGroup>(R.id.rg_biking_navigation)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_biking_navigation_ddc, R.id.rb_biking_navigation_zxc -> showBikingRoute()
                }
            }
    }

    /**
     * 设置是否需要发起路线规划
     */
    private fun setRoutePlanRequested(requested: Boolean) {
        routeRequested = requested
    }

    /**
     * 开始规划
     */
    private fun startRoutePlan() {
        // Clearing the container removes any cycling or walking MapView before the SDK adds its
        // tips view.
        requireView().findViewById<FrameLayout>(R.id.fl_navigation_container).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.fl_biking_navigation).visibility =
            View.GONE
        // Forces driving mode, which is how a first replan from navType -1 becomes driving.
        navType = 1
        BaiduNaviManagerFactory.getRouteResultManager()
            .addYellowTipsToContainer(requireView().findViewById(R.id.fl_navigation_container))
        val list = buildRouteNodes()
        val b = Bundle()
        // An extra option passed to routePlan with the value 1.
        b.putInt(HexDecryptUtils.decrypt(byteArrayOf(), 32), 1)
        // Any running cruise is stopped before a new plan is requested.
        stopCruiser()
        BaiduNaviManagerFactory.getRoutePlanManager()
            .routePlan(list, routePlanType, b, routeHandler)
    }

    /**
     * 加载路线
     */
    private fun loadRoutePlanInfo() {
        // Reads the tabs from the finished plan; this is null when the SDK has no plan info.
        routeTabs = BaiduNaviManagerFactory.getRoutePlanManager().routePlanInfo?.routeTabInfos
        // Uses view? rather than requireView, so a message that arrives after the view is gone
        // returns quietly instead of throwing.
        if (routeTabs == null || view?.findViewById<LinearLayout>(
                R.id.ll_navigation_result
            ) == null || view?.findViewById<View>(
                R.id.in_navigation_one
            ) == null
        ) return
        requireView().findViewById<LinearLayout>(R.id.ll_navigation_result)
            .setVisibility(View.VISIBLE)
        bindRouteTabs()
        requireView().findViewById<View>(R.id.in_navigation_one).setSelected(true)
        // Always starts on the first route and fits it on screen.
        selectRouteTab(0)
    }

    /**
     * 初始化路线规划和搜索
     */
    private fun setupSearchAndRoute() {
        // newInstance may return null; then no listener is set, and the later ?. calls skip
        // searching.
        suggestionSearch = SuggestionSearch.newInstance()?.also {
            it.setOnGetSuggestionResultListener(this)
        }
        routePlanSearch = RoutePlanSearch.newInstance()?.also {
            it.setOnGetRoutePlanResultListener(this)
        }
    }

    /**
     * 设置搜索点
     */
    private fun setSearchPoint(info: SuggestionInfo) {
        // info.pt must be non-null; showSuggestions ensures that for live results.
        if (searchTarget == 2) {
            endLat = info.pt.latitude
            endLng = info.pt.longitude
            endAddress = info.address
        } else {
            startLat = info.pt.latitude
            startLng = info.pt.longitude
            startAddress = info.address
        }
    }

    /**
     * @return 起始点需封装到BNRoutePlanNode，其中 latitude，longitude必传
     */
    private fun buildRouteNodes(): List<BNRoutePlanNode> {
        // Start first, then end, which gives the planner its origin and destination; names and
        // descriptions both use the addresses.
        val list =
            ArrayList<BNRoutePlanNode>()
        val start = BNRoutePlanNode.Builder()
            .latitude(startLat)
            .longitude(startLng)
            .name(startAddress)
            .description(startAddress)
            .build()
        val end = BNRoutePlanNode.Builder()
            .latitude(endLat).longitude(endLng)
            .name(endAddress)
            .description(endAddress).build()
        list.add(start)
        list.add(end)
        return list
    }

    /**
     * @param distance 距离
     * @return 距离
     */
    private fun formatDistance(distance: Int): String {
        // Only values above 1000 switch to whole thousands with a unit string: 2500 gives "2" plus
        // the unit, while exactly 1000 stays "1000" with no suffix.
        return if (distance > 1000) (distance / 1000).toString() + StringDecoder.decrypt(
            byteArrayOf(),
            43
        ) else distance.toString()
    }

    /**
     * 初始化地图
     */
    private fun initMapView() {
        // The old MapView is destroyed before a fresh one replaces everything in the container, so
        // each cycling or walking preview starts on a new map without earlier overlays.
        mapView?.onDestroy()
        mapView = MapView(requireActivity())
        requireView().findViewById<FrameLayout>(R.id.fl_navigation_container).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.fl_navigation_container).addView(mapView)
    }

    /**
     * 绑定路线信息
     *
     * @param view 路线控件
     * @param info 路线信息
     */
    private fun bindRouteTab(view: View, info: BNRoutePlanItem) {
        // passTime and length are truncated to Int before formatting.
        view.findViewById<TextView>(R.id.tv_prefer).text = info.pusLabelName
        view.findViewById<TextView>(R.id.tv_time).text =
            formatDuration(info.passTime.toInt())
        view.findViewById<TextView>(R.id.tv_distance).text =
            formatDistance(info.length.toInt())
    }

    /**
     * 开始导航
     */
    private fun startDrivingGuidance() {
        // Starts guidance on the selected route, then puts NavigationStartFragment in place on the
        // back stack, so back returns to this screen; activity!! throws if the fragment is
        // detached.
        BaiduNaviManagerFactory.getRouteResultManager().startNavi()
        val fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment_navigation_content,
            NavigationStartFragment(), StringDecoder.decrypt(
                byteArrayOf(), 186
            )
        )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * 显示已保存的搜索建议
     */
    private fun refreshSuggestionList() {
        // Shows the stored suggestions under their own title, or hides the list when the store is
        // empty.
        val infoList = SuggestionStore.suggestions()
        if (infoList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll_navigation_search_result)
                .setVisibility(View.GONE)
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_navigation_search_result)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.ll_navigation_search_title).text =
                StringDecoder.decrypt(byteArrayOf(), 158)
            suggestionAdapter?.setData(infoList)
        }
    }

    /**
     * 绑定步行路线
     *
     * @param list 步行路线
     */
    private fun updateWalkRoutes(list: List<WalkingRouteLine?>) {
        // Only the first line is shown, and list[0]!! throws if that entry is null; an empty list
        // leaves the tab unchanged.
        if (list.isNotEmpty()) {
            val bestRoute: RouteLine = list[0]!!
            val time = formatDuration(bestRoute.getDuration())
            val length = formatDistance(bestRoute.getDistance())
            requireView().findViewById<View>(R.id.in_navigation_one).setSelected(true)
            requireView().findViewById<View>(R.id.in_navigation_one).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.in_navigation_two).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.in_navigation_three).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_prefer).text =
                HexDecryptUtils.decrypt(byteArrayOf(), 79)
            requireView().findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_time).text =
                time
            requireView().findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_distance).text =
                length
        }
    }

    /**
     * 骑车路线规划
     */
    private fun planBikingRoute() {
        // Two plans run side by side: RoutePlanSearch returns the duration and distance for the
        // tab through onGetBikingRouteResult, while BikeNavigateHelper plans the route that is
        // drawn and later guided.
        val sNode = BikeRouteNodeInfo()
        sNode.setLocation(LatLng(startLat, startLng))
        val eNode = BikeRouteNodeInfo()
        eNode.setLocation(LatLng(endLat, endLng))
        // The vehicle and the riding type are both 0 when the zxc button is checked and 1
        // otherwise, so both plans use the same choice.
        val para =
            BikeNaviLaunchParam().startNodeInfo(sNode).endNodeInfo(eNode)
                .vehicle(if (!requireView().findViewById<RadioButton>(R.id.rb_biking_navigation_zxc).isChecked) 1 else 0)
        val stNode = PlanNode.withLocation(LatLng(startLat, startLng))
        val enNode = PlanNode.withLocation(LatLng(endLat, endLng))
        val option = BikingRoutePlanOption().from(stNode).to(enNode)
            .ridingType(if (!requireView().findViewById<RadioButton>(R.id.rb_biking_navigation_zxc).isChecked) 1 else 0)
        routePlanSearch?.bikingSearch(option)
        BikeNavigateHelper.getInstance().routePlanWithRouteNode(para, object : IBRoutePlanListener {
            override fun onRoutePlanStart() {}
            override fun onRoutePlanSuccess() {
                // Draws the planned route on the current mapView.
                BikeNavigateHelper.getInstance().displayRoutePlanResult(mapView, null)
                if (guidePending) {
                    guidePending = false
                    // The guide opens one second after the route is shown; onDestroy clears
                    // mainHandler's queue.
                    mainHandler.postDelayed({
                        launchBikingGuide(this@MapNavigationFragment)
                    }, 1000)
                }
            }

            override fun onRoutePlanFail(error: BikeRoutePlanError) {
                // A failed plan cancels the pending guide screen.
                guidePending = false
            }
        })
    }

    /**
     * 预览步行路线后启动步行导航
     */
    private fun startWalkingGuidance() {
        // Replans walking with the flag set; the plan success in planWalkingRoute then opens the
        // guide.
        guidePending = true
        setupWalkingRouteView()
    }

    /**
     * 绑定骑行路线
     *
     * @param list 骑行路线
     */
    private fun updateBikingRoutes(list: List<BikingRouteLine>) {
        if (list.isNotEmpty()) {
            val bestRoute: RouteLine = list[0]
            val time = formatDuration(bestRoute.getDuration())
            val length = formatDistance(bestRoute.getDistance())
            requireView().findViewById<View>(R.id.in_navigation_one).setSelected(true)
            requireView().findViewById<View>(R.id.in_navigation_one).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.in_navigation_two).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.in_navigation_three).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_prefer).text =
                HexDecryptUtils.decrypt(byteArrayOf(), 57)
            requireView().findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_time).text =
                time
            requireView().findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_distance).text =
                length
        }
    }

    /**
     * @param lat 纬度
     * @param lng 经度
     * @return 当前是否为同一位置
     */
    private fun isSameCoordinate(lat: Double, lng: Double): Boolean {
        // Uses exact double equality, so only coordinates copied from the location match; a
        // suggestion point even slightly apart does not.
        return lat == currentLat && lng == currentLng
    }

    /**
     * 开启骑行导航
     */
    private fun startBikingGuidance() {
        // Replans cycling with the flag set; the plan success in planBikingRoute opens the guide.
        guidePending = true
        showBikingRoute()
    }

    /**
     * 启动骑行导航页面
     */
    private fun launchBikingGuide(fragment: MapNavigationFragment) {
        // Takes the fragment as a parameter so the delayed runnable can open the activity through
        // it.
        IntentNavigator.navigate(
            fragment.requireActivity(),
            BNaviGuideActivity::class.java,
            emptyArray()
        )
    }

    /***
     * 停止循航
     */
    private fun stopCruiser() {
        // Stops cruising only if it has started.
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise()
        }
    }

    /***
     * 显示骑行路线
     */
    private fun showBikingRoute() {
        // Cycling preview: the same steps as walking, except that the cycling options panel is
        // shown.
        initMapView()
        moveMapToCurrentLocation()
        requireView().findViewById<FrameLayout>(R.id.fl_biking_navigation)
            .setVisibility(View.VISIBLE)
        drawMarkers()
        initBikingEngine()
    }

    /**
     * 读取定位
     */
    private fun readArguments() {
        // The location is read under a key from HexDecryptUtils; if it is absent, the current and
        // start coordinates stay as they are.
        val location = arguments?.getParcelable<BDLocation>(HexDecryptUtils.decrypt(
            byteArrayOf(), 14
            )
        )
        //定位（startName,city）
        cityName = if (arguments == null) StringDecoder.decrypt(
            byteArrayOf(), 82
        ) else arguments?.getString(
            StringDecoder.decrypt(
                byteArrayOf(), 64
            )
        ) ?: HexDecryptUtils.decrypt(byteArrayOf(), 44)
        // A missing name argument becomes an empty string.
        startName = arguments?.getString(HexDecryptUtils.decrypt(byteArrayOf(), 232))
            ?: ""
        if (location != null) {
            currentLat = location.latitude
            currentLng = location.longitude
            // The start is seeded from the location only before any mode has run.
            if (navType == -1) {
                startLat = location.latitude
                startLng = location.longitude
                startAddress = startName
            }
        }
    }

    /***
     * 显示搜索框
     */
    private fun showSearchPanel() {
        // Prefills the box first, then swaps the panels: search shown; preview, cycling options
        // and result hidden.
        updateSearchField()
        requireView().findViewById<RelativeLayout>(R.id.rl_navigation_search).visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.view_navigation_bg).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_navigation_search_result).visibility =
            View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_pre_navigation).visibility =
            View.GONE
        requireView().findViewById<FrameLayout>(R.id.fl_biking_navigation).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_navigation_result).visibility =
            View.GONE
    }

    /**
     * 处理骑车导航路径规划结果回调
     *
     * @param bikingRouteResult 骑车导航路径规划结果
     */
    private fun handleBikingRouteResult(bikingRouteResult: BikingRouteResult?) {
        // Applies the same result rules as handleWalkingRouteResult, for cycling.
        if (navType != 2) return
        if (bikingRouteResult != null) {
            if (bikingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                ToastHelper.show(HexDecryptUtils.decrypt(byteArrayOf(), 76))
                return
            }
            if (bikingRouteResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                requireView().findViewById<LinearLayout>(R.id.ll_navigation_result).visibility =
                    View.VISIBLE
                if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    updateBikingRoutes(bikingRouteResult.routeLines)
                }
                return
            }
        }
        ToastHelper.show(HexDecryptUtils.decrypt(byteArrayOf(), 150))
    }

    /***
     * 建议recyclerview
     */
    private fun setupSuggestionRecycler() {
        // Creates the adapter that setupClickListeners and the suggestion methods use, so it must
        // run before them.
        requireView().findViewById<RecyclerView>(R.id.rv_navigation_search_result).layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        suggestionAdapter = SuggestionAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_navigation_search_result).adapter =
            suggestionAdapter
    }

    /**
     * 步行路线规划
     */
    private fun planWalkingRoute() {
        val sNode = WalkRouteNodeInfo()
        sNode.setLocation(LatLng(startLat, startLng))
        val eNode = WalkRouteNodeInfo()
        eNode.setLocation(LatLng(endLat, endLng))
        val para =
            WalkNaviLaunchParam().startNodeInfo(sNode).endNodeInfo(eNode).extraNaviMode(0)
        val stNode = PlanNode.withLocation(LatLng(startLat, startLng))
        val enNode = PlanNode.withLocation(LatLng(endLat, endLng))
        val option = WalkingRoutePlanOption().from(stNode).to(enNode)
        // As in cycling, the search result fills the tab while the helper's plan draws the route.
        routePlanSearch?.walkingSearch(option)
        WalkNavigateHelper.getInstance().routePlanWithRouteNode(para, object : IWRoutePlanListener {
            override fun onRoutePlanStart() {}
            override fun onRoutePlanSuccess() {
                WalkNavigateHelper.getInstance()
                    .displayRoutePlanResult(mapView, null)
                if (guidePending) {
                    guidePending = false
                    mainHandler.postDelayed({
                        launchWalkGuide()
                    }, 1000)
                }
            }

            override fun onRoutePlanFail(error: WalkRoutePlanError) {
                guidePending = false
            }
        })
    }

    /**
     * Tears down in order: the route result manager, the engine that engineType names, the map and
     * the searches, then resets the mode state and drops queued handler work. An exception is
     * printed and the remaining steps are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            BaiduNaviManagerFactory.getRouteResultManager().onDestroy()
            if (engineType == NaviEngineType.BIKENAVI && BikeNavigateHelper.getInstance().isInitEngine) {
                BikeNavigateHelper.getInstance().unInitNaviEngine()
            }
            if (engineType == NaviEngineType.WALKNAVI && WalkNavigateHelper.getInstance().isInitEngine) {
                WalkNavigateHelper.getInstance().unInitNaviEngine()
            }
            mapView?.onDestroy()
            mapView = null
            suggestionSearch?.destroy()
            suggestionSearch = null
            routePlanSearch?.destroy()
            routePlanSearch = null
            engineType = NaviEngineType.NONE
            navType = -1
            routeRequested = true
            routeTabs = null
            mainHandler.removeCallbacksAndMessages(null)
            routeHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_map_navigation
    }

    override fun initViews() {
        // The order matters: the route manager and the SDK come first, arguments are read before
        // any search uses cityName, and the adapter exists before the click listeners attach to
        // it.
        initRouteResultManager()
        initNaviSdk()
        readArguments()
        setupSearchAndRoute()
        setupSuggestionRecycler()
        setupRouteListeners()
        setupClickListeners()
        setupSearchTextWatcher()
        setupRadioGroups()
    }

    override fun onSuggestionsUpdated() {
        // Reloads the stored suggestions into the list.
        refreshSuggestionList()
    }

    override fun onGetWalkingRouteResult(walkingRouteResult: WalkingRouteResult?) {
        handleWalkingRouteResult(walkingRouteResult)
    }

    override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
        // A null result or an empty list shows the empty view; otherwise the filtered list is
        // shown.
        val suggestions: List<SuggestionInfo>? = suggestionResult?.allSuggestions
        if (suggestions == null || suggestions.isEmpty()) {
            clearSuggestions()
        } else {
            showSuggestions(suggestions)
        }
    }

    /**
     * Driving results come through routeHandler instead, so this stays empty.
     */
    override fun onGetDrivingRouteResult(drivingRouteResult: DrivingRouteResult?) {}
    override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult?) {
        handleBikingRouteResult(bikingRouteResult)
    }

    override fun onGetIndoorRouteResult(indoorRouteResult: IndoorRouteResult?) {}
    override fun onGetMassTransitRouteResult(massTransitRouteResult: MassTransitRouteResult?) {}
    override fun onGetTransitRouteResult(transitRouteResult: TransitRouteResult?) {}
    override fun onGetIntegralRouteResult(integralRouteResult: IntegralRouteResult?) {}
    override fun onPause() {
        super.onPause()
        // Forwards the pause to the SDK route view and to the map.
        BaiduNaviManagerFactory.getRouteResultManager().onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        BaiduNaviManagerFactory.getRouteResultManager().onResume()
        mapView?.onResume()
        // Driving replans on each resume, and refreshUi also closes the search panel.
        if (navType == 1) {
            refreshUi()
        }
    }
}
