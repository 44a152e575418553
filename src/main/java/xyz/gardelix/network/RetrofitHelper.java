package xyz.gardelix.network;

import xyz.gardelix.di.modules.NetworkModule;

/**
 * Api for code outside the Dagger graph. It is built through NetworkModule's provide methods, so
 * the client, converters and base URL are the same; the first instance is kept for later calls.
 */
public class RetrofitHelper {
    private static Api apiInstance;

    public static synchronized Api getApiInstance() {
        if (apiInstance == null) {
            NetworkModule module = new NetworkModule();
            apiInstance = module.provideApiInstance(
                    module.provideRetrofit(module.provideOkhttp(module.provideLogingIntercepter())));
        }
        return apiInstance;
    }
}
