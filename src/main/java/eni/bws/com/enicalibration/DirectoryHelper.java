package eni.bws.com.enicalibration;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Prepares the external storage folder that certificates are downloaded into.
 */
public class DirectoryHelper {

    public static final String DOWNLOAD_DIRECTORY = "DownloadManager";

    public static void createDirectory(Context context) {
        File directory = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_DIRECTORY);
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }
}
