// Stand-in for the realtime database client's Android platform (not served): hands events to the
// main thread.
package dbplatform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dbcore.Platform;

public final class AndroidPlatform implements Platform {

    /** The client makes it with the app's context; events need only the main looper. */
    public AndroidPlatform(Context context) {
    }

    @Override
    public void postEvent(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
