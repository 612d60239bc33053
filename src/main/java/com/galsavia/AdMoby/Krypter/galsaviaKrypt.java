package com.galsavia.AdMoby.Krypter;

import android.app.Activity;
import android.content.Context;

/**
 * Base of AdMoby: keeps the caller's Activity and Context, which subclasses reach through
 * mInstance.
 */
public class galsaviaKrypt {
    protected final galsaviaKrypt mInstance = this;
    private final Object mContext;
    private final Context mController;

    public galsaviaKrypt(Object iContext, Context iController, boolean isCompanion) {
        this.mContext = iContext;
        this.mController = iController;
    }

    public Context getMyContext() {
        return this.mController;
    }

    public Activity getMyActivity() {
        return (Activity) this.mContext;
    }
}
