package helper;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.fragment.manager.AudioFragment;
import flc.ast.fragment.manager.ContactFragment;

/**
 * Restores one row of a backup page once its confirm dialog is accepted: kind 6 a row of an
 * AudioFragment, kind 7 a row of a ContactFragment.
 */
public class ResumeConfirmListener implements OnConfirmListener {
    private final int position;
    private final int kind;
    private final Fragment fragment;

    public ResumeConfirmListener(int position, int kind, Fragment fragment) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 6:
                AudioFragment audioFragment = (AudioFragment) fragment;
                AudioFragment.resumeSelectedRecord(audioFragment, AudioFragment.getAudioRecordAdapter(audioFragment).getItem(position));
                break;
            case 7:
                ContactFragment contactFragment = (ContactFragment) fragment;
                ContactFragment.resumeSelectedRecord(contactFragment, ContactFragment.getContactRecordAdapter(contactFragment).getItem(position));
                break;
        }
    }
}
