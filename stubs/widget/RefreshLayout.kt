// Stand-in for the outside pull-to-refresh widget refresh.widget.layout.layout.layout.RefreshLayout,
// which no registry serves: a layout holding the content and whether a refresh is running.
package refresh.widget.layout.layout.layout

import android.content.Context
import android.widget.FrameLayout

class RefreshLayout(context: Context) : FrameLayout(context) {
    var isRefreshing = false

    fun finishRefresh() {
        isRefreshing = false
    }
}
