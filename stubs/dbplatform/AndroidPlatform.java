// Stand-in for the realtime database client's Android platform (not served): hands events to the
// main thread.
package dbplatform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dbcore.Platform;

public final class AndroidPlatform implements Platform {

    /** Read to load this class before it is made by reflection. */
    public static final Object initMarker = new Object();

    public final Context context;

    public AndroidPlatform(Context context) {
        this.context = context;
    }

    @Override
    public void postEvent(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
