package xyz.gardelix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 (the pickers' debounce) asks the system class loader for android.os.Build$VERSION; on
 * the test class path that is the raw android-all class, whose static setup fails outside the
 * sandbox with an Error RxJava does not catch. This answers with the sandbox's API level, as a
 * device would. Registered for every test in robolectric.properties.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatform {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
