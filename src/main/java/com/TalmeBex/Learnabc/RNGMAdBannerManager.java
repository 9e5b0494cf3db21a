/*
 * Exposes GMAdBanner to JavaScript as the native view "RNABUADBannerView". The three props forward
 * the slot id and size to the view. The "loadBanner" command maps to COMMAND_LOAD_BANNER, and
 * receiveCommand turns it into view.loadBanner(). Three event names are registered as direct
 * events, and ad resources are freed when React drops the view.
 */
package com.TalmeBex.Learnabc;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nullable;

public class RNGMAdBannerManager extends ViewGroupManager<GMAdBanner> {

    public static final String REACT_CLASS = "RNABUADBannerView";

    public static final String EVENT_AD_SHOW = "onAdRender";
    public static final String EVENT_AD_LOADED = "onAdLoaded";
    public static final String EVENT_AD_CLOSED = "onUserCloseAd";

    public static final int COMMAND_LOAD_BANNER = 1;

    @ReactProp(name = "adSlotID")
    public void setAdSlotID(GMAdBanner view,String adSlotID){
        view.setAdSlotID(adSlotID);
    }

    @ReactProp(name = "adHeight")
    public void setAdHeight(GMAdBanner view,int adHeight){
        view.setAdHeight(adHeight);
    }

    @ReactProp(name = "adWidth")
    public void setAdWidth(GMAdBanner view,int adWidth){
        view.setAdWidth(adWidth);
    }
    
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder builder = MapBuilder.builder();
        for (String event : new String[]{
                EVENT_AD_LOADED,
                EVENT_AD_SHOW,
                EVENT_AD_CLOSED
        }) {
            // Each event is registered under its own name, so a JavaScript prop such as onAdLoaded
            // receives the event of that name.
            builder.put(event, MapBuilder.of("registrationName", event));
        }
        return builder.build();
    }

    @Override
    protected GMAdBanner createViewInstance(final ThemedReactContext reactContext) {
        return  new GMAdBanner(reactContext);
    }

    /**
     * 对应 js 端 loadBanner 命令
     */
    @Override
    public @Nullable
    
    Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("loadBanner", COMMAND_LOAD_BANNER);
    }
    @Override
    public void receiveCommand(GMAdBanner view, int commandId, @Nullable ReadableArray args) {
        // Any other command id is ignored, and the args array is not read.
        if (commandId == COMMAND_LOAD_BANNER) view.loadBanner();
    }
    @Override
    public void onDropViewInstance(GMAdBanner view) {
        super.onDropViewInstance(view);
        // The ad is destroyed after the base class has dropped the view, so it does not outlive
        // its view.
        view.destroyAd();
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
