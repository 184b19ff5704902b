/*
 * Provides the HTTP stack as a chain: the connectivity interceptor goes into an OkHttpClient, that
 * client into a Retrofit instance, and Retrofit creates the ApiService implementation. No provider
 * is scoped, so Dagger builds a new instance of each type on every injection request.
 */
package app.di.module

import com.melmezo.stickerlucugokil.api.ApiService
import com.melmezo.stickerlucugokil.api.interceptor.ConnectivityInterceptor
import com.melmezo.stickerlucugokil.api.interceptor.NetworkInterceptor
import com.melmezo.stickerlucugokil.base.BaseApplication
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // BODY logs request and response headers and bodies.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }

    @Provides
    fun provideConnectivityInterceptor(app: BaseApplication): NetworkInterceptor {
        return ConnectivityInterceptor(app)
    }

    @Provides
    internal fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor, connectivityInterceptor: NetworkInterceptor): OkHttpClient {

        return OkHttpClient.Builder().apply {
            addInterceptor(connectivityInterceptor)
        }.build()

    }

    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder().apply {
            // The "api.url" system property overrides the base URL; without it, the built-in
            // default is used.
            baseUrl(System.getProperty("api.url", "https://api.example"))
            client(okHttpClient)
            // Gson converts JSON bodies; the RxJava2 adapter lets ApiService methods return RxJava
            // types.
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build()
    }

    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

}
