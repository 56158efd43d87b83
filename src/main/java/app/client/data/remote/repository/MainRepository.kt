/*
 * Takes a YXRemoteDataSource but stores it in no property.
 */
package app.client.data.remote.repository

import com.xy.weather.preenjoy.repository.datasource.YXRemoteDataSource

class MainRepository(mainDatasource: YXRemoteDataSource) {

}
