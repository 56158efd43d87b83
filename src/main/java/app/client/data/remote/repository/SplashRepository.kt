package app.client.data.remote.repository

/**
 * splashYXRemoteDataSource has no val, so it is not kept as a property.
 */
class SplashRepository(splashYXRemoteDataSource: RemoteDataSource.YXRemoteDataSource) {

}
