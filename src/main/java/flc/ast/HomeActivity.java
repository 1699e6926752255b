/*
 * Both fragments are added to one container with only the record fragment visible, and tvRecord
 * and tvArticle switch which one shows. One inflated button per entry of SCREENS starts that
 * activity. Clicks on the two tabs come back through BaseAc's onClick into onClickCallback.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.AudioResumeActivity;
import flc.ast.activity.ContactRecordActivity;
import flc.ast.activity.ContactRecordRecordActivity;
import flc.ast.activity.ContactRecordResumeActivity;
import flc.ast.activity.ContactResumeActivity;
import flc.ast.activity.DocListActivity;
import flc.ast.activity.DocRecordActivity;
import flc.ast.activity.DocResumeActivity;
import flc.ast.activity.MessageListActivity;
import flc.ast.activity.MessageRecordActivity;
import flc.ast.activity.MessageResumeActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.PhotoRecordActivity;
import flc.ast.activity.PhotoResumeActivity;
import flc.ast.activity.PicListActivity;
import flc.ast.activity.VideoListActivity;
import flc.ast.activity.VideoRecordActivity;
import flc.ast.activity.VideoResumeActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CopyTeachFragment;
import flc.ast.fragment.RecordFragment;

/**
 * The launcher: the backup tabs and the articles as two pages, and a row that opens each screen that
 * no other screen opens.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Entry i is labelled by item i of R.array.home_screens. The array therefore needs at least
     * these 19 items, or the loop in initView throws ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] SCREENS = {PicListActivity.class, VideoListActivity.class, MessageListActivity.class,
            DocListActivity.class, PhotoRecordActivity.class, VideoRecordActivity.class, MessageRecordActivity.class,
            ContactRecordActivity.class, ContactRecordRecordActivity.class, DocRecordActivity.class, AudioRecordActivity.class,
            PhotoResumeActivity.class, VideoResumeActivity.class, MessageResumeActivity.class, ContactResumeActivity.class,
            ContactRecordResumeActivity.class, DocResumeActivity.class, AudioResumeActivity.class, MyCollectActivity.class};

    /**
     * Created once with the activity, so the instances added in initView are the same ones later
     * shown or hidden.
     */
    private final Fragment recordFragment = new RecordFragment();
    private final Fragment copyTeachFragment = new CopyTeachFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // commitNow applies the add and hide at once, before the buttons are built, so only the
        // record page is visible at start. Both fragments stay added, so switching only shows and
        // hides them and never recreates them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flHome, recordFragment)
                .add(R.id.flHome, copyTeachFragment)
                .hide(copyTeachFragment)
                .commitNow();
        String[] labels = getResources().getStringArray(R.array.home_screens);
        for (int i = 0; i < SCREENS.length; i++) {
            // With attachToRoot false, inflate returns the TextView itself, which is added below.
            // The parent is passed so that its layout params apply.
            TextView button = (TextView) getLayoutInflater().inflate(R.layout.item_home_screen, mDataBinding.llScreens, false);
            button.setText(labels[i]);
            // Read into an effectively final local, because the click lambda cannot capture the
            // changing index i.
            Class<?> screen = SCREENS[i];
            button.setOnClickListener(v -> startActivity(new Intent(this, screen)));
            mDataBinding.llScreens.addView(button);
        }
        mDataBinding.tvRecord.setOnClickListener(this);
        mDataBinding.tvArticle.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Only tvRecord and tvArticle register this listener, so any id other than tvRecord shows
        // the articles page.
        boolean record = v.getId() == R.id.tvRecord;
        getSupportFragmentManager().beginTransaction()
                .show(record ? recordFragment : copyTeachFragment)
                .hide(record ? copyTeachFragment : recordFragment)
                .commitNow();
    }
}
