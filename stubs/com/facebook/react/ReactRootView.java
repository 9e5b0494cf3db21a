/*
 * Stand-in for React Native's ReactRootView (see stubs/ in the README): a plain view that asks the
 * JS side to run the main component.
 */
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaScriptModule;

public class ReactRootView extends FrameLayout {

    /** The JS module that runs a registered component. */
    public interface AppRegistry extends JavaScriptModule {
        void runApplication(String appKey, Object appParameters);
    }

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName) {
        setContentDescription(moduleName);
        manager.getCurrentReactContext().getJSModule(AppRegistry.class).runApplication(moduleName, null);
    }
}
