/*
 * Counts the activities that are started but not yet stopped. It reports the front when that count
 * goes from 0 to 1 and the back when it falls from 1 to 0.
 */
package com.TalmeBex.Learnabc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the front (its first started activity) and goes to the back (its
 * last started activity stopped), by counting started activities.
 */
public class AppFrontBackHelper {

    private OnAppStatusListener mOnAppStatusListener;
    /**
     * Changed only by the lifecycle callbacks, so it counts only starts and stops that happen
     * after register.
     */
    private int mStartedActivities;

    /**
     * The listener is stored before the callbacks are registered, so the first onActivityStarted
     * already finds it set.
     */
    public void register(Application application, OnAppStatusListener listener) {
        mOnAppStatusListener = listener;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the old count, so only the 0 to 1 step calls onFront.
            // For example, MainActivity starting (0 to 1) calls it, and SplashActivity starting
            // over it (1 to 2) does not.
            if (mStartedActivities++ == 0) {
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The pre-decrement compares the new count. In AppTest, stopping MainActivity while
            // the splash runs goes from 2 to 1 with no call, and stopping the splash then goes
            // from 1 to 0 and calls onBack.
            if (--mStartedActivities == 0) {
                mOnAppStatusListener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
