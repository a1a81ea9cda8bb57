/*
 * Provides app-wide singletons built from the application and Config: Gson, platform objects, an
 * OkHttp disk cache, a Picasso image loader and the datalogger API client. The application context
 * feeds resources, the cache and Picasso, and resources feed the display metrics. The shared Cache
 * and the injected Interceptors are wired into Picasso's own OkHttp client.
 */
package no.dn.dn2020.di.module

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.webkit.CookieManager
import com.google.gson.Gson
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import no.dn.dn2020.DNApplication
import no.dn.dn2020.di.util.ApplicationContext
import no.dn.dn2020.util.Config
import no.dn.dn2020.util.rest.defaultGson
import no.dn.dn2020.util.rest.interceptor.Interceptors
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.mbllogger.client.api.MbldataloggerApi

/**
 * All three timeouts are applied to the Picasso client in seconds, so each one is two minutes.
 */
@Suppress("ConstantNaming")
private const val readTimeout = 120L

@Suppress("ConstantNaming")
private const val connectTimeout = 120L

@Suppress("ConstantNaming")
private const val writeTimeout = 120L

@Module
class RootModule(private val application: DNApplication) {

    @Provides
    @Singleton
    internal fun provideGson(): Gson = defaultGson()

    @Provides
    @Singleton
    internal fun provideResources(@ApplicationContext context: Context) = context.resources!!

    /**
     * The !! turns a null platform return into a NullPointerException when the value is first
     * requested; the resources and display metrics providers behave the same way.
     */
    @Provides
    @Singleton
    internal fun provideCookieManager() = CookieManager.getInstance()!!

    @Provides
    @Singleton
    @ApplicationContext
    internal fun provideApplicationContext(): Context = application.applicationContext

    @Provides
    @Singleton
    internal fun provideOkHttpCache(@ApplicationContext context: Context, config: Config): Cache {
        // Responses are stored in a "responses" subdirectory of the app cache directory, capped at
        // config.httpFileCacheSize bytes.
        return Cache(File(context.cacheDir, "responses"), config.httpFileCacheSize)
    }

    @Provides
    @Singleton
    internal fun providePicasso(
            @ApplicationContext context: Context,
            interceptors: Interceptors,
            cache: Cache?
    ): Picasso {
        // A null cache leaves this client without an HTTP disk cache.
        val okBuilder = OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)

        // Interceptors are added in list order, which is the order they run on each image request.
        interceptors.defaultInterceptors.forEach { okBuilder.addInterceptor(it) }

        return Picasso.Builder(context)
                .downloader(OkHttp3Downloader(okBuilder.build()))
                .memoryCache(com.squareup.picasso.Cache.NONE)
                .build().apply {
                    isLoggingEnabled = false
                }
    }


    @Provides
    @Singleton
    internal fun provideDisplayMetrics(resources: Resources) = resources.displayMetrics!!

    @Provides
    @Singleton
    internal fun provideMBLApi(config: Config): MbldataloggerApi = MbldataloggerApi(config.dataloggerUrl)
}
