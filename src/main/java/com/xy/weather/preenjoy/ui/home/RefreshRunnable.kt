package com.xy.weather.preenjoy.ui.home

import refresh.widget.layout.layout.layout.RefreshLayout

/**
 * Ends the running refresh of the given layout when run.
 */
class RefreshRunnable(private val refreshLayout: RefreshLayout) : Runnable {

    /**
     * Keeps the layout reachable for as long as this runnable is held.
     */
    override fun run() {
        refreshLayout.finishRefresh()
    }
}
