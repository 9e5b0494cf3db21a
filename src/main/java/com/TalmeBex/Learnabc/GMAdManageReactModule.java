/*
 * Lets JavaScript trigger the mediation SDK config fetch before any ad loads, exposed as the
 * GMAdManage module. GMLoadConfig checks whether the config is present and, if not, registers
 * mSettingConfigCallback. That callback only logs when the config arrives and starts no ad load
 * itself.
 */
package com.TalmeBex.Learnabc;

import android.util.Log;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 *
 * 广告配置拉取管理
 */
public class GMAdManageReactModule extends ReactContextBaseJavaModule {


    public static final String TAG = "GMAdManageReactModule";

    /**
     * Static, so the latest constructed module's context replaces the one shared by all instances.
     */
    private static ReactApplicationContext mContext;

    public GMAdManageReactModule(ReactApplicationContext context) {

        super(context);

        this.mContext = context;
    }

    @Override
    public String getName() {

        return "GMAdManage";
    }

    @ReactMethod
    private void GMLoadConfig() {

        //判断config是否拉取成功，未成功时需要设置监听
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.i(TAG, "load ad 当前config配置存在，直接加载广告");
        } else {
            Log.i(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册配置更新监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Registered only from GMLoadConfig when the config is missing; because it is a field,
     * repeated calls register the same callback object.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.i(TAG, "load ad 在config 回调中加载广告");
        }
    };
}
