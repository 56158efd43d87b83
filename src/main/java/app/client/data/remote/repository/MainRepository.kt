package app.client.data.remote.repository

/**
 * mainDatasource has no val, so only initializers could read it.
 */
class MainRepository(mainDatasource: RemoteDataSource.YXRemoteDataSource) {

}
