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
import org.json.JSONObject;

public final class AdSignalsLoader implements m01 {
    public final int kind;
    public final Object payload;

    public AdSignalsLoader(int type, Object payload) {
        this.kind = type;
        this.payload = payload;
    }

    public final AsyncResult f(Object anjay) throws IOException {
        int _action = this.kind;
        Object _advanced = this.payload;
        switch (_action) {
            case 0:
                AdBridge bridge = (AdBridge) _advanced;
                Uri uri = (Uri) anjay;
                // Click signals add the nas value to a single URI. The transform runs on the
                // bridge's executor.
                return FutureUtils.transform(bridge.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new NasUrlAppender(bridge, uri, 0), bridge.executor);
            case 1:
                AdBridge owner = (AdBridge) _advanced;
                // Impression signals add nas only to those listed URIs that match the bridge's
                // patterns.
                return FutureUtils.transform(owner.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new NasUrlAppender(owner, (ArrayList) anjay, 1), owner.executor);
            default:
                so request = (so) _advanced;
                InputStream input = (InputStream) anjay;
                // InputStreamReader without a charset uses the platform default, which is UTF-8 on
                // Android.
                SignalJsonHolder json = new SignalJsonHolder(new JsonReader(new InputStreamReader(input)));
                Bundle params = request.s;
                try {
                    ClientServices json_data = ClientServices.instance;
                    JSONObject jObj = json_data.converter.toJson(params);
                    json.paramsJson = jObj.toString();
                } catch (JSONException e) {
                    // Falls back to an empty JSON object so that paramsJson is always set.
                    json.paramsJson = "{}";
                }
                // Returns an already completed result.
                return FutureUtils.immediate(json);
        }
    }
}
