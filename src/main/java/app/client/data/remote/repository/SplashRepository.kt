/*
 * Accepts a YXRemoteDataSource that, lacking val, is not kept.
 */
package app.client.data.remote.repository

import com.xy.weather.preenjoy.repository.datasource.YXRemoteDataSource

class SplashRepository(splashYXRemoteDataSource: YXRemoteDataSource) {

}
