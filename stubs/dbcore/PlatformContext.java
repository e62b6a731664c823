// Stand-in for the realtime database client's platform set-up (not served): once per process.
package dbcore;

import android.content.Context;

public final class PlatformContext {

    public static Context androidContext;
    public static Platform platform;
}
