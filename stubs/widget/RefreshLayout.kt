// Stand-in for an outside pull-to-refresh widget that no registry serves: holds the content and whether it refreshes.
package refresh.widget.layout.layout.layout

import android.content.Context
import android.widget.FrameLayout

class RefreshLayout(context: Context) : FrameLayout(context) {
    var isRefreshing = false

    fun finishRefresh() {
        isRefreshing = false
    }
}
