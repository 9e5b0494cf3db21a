/*
 * Stand-in for the Pangle ad SDK (see stubs/ in the README): an ad service that cannot be had
 * here. Only the members the app calls; ads arrive on the main looper, as the SDK sends them.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {
    private final View mExpressView;
    private final float mWidth;
    private final float mHeight;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context, float width, float height) {
        mExpressView = new View(context);
        mExpressView.setBackgroundColor(Color.DKGRAY);
        mWidth = width;
        mHeight = height;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /** Renders at the slot's express size. */
    public void render() {
        mMainHandler.post(() -> mListener.onRenderSuccess(mExpressView, mWidth, mHeight));
    }

    public void showInteractionExpressAd(Activity activity) {
        mMainHandler.post(() -> mListener.onAdShow(mExpressView, 0));
    }
}
