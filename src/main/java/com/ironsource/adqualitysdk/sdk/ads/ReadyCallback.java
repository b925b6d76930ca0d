/*
 * A listener that RequestTask registers while the bridge is not ready. On completion it removes
 * itself and calls loadAdAsync again with the same callback and provider, which checks the paused
 * flag again and may start a new RequestTask.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class ReadyCallback implements AdListener {
     private RequestTask outer;

    private AdRequestHandler.ResponseProvider provider;

    private AdCallback callback;



    
    ReadyCallback(RequestTask outer, AdCallback callback, AdRequestHandler.ResponseProvider provider){
        this.outer = outer;
        this.callback = callback;
        this.provider = provider;
    }
    
    @Override
    public void onComplete() {
        outer.handler.bridge.removeListener(this);
        outer.handler.loadAdAsync(callback, provider);
    }
}
