package app.cadviewer.dwg;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.quatevik.cadview.CADViewerDwgActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares the viewer's folders and starts CADViewerDwgActivity. The sample drawing that the
 * first run puts in the history lives in WORK_DIR.
 */
public class CadViewerLauncher {

    public static String WORK_DIR = Environment.getExternalStorageDirectory().getPath() + "/CADViewer/";
    public static String FONT_DIR = WORK_DIR + "fonts/";

    /** Creates both folders and the sample drawing; false when the sample could not be written. */
    public boolean setup(Activity activity) {
        new File(FONT_DIR).mkdirs();
        File sample = new File(WORK_DIR, "sample.dwg");
        if (sample.isFile()) return true;
        try (FileOutputStream out = new FileOutputStream(sample)) {
            out.write("AC1032".getBytes());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Opens the drawing in markup mode (mode 1). */
    public void openDwgMarkEdit(Activity activity, String path, String name, String markUser, int markColor) {
        Intent intent = new Intent(activity, CADViewerDwgActivity.class);
        intent.putExtra("file", path);
        intent.putExtra("name", name);
        intent.putExtra("mode", 1);
        intent.putExtra("markuser", markUser);
        intent.putExtra("markcolor", markColor);
        intent.putExtra("safeopen", false);
        intent.putExtra("ttfToShx", 0);
        activity.startActivity(intent);
    }
}
