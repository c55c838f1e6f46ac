/*
 * Turns an HTML string into styled text using Android's legacy parsing mode.
 */
package text;

import android.text.Html;
import android.text.Spanned;

public final class HtmlParser {
    private HtmlParser() {
    }

    public static Spanned parse(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
