/*
 * Stand-in for React Native's ReactActivity (see stubs/ in the README): starts the react context
 * and shows a plain root view for the main component.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactInstanceManager manager =
                ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        manager.onHostResume(this);
        ReactRootView rootView = new ReactRootView(this);
        rootView.startReactApplication(manager, getMainComponentName());
        setContentView(rootView);
    }

    protected abstract String getMainComponentName();
}
