// Stand-in for the ads SDK's listener (not served), with the events the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void b() {
    }

    /** The ad has loaded. */
    public void e() {
    }

    /** The ad opened an overlay. */
    public void f() {
    }
}
