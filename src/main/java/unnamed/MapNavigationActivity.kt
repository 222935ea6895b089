/*
 * Activity that only hosts the navigation fragment and hands it the launch extras as arguments.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.dalvarix.navigation.qysxdh.R

/**
 * 启动页：承载导航Fragment，Intent参数即其arguments
 */
class MapNavigationActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_navigation)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_navigation_content, MapNavigationFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
