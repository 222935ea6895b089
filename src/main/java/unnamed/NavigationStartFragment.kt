/*
 * Fragment whose whole view is the driving guidance view that the route guide manager builds for
 * the host activity; this class forwards no other lifecycle call.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory

/**
 * 驾车导航页面：导航引擎的诱导视图
 */
class NavigationStartFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(requireActivity())
}
