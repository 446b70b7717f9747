/*
 * Downloads a file from a URL into a named folder under external storage. getDownloadService packs
 * both values into an Intent. onHandleIntent, which IntentService runs off the main thread one
 * Intent at a time, streams the bytes into a file named after the URL's last path segment.
 */
package eni.bws.com.enicalibration;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads one file, such as a certificate, into a folder of external storage.
 */
public class DownloadSongService extends IntentService {

    /**
     * Extra keys shared by getDownloadService and onHandleIntent.
     */
    private static final String DOWNLOAD_PATH = "download_path";
    private static final String DESTINATION_PATH = "destination_path";

    public DownloadSongService() {
        super("DownloadSongService");
    }

    /**
     * The Intent that downloads downloadPath into the external storage folder destinationPath,
     * under the URL's file name.
     */
    public static Intent getDownloadService(Context callingClassContext, String downloadPath, String destinationPath) {
        return new Intent(callingClassContext, DownloadSongService.class)
                .putExtra(DOWNLOAD_PATH, downloadPath)
                .putExtra(DESTINATION_PATH, destinationPath);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String downloadPath = intent.getStringExtra(DOWNLOAD_PATH);
        // The caller has made the folder (DirectoryHelper.createDirectory).
        File folder = new File(Environment.getExternalStorageDirectory(), intent.getStringExtra(DESTINATION_PATH));
        // For a URL whose path ends in cert.pdf and the destination DownloadManager, the file is
        // DownloadManager/cert.pdf under external storage; an existing file of that name is
        // overwritten.
        File file = new File(folder, Uri.parse(downloadPath).getLastPathSegment());
        try (InputStream in = new URL(downloadPath).openStream(); OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream;
            // try-with-resources closes both streams.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.d("DOWNLOAD", "Failed: " + downloadPath, e);
            // Deletes whatever file has that name, a partial copy included, and only logs the
            // failure.
            file.delete();
        }
    }
}
