/*
 * Lists saved audio records from AudioDbHelper and lets the user restore their files to public
 * storage or delete them. initView wires the list and buttons, initData fills the adapter and the
 * count label, and the click handlers then act on the adapter's data. The adapter's isEditMode
 * flag and each AudioBean's selected flag are the state every handler shares: clickEdit turns edit
 * mode on, row clicks in edit mode toggle selection and refresh the select-all label, and
 * cancelEdit clears both. Batch restore and delete act only on rows whose selected flag is set.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import app.oaid.DispatchListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AudioRecordAdapter;
import flc.ast.databinding.ActivityAudioRecordBinding;
import flc.ast.db.AudioBean;
import flc.ast.db.AudioDbHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StatusBarUtils;

import helper.SelectCountText;

public class AudioRecordActivity extends BaseAc<ActivityAudioRecordBinding>
{
    /**
     * Holds the rows shown in rvAudioRecord; its data list and its isEditMode flag are what every
     * handler below reads and changes.
     */
    private AudioRecordAdapter audioRecordAdapter;

    /**
     * True only when every row is selected. updateSelectAll, setSelectAll and cancelEdit keep it
     * matched to the selected state of tvSelAll.
     */
    private boolean hasSelectAll;
    @Override
    public int onCreate() {
        return R.layout.activity_audio_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.flContainer);
        // Top padding equal to the status bar height keeps the header clear of the status bar.
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        mDataBinding.rvAudioRecord.setLayoutManager(new LinearLayoutManager(mContext));
        audioRecordAdapter = new AudioRecordAdapter();
        mDataBinding.rvAudioRecord.setAdapter(audioRecordAdapter);
        audioRecordAdapter.setOnItemClickListener(this);
        // Only the tvResume view inside a row is registered for child clicks, and
        // onItemClickCallback opens the restore prompt only for that view id.
        audioRecordAdapter.addChildClickViewIds(R.id.tvResume);
        audioRecordAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivSysteBack.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvSelAll.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvBatchRevoke.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<AudioBean> audioBeans = AudioDbHelper.getAll();
        // A null or empty list shows the no-data panel and the no_records text; otherwise the
        // label is the size followed by backup_count_suffix, e.g. 3 records show 3 and then that
        // suffix.
        if (!CollectionUtils.isEmpty(audioBeans)) {
            mDataBinding.rvAudioRecord.setVisibility(View.VISIBLE);
            mDataBinding.llNoData.setVisibility(View.GONE);
            audioRecordAdapter.setList(audioBeans);
            mDataBinding.tvCount.setText(audioBeans.size() + getString(R.string.backup_count_suffix));
        } else {
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvAudioRecord.setVisibility(View.GONE);
            mDataBinding.tvCount.setText(R.string.no_records);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling, including the Back button.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivSysteBack) {
            // Back leaves edit mode first, then closes the screen
            if (audioRecordAdapter.isEditMode) {
                cancelEdit();
            } else {
                onBackPressed();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.clSelAll:
                // The select-all toggle flips between all and none according to hasSelectAll; with
                // no rows there is nothing to select, so only a toast is shown.
                if (!CollectionUtils.isEmpty(audioRecordAdapter.getData())) {
                    if (hasSelectAll) {
                        setSelectAll(false);
                    } else {
                        setSelectAll(true);
                    }
                } else {
                    ToastUtils.showShort(R.string.select_empty);
                }
                break;
            case R.id.tvBatchRevoke:
                if (!CollectionUtils.isEmpty(audioRecordAdapter.getData())) {
                    if (hasSelectFile()) {
                        resumeSelectDataList();
                    } else {
                        ToastUtils.showShort(R.string.no_record_selected);
                    }
                } else {
                    ToastUtils.showShort(R.string.record_empty);
                }
                break;
            case R.id.tvDelete:
                if (!CollectionUtils.isEmpty(audioRecordAdapter.getData())) {
                    if (hasSelectFile()) {
                        // Deleting removes files, so it waits for the user to confirm; the confirm
                        // callback is a DispatchListener built with this activity and the code 5.
                        new XPopup.Builder(mContext).asConfirm
                                        (
                                                getString(R.string.setting_title),
                                                getString(R.string.delete_sure),
                                                new DispatchListener(this, 5)
                                        )
                                .show();
                    } else {
                        ToastUtils.showShort(R.string.delet_record);
                    }
                } else {
                    ToastUtils.showShort(R.string.record_empty);
                }
                break;
            case R.id.ivEdit:
                if (!CollectionUtils.isEmpty(audioRecordAdapter.getData())) {
                    // Edit mode is entered only when there is at least one row to select.
                    clickEdit();
                } else {
                    ToastUtils.showShort(R.string.record_empty);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AudioRecordAdapter) {
            // In edit mode any row click flips that row's selected flag and recomputes the
            // select-all state; the return keeps a tvResume click from also opening a restore
            // prompt.
            if (audioRecordAdapter.isEditMode) {
                audioRecordAdapter.getItem(position).setSelected(!audioRecordAdapter.getItem(position).isSelected());
                audioRecordAdapter.notifyDataSetChanged();
                updateSelectAll();
                return;
            }
            if (view.getId() == R.id.tvResume) {
                showResumeDataPopup(position);
            }
        }
    }

    /**
     * Static entry point that runs the private deletion on the given activity instance.
     */
    public static void deleteSelected(AudioRecordActivity activity) {
        activity.deleteSelectRecordData();
    }

    /**
     * Collects the selected rows, deletes every path in each one's audioList, then removes all of
     * those rows from the database in a single call before showing one toast.
     */
    private void deleteSelectRecordData() {
        List<AudioBean> deleteRecordList = new ArrayList<>();
        for (AudioBean audioBean : audioRecordAdapter.getData()) {
            if (audioBean.isSelected()) {
                deleteRecordList.add(audioBean);
                for (String recordPath : audioBean.audioList) {
                    FileUtils.delete(recordPath);
                }
            }
        }
        AudioDbHelper.delete(deleteRecordList);
        ToastUtils.showShort(R.string.delete_success);
        onBackPressed();
        cancelEdit();
    }

    /**
     * Restores one row by copying each path in its audioList to public storage; one success toast
     * is shown however many paths the row has.
     */
    private void resumeSelectData(AudioBean item) {
        for (String audioPath : item.audioList) {
            FileP2pUtil.copyPrivateAudioToPublic(mContext, audioPath);
        }
        ToastUtils.showShort(R.string.recovery_success);
    }

    /**
     * Batch restore of every selected row's files, after which the screen is closed.
     */
    private void resumeSelectDataList() {
        for (AudioBean audioBean : audioRecordAdapter.getData()) {
            if (audioBean.isSelected()) {
                for (String audioPath : audioBean.audioList) {
                    FileP2pUtil.copyPrivateAudioToPublic(mContext, audioPath);
                }
            }
        }
        ToastUtils.showShort(R.string.recovery_success);
        onBackPressed();
    }

    private void showResumeDataPopup(int position) {
        // The confirm callback looks up the item at position when the user confirms, not when the
        // popup opens.
        new XPopup.Builder(mContext).asConfirm
                        (
                                getString(R.string.setting_title),
                                getString(R.string.open_sure),
                                () -> resumeSelectData(audioRecordAdapter.getItem(position))
                        )
                .show();
    }

    /**
     * Stops at the first selected row; returns false for an empty list.
     */
    private boolean hasSelectFile() {
        for (AudioBean audioBean : audioRecordAdapter.getData()) {
            if (audioBean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts selected rows in one pass and sets hasSelectAll only when no row is unselected, e.g.
     * 4 rows with 4 selected give count 4 and select-all on, 3 of 4 give count 3 and off; an empty
     * list also leaves hasNotSelect false and turns select-all on.
     */
    private void updateSelectAll() {
        boolean hasNotSelect = false;
        int selectCount = 0;
        for (AudioBean audioRecord : audioRecordAdapter.getData()) {
            if (!audioRecord.isSelected()) {
                hasNotSelect = true;
            }
            if (audioRecord.isSelected()) {
                selectCount++;
            }
        }
        SelectCountText.setCountText("全选（", selectCount, "）", mDataBinding.tvSelAll);
        if (hasNotSelect) {
            hasSelectAll = false;
            mDataBinding.tvSelAll.setSelected(false);
        } else {
            hasSelectAll = true;
            mDataBinding.tvSelAll.setSelected(true);
        }
    }

    /**
     * Writes one selected flag to every row and shows either all_select plus the row count and ")"
     * or the plain select_all text, e.g. 5 rows selected show all_select followed by 5).
     */
    private void setSelectAll(boolean isSelectAll) {
        hasSelectAll = isSelectAll;
        mDataBinding.tvSelAll.setSelected(isSelectAll);
        for (AudioBean audioBean : audioRecordAdapter.getData()) {
            audioBean.setSelected(isSelectAll);
        }
        audioRecordAdapter.notifyDataSetChanged();
        mDataBinding.tvSelAll.setText(isSelectAll ? getString(R.string.all_select) + audioRecordAdapter.getData().size() + ")" : getString(R.string.select_all));
    }

    /**
     * Leaves edit mode: hides the edit bar and delete button, shows the edit icon, clears every
     * selection and isEditMode, and the final setSelectAll(false) resets the label text as well.
     */
    private void cancelEdit() {
        mDataBinding.llEditBar.setVisibility(View.GONE);
        mDataBinding.tvSelAll.setSelected(false);
        hasSelectAll = false;
        mDataBinding.tvDelete.setVisibility(View.GONE);
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        if (!CollectionUtils.isEmpty(audioRecordAdapter.getData())) {
            for (AudioBean audioBean : audioRecordAdapter.getData()) {
                if (audioBean.isSelected()) {
                    audioBean.setSelected(false);
                }
            }
        }
        audioRecordAdapter.isEditMode = false;
        audioRecordAdapter.notifyDataSetChanged();
        setSelectAll(false);
    }

    /**
     * Enters edit mode; notifyDataSetChanged makes the rows rebind so the adapter can draw them
     * with the new isEditMode value.
     */
    private void clickEdit() {
        mDataBinding.llEditBar.setVisibility(View.VISIBLE);
        mDataBinding.ivEdit.setVisibility(View.GONE);
        mDataBinding.tvDelete.setVisibility(View.VISIBLE);
        audioRecordAdapter.isEditMode = true;
        audioRecordAdapter.notifyDataSetChanged();
    }
}
