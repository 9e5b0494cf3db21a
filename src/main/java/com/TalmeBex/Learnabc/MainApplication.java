/*
 * Hosts the React Native runtime and reports app foreground and background changes to JavaScript.
 * The ReactNativeHost supplies the autolinked packages plus three added by hand, and loads the
 * "index" entry module with developer support off. onCreate initialises SoLoader, then registers
 * an AppFrontBackHelper whose two callbacks forward each transition through sendEvent as a device
 * event.
 */
package com.TalmeBex.Learnabc;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.soloader.SoLoader;
import com.wechatlib.WeChatLibPackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          // With developer support off, React Native runs the bundled JavaScript rather than
          // connecting to a development server.
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          packages.add(new WeChatLibPackage());
          packages.add(new TTAdPackage());
          packages.add(new GMAdManageReactPackage());
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader must be ready before any React Native native code loads.
    SoLoader.init(this, /* native exopackage */ false);
    AppFrontBackHelper helper = new AppFrontBackHelper();

    helper.register(this, new AppFrontBackHelper.OnAppStatusListener() {

      @Override
      public void onFront() {
        Log.i("MainApplication","应用切到前台处理");
        // The current React context stays null until the React instance has been created, so a
        // transition before then sends no event.
        ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (reactContext != null) {
            sendEvent(reactContext, "onAppResume", null);
        }
      }

      @Override
      public void onBack() {
        Log.i("MainApplication","应用切到后台处理");
        ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (reactContext != null) {
            sendEvent(reactContext, "onAppBackground", null);
        }
      }
    });
  }
      /**
       * Emits through RCTDeviceEventEmitter, so JavaScript subscribers to the event name receive
       * it. Both callers pass null params, so the events carry no payload.
       */
      private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(eventName, params);
    }

  private static void initializeFlipper(Context context) {
  }
}
