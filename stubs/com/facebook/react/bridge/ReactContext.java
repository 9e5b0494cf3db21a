/*
 * Stand-in for React Native's ReactContext (see stubs/ in the README). It holds the native modules
 * and view managers that JS finds by name, the current activity, and the JS side.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.uimanager.ViewManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final JavaScriptSide mJavaScriptSide = new JavaScriptSide();
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final Map<String, ViewManager> mViewManagers = new LinkedHashMap<>();
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    public ReactContext(Context base) {
        super(base);
    }

    /**
     * Each call gives a new proxy that records calls rather than sending them to a JS engine.
     */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return getJavaScriptSide().module(jsInterface);
    }

    public JavaScriptSide getJavaScriptSide() {
        return mJavaScriptSide;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public void registerNativeModule(NativeModule module) {
        mNativeModules.put(module.getName(), module);
    }

    public void registerViewManager(ViewManager manager) {
        mViewManagers.put(manager.getName(), manager);
    }

    public Map<String, NativeModule> getNativeModules() {
        return mNativeModules;
    }

    public Map<String, ViewManager> getViewManagers() {
        return mViewManagers;
    }

    /** Calls a module's @ReactMethod as the bridge does for JS: both found by name. */
    public void callNativeMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = mNativeModules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                method.setAccessible(true);
                try {
                    method.invoke(module, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
                return;
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + moduleName + "." + methodName);
    }
}
