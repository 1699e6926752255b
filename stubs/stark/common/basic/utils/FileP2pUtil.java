package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Stand-in for the private-to-public file copier of the app framework library, which no registry
 * serves. Each method copies the file, under its own name, into a public storage directory and
 * returns the new path, or null when the copy failed.
 */
public class FileP2pUtil {

    public static String copyPrivateAudioToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_MUSIC, path);
    }

    public static String copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_PICTURES, path);
    }

    public static String copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_MOVIES, path);
    }

    public static String copyPrivateFileToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_DOCUMENTS, path);
    }

    private static String copyToPublic(String type, String path) {
        File src = new File(path);
        File dest = new File(Environment.getExternalStoragePublicDirectory(type), src.getName());
        // FileUtils.copy creates the directory and replaces a file of the same name.
        return FileUtils.copy(src, dest) ? dest.getAbsolutePath() : null;
    }
}
