/*
 * View holder for an ad row; it starts loading a native ad as soon as it is constructed. It builds
 * a loader for AdSettings.nativeBannerAdmob, and CallbackDispatcher kind 6 receives the ad with
 * layAds as its target. The request carries several keywords, and NoopAdListener ignores load
 * failures.
 */
package app.ads3;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.CallbackDispatcher;

import ads.AdRequestData;
import ads.NativeLoaderBuilder;

import com.talvirix.hadrohzzzahiralbumoffline.R;
import com.google.android.gms.internal.ads.kg;

import app.config.AdSettings;

import logging.AdLogger;

import media.VideoSettings;

import parcel.VideoSettingsParcel;

import request.RequestBuilder;

public final class NativeAdHolder extends RecyclerView.ViewHolder {

        public NativeAdHolder(View itemView) {
            super(itemView);
            LinearLayout adContainer = itemView.findViewById(R.id.native_ad_container);
            RelativeLayout layAds = itemView.findViewById(R.id.layAds);

            // The cast needs the item view to have been inflated with an Activity context; any
            // other context throws ClassCastException.
            Activity context = (Activity) adContainer.getContext();

            NativeLoaderBuilder builder = new NativeLoaderBuilder(context, AdSettings.nativeBannerAdmob);

            builder.forNativeAd(new CallbackDispatcher(context, 6, layAds));

            VideoSettings videoOptionsBuilder = new VideoSettings();

            VideoSettings videoOptions = new VideoSettings(videoOptionsBuilder);
            try {
                // If setting the options fails, the failure is only logged and the load below
                // still runs.
                builder.delegate.G3(new kg(4, false, -1, false, 1, new VideoSettingsParcel(videoOptions), false, 0, 0, false));
            } catch (RemoteException e) {
                AdLogger.warn("Failed to specify native ad options", e);
            }

            RequestBuilder requestBuilder = new RequestBuilder(21);

            requestBuilder.addKeyword("Asuransi / Insurance");
            requestBuilder.addKeyword("Kesehatan dan Fitness");
            requestBuilder.addKeyword("dental seo company");
            requestBuilder.addKeyword("Mortgage");
            requestBuilder.addKeyword("Lawyer");
            AdRequestData adRequest = new AdRequestData(requestBuilder);

            builder.withAdListener(new NoopAdListener());

            // Because this runs in the constructor, each new ad holder requests an ad;
            // onBindViewHolder does nothing for ad rows, so a recycled holder keeps the ad it has.
            builder.build().load(adRequest);
        }
    }
