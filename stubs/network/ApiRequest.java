// Stand-in for Volley StringRequest (GET only; the body is decoded with the charset the server names, else UTF-8).
package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.common.ResultListener;

public class ApiRequest {
    public final String url;
    public final ResultListener listener;
    public final Response.ErrorListener errorListener;

    public ApiRequest(String url, ResultListener listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Runs the GET on the calling thread; a failed connection or a non-2xx status is an error. */
    public String perform() throws VolleyError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // No retry follows a timeout here, unlike Volley's default policy, which retries once.
            connection.setConnectTimeout(2500);
            connection.setReadTimeout(2500);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status + " for " + url, null);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toString(charset(connection.getContentType()).name());
        } catch (IOException | RuntimeException e) {
            throw new VolleyError(String.valueOf(e), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Charset charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        return Charset.forName(p.substring(8).trim());
                    } catch (RuntimeException ignored) {
                        // an unknown charset name falls back to UTF-8
                    }
                }
            }
        }
        // Without a usable charset the body is read as UTF-8 here; Volley's StringRequest falls
        // back to ISO-8859-1 when none is named.
        return StandardCharsets.UTF_8;
    }
}
