/*
 * Sends a feedback request through the remote data source and returns the YXResultData it
 * produces, whether or not it is a Success.
 */
package app.client.data.remote.repository

import com.xy.weather.preenjoy.repository.datasource.YXRemoteDataSource
import com.xy.weather.preenjoy.bean.YXFeedbackBean
import com.xy.weather.preenjoy.bean.base.YXResultData

/**
 * @des  封装请求结果，再抛出去
 */
class FeedbackRepository(private val feedbackYXRemoteDataSource: YXRemoteDataSource) {

    suspend fun feedback(request: YXFeedbackBean): YXResultData<String> {
        val httpResult = feedbackYXRemoteDataSource.feedback(request)
        if (httpResult is YXResultData.Success) {  //表示请求正常

        }
        // The result is returned as received, so callers must handle each YXResultData case
        // themselves.
        return httpResult
    }

}
