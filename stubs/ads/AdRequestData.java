// Stand-in for GMA AdRequest.
package ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import request.RequestBuilder;

public final class AdRequestData {
    public final List<String> keywords;
    public final Bundle extras;

    public AdRequestData(RequestBuilder builder) {
        this.keywords = new ArrayList<>(builder.keywords);
        this.extras = new Bundle(builder.extras);
    }
}
