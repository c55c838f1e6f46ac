/*
 * Downloads one track to downloadDir/<title>.mp3 on a background thread and reports progress and
 * the outcome in a dialog held by the host adapter. onPreExecute creates that dialog and stores it
 * in host.progressDialog. doInBackground runs download, whose publishProgress calls reach
 * updateProgress on the UI thread as percent strings. onPostExecute then calls onDownloadFinished,
 * which reads the outcome from the result field rather than from a return value. Every kind runs
 * identical steps.
 */
package app.playlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import alerts.DialogBuilder;

public final class DownloadTask extends AsyncTask {

    public final DownloadClickListener owner;
    /**
     * download sets this on the worker thread to "true" or "false", and onDownloadFinished reads
     * it on the UI thread. Anything other than "true", including the initial empty string, counts
     * as a failure.
     */
    public String result = "";

    public final int kind;

    public DownloadTask(DownloadClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Canonicalizes both the download directory and the target, then rejects any title that
     * resolves outside that directory. For example, a title of "../x" ends up beside the
     * directory, not inside it, so the method throws and the download records "false".
     */
    private static File resolveTarget(String title) throws IOException {
        File base = new File(String.valueOf(PlayListOnAli.downloadDir)).getCanonicalFile();
        File target = new File(PlayListOnAli.downloadDir + "/" + title + ".mp3").getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator stops a sibling such as "<base>2/a.mp3" from passing the prefix
        // test against "<base>".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getPath().startsWith(prefix)) {
            throw new IOException("Invalid file name: " + title);
        }
        return target;
    }

    /**
     * Streams the URL in arg[0] to the resolved file in 1024-byte chunks. Any exception, including
     * a rejected file name, ends in result "false".
     */
    public final void download(String... arg) {

        switch (kind) {
            case 0:
                try {
                    URL url = new URL(arg[0]);

                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();

                    // Get file length
                    long lenghtOfFile = urlConnection.getContentLength();

                    // create a InputStream using the above URL
                    InputStream inputStream = new BufferedInputStream(url.openStream());
                    // The output file is created only after the connection is open and the name
                    // has passed resolveTarget.
                    java.io.OutputStream outputStream = new FileOutputStream(resolveTarget(owner.item.title));

                    // this is the data variable, it will carry the collected data from server
                    byte[] data = new byte[1024];
                    long totalDataCollected = 0;
                    int count;

                    while ((count = inputStream.read(data)) != -1) {
                        totalDataCollected = totalDataCollected + count;
                        // The percentage is cumulative bytes over the reported content length. For
                        // example, 51200 of 102400 bytes gives 50, published as the string "50".
                        long progressPercentage = ((totalDataCollected * 100) / lenghtOfFile);
                        publishProgress(new String[]{"" + (int) progressPercentage});

                        // we are writing the data collected from server to file
                        outputStream.write(data, 0, count);
                    }

                    // closing the streams when download is complete
                    outputStream.close();
                    inputStream.close();
                    // "true" is set only after both streams close without throwing.
                    result = "true";

                } catch (Exception ignored) {
                    result = "false";
                }
                break;
            default:
                try {
                    URL url = new URL(arg[0]);

                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();

                    // Get file length
                    long lenghtOfFile = urlConnection.getContentLength();

                    // create a InputStream using the above URL
                    InputStream inputStream = new BufferedInputStream(url.openStream());
                    java.io.OutputStream outputStream = new FileOutputStream(resolveTarget(owner.item.title));

                    // this is the data variable, it will carry the collected data from server
                    byte[] data = new byte[1024];
                    long totalDataCollected = 0;
                    int count;

                    while ((count = inputStream.read(data)) != -1) {
                        totalDataCollected = totalDataCollected + count;
                        long progressPercentage = ((totalDataCollected * 100) / lenghtOfFile);
                        publishProgress(new String[]{"" + (int) progressPercentage});

                        // we are writing the data collected from server to file
                        outputStream.write(data, 0, count);
                    }

                    // closing the streams when download is complete
                    outputStream.close();

                    inputStream.close();
                    result = "true";

                } catch (Exception ignored) {
                    result = "false";
                }
        }
    }


    /**
     * Runs on the UI thread after the download. On success it hides the row's download button and
     * takes 250 coins, the same price DownloadClickListener checks, then stores the balance under
     * "id" in "AlienSettings". A failed download says so and takes nothing.
     */
    public final void onDownloadFinished() {
        switch (kind) {
            case 0:
                if (!result.equalsIgnoreCase("true")) {
                    owner.host.progressDialog.setTitle("Gagal mengunduh");
                    owner.host.progressDialog.setPositiveButton(owner.host.context.getString(R.string.ok));
                    owner.host.progressDialog.setStyle(1, false);
                    break;
                }
                owner.host.progressDialog.setTitle(owner.host.context.getString(R.string.success_downloaded));
                owner.host.progressDialog.setPositiveButton(owner.host.context.getString(R.string.ok));
                owner.host.progressDialog.setStyle(2, false);
                ((TrackViewHolder) owner.holder).downloadButton.setVisibility(View.GONE);
                // Coins are deducted only on this success path, after the button is hidden. The
                // new balance is then written through apply, which does not block.
                settings.UserSettings.coins = settings.UserSettings.coins - 250;
                SharedPreferences.Editor editor = owner.host.context.getSharedPreferences("AlienSettings", Context.MODE_PRIVATE).edit();
                // tanya apakah mau ganti nilai id atau key?
                editor.putInt("id", settings.UserSettings.coins);
                editor.apply();
                break;

            default:
                if (!result.equalsIgnoreCase("true")) {
                    owner.host.progressDialog.setTitle("Gagal mengunduh");
                    owner.host.progressDialog.setPositiveButton(owner.host.context.getString(R.string.ok));
                    owner.host.progressDialog.setStyle(1, false);
                    break;
                }
                owner.host.progressDialog.setTitle(owner.host.context.getString(R.string.success_downloaded));
                owner.host.progressDialog.setPositiveButton(owner.host.context.getString(R.string.ok));
                owner.host.progressDialog.setStyle(2, false);
                ((TrackViewHolder) owner.holder).downloadButton.setVisibility(View.GONE);
                settings.UserSettings.coins = settings.UserSettings.coins - 250;
                SharedPreferences.Editor editor1 = owner.host.context.getSharedPreferences("AlienSettings", Context.MODE_PRIVATE).edit();
                // tanya apakah mau ganti nilai id atau key?
                editor1.putInt("id", settings.UserSettings.coins);
                editor1.apply();

        }
    }


    /**
     * update[0] is the percent string from download. It is logged, then parsed back into an int
     * for the title, so "50" becomes the download label followed by " 50%".
     */
    public final void updateProgress(String... update) {
        switch (kind) {
            case 0:
                android.util.Log.d("ANDRO_ASYNC", update[0]);
                owner.host.progressDialog.setTitle(owner.host.context.getString(R.string.download) + " " + Integer.parseInt(update[0]) + "%");
                break;
            default:
                android.util.Log.d("ANDRO_ASYNC", update[0]);
                owner.host.progressDialog.setTitle(owner.host.context.getString(R.string.download) + " " + Integer.parseInt(update[0]) + "%");
        }
    }


    @Override
    public final void onPreExecute() {
        switch (kind) {
            case 0:
                super.onPreExecute();
                // Each task replaces the host's progressDialog, so updateProgress and
                // onDownloadFinished of this task work on the dialog created here.
                owner.host.progressDialog = new DialogBuilder(owner.host.context, 5);
                owner.host.progressDialog.setTitle(owner.host.context.getString(R.string.download));
                owner.host.progressDialog.show();
                // Cancel is disabled so the dialog stays up until onDownloadFinished changes it.
                owner.host.progressDialog.setCancelable(false);
                break;
            default:
                super.onPreExecute();
                owner.host.progressDialog = new DialogBuilder(owner.host.context, 5);
                owner.host.progressDialog.setTitle(owner.host.context.getString(R.string.download));
                owner.host.progressDialog.show();
                owner.host.progressDialog.setCancelable(false);
        }
    }

    // Do the task in background/non UI thread
    @Override
    public final Object doInBackground(Object[] params) {
        switch (kind) {
            case 0:
                // This cast works because DownloadClickListener passes a String[] to the raw
                // execute, so that array arrives here as params itself.
                download((String[]) params);
                break;
            default:
                download((String[]) params);
        }
        // The outcome travels in the result field, so null is always returned.
        return null;
    }


    // This is called each time you call publishProgress()
    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (kind) {
            case 0:
                // publishProgress is given a String[], which arrives here as the values array, so
                // the cast holds.
                updateProgress((String[]) values);
                break;
            default:
                updateProgress((String[]) values);
        }
    }

    // This is called when doInBackground() is finished
    @Override
    public final void onPostExecute(Object result) {
        switch (kind) {
            case 0:
                // The result argument is always null from doInBackground, so it is ignored.
                onDownloadFinished();
                break;
            default:
                onDownloadFinished();
        }
    }
}
