/*
 * Robolectric tests that drive the launcher and its hosted fragment through clicks and typing.
 * Each test then checks both the views and what the map, navigation and guidance singletons
 * recorded. Every helper that acts on a view idles the main looper afterwards, so work posted by
 * listeners has run before an assertion reads the result. launch builds and resumes a fresh
 * activity on each call, and the activity, adapter and manager getters re-read on every access, so
 * a second launch within one test is followed automatically. The singletons are not rebuilt by
 * launch, so their state carries over between launches in the same test.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.lib.string.decrypt.HexDecryptUtils
import com.baidu.location.BDLocation
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.dalvarix.navigation.qysxdh.R
import com.dalvarix.navigation.qysxdh.base.BaseMapApp
import com.dalvarix.navigation.qysxdh.map.BNaviGuideActivity
import com.dalvarix.navigation.qysxdh.map.WNaviGuideActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapNavigationTest {
    /**
     * Coordinates and address that the 天安门 search result must carry. Launching at these same
     * coordinates puts the start on the end, which is the no-route case.
     */
    private val tiananmenLat = 39.915119
    private val tiananmenLng = 116.403963
    private val tiananmenAddress = "北京市东城区东长安街"
    /**
     * Replaced on every launch; reading it before the first launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MapNavigationActivity>
    private val activity get() = controller.get()
    private val routeResult get() = BaiduNaviManagerFactory.getRouteResultManager()
    private val routePlan get() = BaiduNaviManagerFactory.getRoutePlanManager()
    /**
     * The lookup is redone on each access, and the cast throws ClassCastException if the result
     * list holds another adapter.
     */
    private val adapter get() = view<RecyclerView>(R.id.rv_navigation_search_result).adapter as SuggestionAdapter

    /** Starts the launcher with the current location under the key that the screen reads. */
    private fun launch(lat: Double = 39.9, lng: Double = 116.4) {
        // BDLocation is Parcelable, so putExtra can carry it and the fragment reads it back from
        // its arguments. The defaults 39.9 and 116.4 are the values that later asserts compare
        // against.
        val location = BDLocation().apply { latitude = lat; longitude = lng }
        val intent = Intent(RuntimeEnvironment.getApplication(), MapNavigationActivity::class.java)
            .putExtra(HexDecryptUtils.decrypt(byteArrayOf(), 14), location)
        // setup takes the activity through create, start and resume, so the fragment's views exist
        // when launch returns.
        controller = Robolectric.buildActivity(MapNavigationActivity::class.java, intent).setup()
    }

    /**
     * Unchecked cast to the requested type; an id missing from the layout gives null, which fails
     * at its first use.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Checks only this view's own flag, so a visible child of a hidden parent still counts as
     * shown.
     */
    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    private fun click(id: Int) {
        view<View>(id).performClick()
        // performClick runs the listener at once; idling then runs whatever the listener posted to
        // the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The three route tabs share child ids, so the child is looked up inside the given tab only.
     */
    private fun tabText(tab: Int, id: Int) = view<View>(tab).findViewById<TextView>(id).text.toString()

    private fun type(keyword: String) {
        view<EditText>(R.id.tv_navigation_search).setText(keyword)
        // Setting text fires the field's watchers, and idling lets the search they start deliver
        // its results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the search from the end field, types [keyword] and taps the first result. */
    private fun chooseEnd(keyword: String) {
        click(R.id.et_navigation_end)
        type(keyword)
        val list = view<RecyclerView>(R.id.rv_navigation_search_result)
        // A RecyclerView creates no view holders until it is measured and laid out. MeasureSpec 0
        // means unspecified, and the 1000 by 2000 box leaves room for the first row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Throws NullPointerException when the search gave no row at position 0, so an empty
        // result fails here.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses [mode], taps start and, a second later, opens the guide that the screen started. */
    private fun <T : Activity> startGuide(mode: Int, guide: Class<T>): T {
        click(mode)
        click(R.id.tv_navigation_start)
        // Advances the paused clock by one second so that a delayed start of the guide runs. A
        // start later than that leaves no intent and fails on component below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Pops the oldest recorded start, so an earlier start nobody consumed would be read here
        // instead.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(guide.name, intent.component!!.className)
        // Building the guide with that intent runs its onCreate, which hands the guide activity to
        // its engine; the caller compares it with the engine's naviActivity.
        return Robolectric.buildActivity(guide, intent).setup().get()
    }

    /**
     * The application class comes from the manifest. BaseMapApp.context must be that same
     * instance, because SdkInitGate and ToastHelper reach the app through that field.
     */
    @Test
    fun appStartsFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseMapApp)
        assertSame(app, BaseMapApp.context)
    }

    /**
     * The fragment's arguments are the launch extras, so the latitude of 39.9 from launch must
     * reach it. A fresh screen shows the pre-navigation panel, has the navigation manager inited
     * and hands this activity to the route result manager.
     */
    @Test
    fun launcherOpensTheScreenWithItsArguments() {
        launch()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_navigation_content)!!
        assertTrue(fragment is MapNavigationFragment)
        assertEquals(39.9, fragment.requireArguments()
            .getParcelable<BDLocation>(HexDecryptUtils.decrypt(byteArrayOf(), 14))!!.latitude, 0.0)
        assertTrue(shown(R.id.rl_pre_navigation))
        assertFalse(shown(R.id.rl_navigation_search))
        assertTrue(BaiduNaviManagerFactory.getBaiduNaviManager().isInited)
        assertSame(activity, routeResult.activity)
    }

    /**
     * The search panel replaces the pre-navigation panel. A known keyword lists three places in
     * that order, and an unknown one leaves only the empty row.
     */
    @Test
    fun searchListsPlacesWithAnAddressOrTheEmptyView() {
        launch()
        click(R.id.et_navigation_end)
        assertTrue(shown(R.id.rl_navigation_search))
        assertFalse(shown(R.id.rl_pre_navigation))
        type("北京")
        assertEquals(listOf("天安门", "北京西站", "北京大学"), adapter.data.map { it.name })
        assertTrue(shown(R.id.iv_navigation_search_delete))
        type("无此地")
        // With no data but an empty layout set, getItemCount gives 1 and the view type is the
        // layout id itself, so these two asserts show that the empty view was requested.
        assertEquals(1, adapter.itemCount)
        assertEquals(R.layout.layout_empty_view, adapter.getItemViewType(0))
        // The delete icon appears once text is present, and tapping it must clear the field.
        click(R.id.iv_navigation_search_delete)
        assertEquals("", view<EditText>(R.id.tv_navigation_search).text.toString())
    }

    /**
     * Choosing a result stores it first in SuggestionStore, closes the search, writes its address
     * into the end field and plans with it as node 1, the end.
     */
    @Test
    fun choosingAResultSavesItAndPlansToIt() {
        launch()
        chooseEnd("天安门")
        assertEquals("天安门", SuggestionStore.suggestions().first().name)
        assertFalse(shown(R.id.rl_navigation_search))
        assertEquals(tiananmenAddress, view<TextView>(R.id.et_navigation_end).text.toString())
        assertTrue(shown(R.id.ll_navigation_result))
        assertEquals(tiananmenLat, routePlan.nodes[1].latitude, 0.0)
        // No idle here, because reopening the search must already list the chosen place first.
        view<View>(R.id.et_navigation_end).performClick()
        assertEquals("天安门", adapter.data.first().name)
    }

    /**
     * Driving shows one tab per route, up to three, each labelled with the route's pusLabelName,
     * and tab one starts selected.
     */
    @Test
    fun drivingShowsUpToThreeRoutesAndSelectsThem() {
        launch()
        chooseEnd("天安门")
        val routes = routePlan.routePlanInfo.routeTabInfos
        assertEquals(3, routes.size)
        listOf(R.id.in_navigation_one, R.id.in_navigation_two, R.id.in_navigation_three).forEachIndexed { i, tab ->
            assertTrue(shown(tab))
            assertEquals(routes[i].pusLabelName, tabText(tab, R.id.tv_prefer))
        }
        assertTrue(view<View>(R.id.in_navigation_one).isSelected)
        // A tab tap selects route 1 on the result manager. A click on route 2 from the engine's
        // own listener must then move the selection to tab three and to the guide manager.
        click(R.id.in_navigation_two)
        assertTrue(view<View>(R.id.in_navigation_two).isSelected)
        assertEquals(1, routeResult.selectedRoute)
        routeResult.routeClickedListener.onRouteClicked(2)
        assertTrue(view<View>(R.id.in_navigation_three).isSelected)
        assertFalse(view<View>(R.id.in_navigation_two).isSelected)
        assertEquals(2, BaiduNaviManagerFactory.getRouteGuideManager().selectedRoute)
    }

    /**
     * Riding plans with the bike engine: a MapView becomes the container's first child and holds
     * two markers, and changing the vehicle plans again.
     */
    @Test
    fun ridingPlansAgainWithTheOtherVehicle() {
        launch()
        chooseEnd("天安门")
        click(R.id.rb_navigation_qx)
        assertTrue(shown(R.id.fl_biking_navigation))
        val map = view<ViewGroup>(R.id.fl_navigation_container).getChildAt(0) as MapView
        assertEquals(2, map.map.markers.size)
        assertTrue(BikeNavigateHelper.getInstance().isInitEngine)
        // The first tab's time for vehicle 0, compared after switching to vehicle 1 and back.
        val bicycle = tabText(R.id.in_navigation_one, R.id.tv_time)
        click(R.id.rb_biking_navigation_ddc)
        // ddc puts vehicle 1 in the launch parameters and must change the shown time, and zxc must
        // restore the first time exactly.
        assertEquals(1, BikeNavigateHelper.getInstance().launchParam.vehicle)
        assertNotEquals(bicycle, tabText(R.id.in_navigation_one, R.id.tv_time))
        click(R.id.rb_biking_navigation_zxc)
        assertEquals(bicycle, tabText(R.id.in_navigation_one, R.id.tv_time))
    }

    /**
     * Switching from riding to walking destroys the riding map and uninits the bike engine, while
     * the walk engine is inited. The walking result shows a single tab.
     */
    @Test
    fun walkingPlansWithTheWalkingEngine() {
        launch()
        chooseEnd("天安门")
        click(R.id.rb_navigation_qx)
        val ridingMap = view<ViewGroup>(R.id.fl_navigation_container).getChildAt(0) as MapView
        click(R.id.rb_navigation_bx)
        assertTrue(ridingMap.destroyed)
        assertTrue(WalkNavigateHelper.getInstance().isInitEngine)
        assertFalse(BikeNavigateHelper.getInstance().isInitEngine)
        assertFalse(shown(R.id.fl_biking_navigation))
        assertTrue(shown(R.id.ll_navigation_result))
        assertFalse(shown(R.id.in_navigation_two))
    }

    /**
     * Starting at the end's own coordinates gives no result panel. Walking and riding must each
     * show exactly one toast; ShadowToast counts within the test, so the totals are 1 and then 2.
     */
    @Test
    fun noRouteGivesAToastWhenWalkingOrRiding() {
        launch(tiananmenLat, tiananmenLng)
        chooseEnd("天安门")
        assertFalse(shown(R.id.ll_navigation_result))
        click(R.id.rb_navigation_bx)
        assertEquals(1, ShadowToast.shownToastCount())
        click(R.id.rb_navigation_qx)
        assertEquals(2, ShadowToast.shownToastCount())
    }

    /**
     * Swapping moves the end's address into the start field and reverses the plan nodes: node 0
     * takes 天安门's latitude and node 1 takes the launch's 39.9.
     */
    @Test
    fun swappingPlansFromTheOtherEnd() {
        launch()
        chooseEnd("天安门")
        click(R.id.iv_navigation_exchange)
        assertEquals(tiananmenAddress, view<TextView>(R.id.et_navigation_start).text.toString())
        assertEquals(tiananmenLat, routePlan.nodes[0].latitude, 0.0)
        assertEquals(39.9, routePlan.nodes[1].latitude, 0.0)
    }

    /**
     * The driving start replaces the content with NavigationStartFragment and starts guidance on
     * the result manager. Back must pop it, which shows the swap went onto the back stack. Riding
     * and walking then each start their own guide activity.
     */
    @Test
    fun startOpensTheGuidanceOfEachMode() {
        launch()
        chooseEnd("天安门")
        click(R.id.tv_navigation_start)
        assertTrue(routeResult.naviStarted)
        val content = activity.supportFragmentManager
        assertTrue(content.findFragmentById(R.id.fragment_navigation_content) is NavigationStartFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(content.findFragmentById(R.id.fragment_navigation_content) is MapNavigationFragment)
        assertSame(startGuide(R.id.rb_navigation_qx, BNaviGuideActivity::class.java),
            BikeNavigateHelper.getInstance().naviActivity)
        assertSame(startGuide(R.id.rb_navigation_bx, WNaviGuideActivity::class.java),
            WalkNavigateHelper.getInstance().naviActivity)
    }

    /**
     * Each launch builds a fresh activity, and activity follows the newest one. On the plain
     * screen either back icon finishes the activity, but once an end is chosen back only returns
     * to the pre-navigation panel.
     */
    @Test
    fun backClosesOrReturnsToTheRouteScreen() {
        launch()
        click(R.id.iv_navigation_back)
        assertTrue(activity.isFinishing)
        launch()
        click(R.id.iv_navigation_back_two)
        assertTrue(activity.isFinishing)
        launch()
        chooseEnd("天安门")
        click(R.id.iv_navigation_back)
        assertFalse(activity.isFinishing)
        assertTrue(shown(R.id.rl_pre_navigation))
    }

    /**
     * Pause and resume of the activity must reach both the riding map and the route result
     * manager. Destroy must free the map, uninit the bike engine and drop the manager's activity.
     */
    @Test
    fun pauseResumeAndDestroyReachTheMapAndEngines() {
        launch()
        chooseEnd("天安门")
        click(R.id.rb_navigation_qx)
        val map = view<ViewGroup>(R.id.fl_navigation_container).getChildAt(0) as MapView
        controller.pause()
        assertTrue(map.paused && routeResult.paused)
        controller.resume()
        assertFalse(map.paused || routeResult.paused)
        controller.pause().stop().destroy()
        assertTrue(map.destroyed)
        assertFalse(BikeNavigateHelper.getInstance().isInitEngine)
        assertNull(routeResult.activity)
    }

    /**
     * Longitude 116.3 at the same latitude yields a single route. performClick runs the listener
     * even on a hidden view, so tapping tab three checks that the screen itself ignores a tab with
     * no route.
     */
    @Test
    fun thirdTabDoesNothingWithFewerThanThreeRoutes() {
        launch(tiananmenLat, 116.3)
        chooseEnd("天安门")
        assertEquals(1, routePlan.routePlanInfo.routeTabInfos.size)
        assertFalse(shown(R.id.in_navigation_two) || shown(R.id.in_navigation_three))
        click(R.id.in_navigation_three)
        assertTrue(view<View>(R.id.in_navigation_one).isSelected)
        assertEquals(0, routeResult.selectedRoute)
    }

    /**
     * passTime is treated as seconds. A short route shows whole minutes and the raw length; a long
     * one shows hours first and leftover minutes last, and length divided by 1000 first. For
     * example, passTime 5400 must start with 1 and end with 30, and length 12345 must start with
     * 12.
     */
    @Test
    fun timeAndDistanceShowForShortAndLongRoutes() {
        launch(39.913, tiananmenLng)
        chooseEnd("天安门")
        var route = routePlan.routePlanInfo.routeTabInfos[0]
        assertEquals("${route.passTime / 60}", tabText(R.id.in_navigation_one, R.id.tv_time))
        assertEquals("${route.length}", tabText(R.id.in_navigation_one, R.id.tv_distance))
        launch(39.5, 116.0)
        chooseEnd("天安门")
        route = routePlan.routePlanInfo.routeTabInfos[0]
        assertTrue(tabText(R.id.in_navigation_one, R.id.tv_time).startsWith("${route.passTime / 3600}"))
        assertTrue(tabText(R.id.in_navigation_one, R.id.tv_time).endsWith("${route.passTime % 3600 / 60}"))
        assertTrue(tabText(R.id.in_navigation_one, R.id.tv_distance).startsWith("${route.length / 1000}"))
    }
}
