/*
 * Builds an asynchronous result from input, chosen by kind. Kinds 0 and 1 ask an AdBridge for
 * click or impression signals and, on the bridge's executor, pass the answer to NasUrlAppender to
 * rewrite one URI or a list of URIs. Other kinds wrap an input stream in a SignalJsonHolder,
 * attach the request's parameters as JSON, and return it already completed.
 */
package app.ads;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import app.async.AsyncResult;
import app.client.ClientServices;

import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.so;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.futures.FutureUtils;

import org.json.JSONException;

public final class AdSignalsLoader implements m01 {
    public final int kind;
    public final Object payload;

    public AdSignalsLoader(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * payload and input must match kind: an AdBridge with a Uri for 0, an AdBridge with an
     * ArrayList of Uri for 1, otherwise an so with an InputStream.
     */
    public final AsyncResult f(Object input) throws IOException {
        switch (kind) {
            case 0:
                AdBridge bridge = (AdBridge) payload;
                Uri uri = (Uri) input;
                return FutureUtils.transform(bridge.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new NasUrlAppender(bridge, uri, 0), bridge.executor);
            case 1:
                AdBridge owner = (AdBridge) payload;
                return FutureUtils.transform(owner.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new NasUrlAppender(owner, (ArrayList) input, 1), owner.executor);
            default:
                so request = (so) payload;
                // The stream is only wrapped here; nothing is read before the result is returned.
                SignalJsonHolder json = new SignalJsonHolder(new JsonReader(new InputStreamReader((InputStream) input)));
                Bundle params = request.s;
                try {
                    json.paramsJson = ClientServices.instance.converter.toJson(params).toString();
                } catch (JSONException e) {
                    // If the Bundle cannot be converted, an empty JSON object is used so
                    // paramsJson is never left unset.
                    json.paramsJson = "{}";
                }
                return FutureUtils.immediate(json);
        }
    }
}
