package xyz.gardelix.di.modules

import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import xyz.gardelix.App
import xyz.gardelix.network.Api
import xyz.gardelix.network.Site

/**
 * Network graph: logging interceptor -> OkHttpClient.Builder -> Retrofit -> Api. RetrofitHelper
 * builds its Api through these same methods.
 */
@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideLogingIntercepter(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * Every request carries the saved token as "Authorization: Bearer <token>". The token is read
     * per request, so a new login is picked up without rebuilding the client.
     */
    @Provides
    @Singleton
    fun provideOkhttp(intercepter: HttpLoggingInterceptor): OkHttpClient.Builder {
        return OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + App.getToken())
                            .build())
                }
                .addInterceptor(intercepter)
    }

    /**
     * Scalars comes first so String bodies (JSON built by hand) are sent as they are and String
     * responses are read raw; Gson handles the response classes. Calls run on the io scheduler,
     * since several callers subscribe without moving off the main thread.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpBuilder: OkHttpClient.Builder): Retrofit {
        return Retrofit.Builder()
                .baseUrl(Site.baseUrl())
                .client(okHttpBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
    }

    @Provides
    @Singleton
    fun provideApiInstance(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }
}
