/*
 * Stand-in for the Pangle ad SDK (see stubs/ in the README): an ad service that cannot be had
 * here. Only the members the app calls; ads arrive on the main looper, as the SDK sends them.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A splash whose view counts down once shown and ends in onAdTimeOver; its skip control ends it at once. */
public class TTSplashAd {
    static final long COUNTDOWN_MILLIS = 3000;

    private final FrameLayout mSplashView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AdInteractionListener mListener;
    private final Runnable mTimeOver = () -> mListener.onAdTimeOver();

    public TTSplashAd(Context context) {
        mSplashView = new FrameLayout(context);
        mSplashView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSplashView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        mSplashView.setOnClickListener(v -> end(() -> mListener.onAdClicked(v, 0)));
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.BLACK);
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> end(() -> mListener.onAdSkip()));
        mSplashView.addView(skip, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        mSplashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mListener.onAdShow(v, 0);
                mMainHandler.postDelayed(mTimeOver, COUNTDOWN_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mMainHandler.removeCallbacks(mTimeOver);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public View getSplashView() {
        return mSplashView;
    }

    private void end(Runnable callback) {
        mMainHandler.removeCallbacks(mTimeOver);
        callback.run();
    }
}
