package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The Application of every test. The utility library keeps the first Application it is given, and
 * Robolectric makes a new one for each test in the same process, so each one is handed on here.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
