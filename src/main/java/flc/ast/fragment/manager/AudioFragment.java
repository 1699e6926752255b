/*
 * Lists the audio backup records read from AudioDbHelper and lets the user restore or delete them.
 * Outside edit mode, tapping a record asks for confirmation before its files are restored. In edit
 * mode, taps toggle the selected flag stored on each AudioBean in the adapter, and the restore and
 * delete actions apply to every flagged record. hasSelectAll and the select-all label are kept in
 * step with those flags by updateSelectAll and setSelectAll. Entering and leaving edit mode is
 * reported to the parent fragment, which must be a RecordFragment.
 */
package flc.ast.fragment.manager;

import helper.ResumeConfirmListener;
import helper.SelectCountText;

import app.oaid.DispatchListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.R;
import flc.ast.adapter.AudioRecordAdapter;
import flc.ast.databinding.FragmentAudioBinding;
import flc.ast.db.AudioBean;
import flc.ast.db.AudioDbHelper;
import flc.ast.fragment.RecordFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FileP2pUtil;

public class AudioFragment extends BaseNoModelFragment<FragmentAudioBinding> {
    private AudioRecordAdapter audioRecordAdapter;
    /**
     * True only when every listed record is flagged; it decides whether a tap on select-all
     * selects everything or clears everything.
     */
    private boolean hasSelectAll;

    /**
     * Static accessor that gives code outside the class the private adapter; it returns null until
     * initView has run.
     */
    public static AudioRecordAdapter getAudioRecordAdapter(AudioFragment fragment) {
        return fragment.audioRecordAdapter;
    }

    /**
     * Each selected record's audio files are removed from disk before all the selected rows are
     * deleted from the database in one call.
     */
    private void deleteSelectRecordData() {
        List<AudioBean> selectedBeans = new ArrayList<>();
        for (AudioBean dataBean : audioRecordAdapter.getData()) {
            if (dataBean.isSelected()) {
                selectedBeans.add(dataBean);
                for (String audioPath : dataBean.audioList) {
                    FileUtils.delete(audioPath);
                }
            }
        }
        AudioDbHelper.delete(selectedBeans);
        ToastUtils.showShort(R.string.delete_success);
        // cancelEdit runs before initData, so edit mode is left and the flags are cleared before
        // the list is rebuilt from the database without the deleted rows.
        cancelEdit();
        initData();
    }

    public static void deleteSelectedRecords(AudioFragment fragment) {
        fragment.deleteSelectRecordData();
    }

    public static void resumeSelectedRecord(AudioFragment fragment, AudioBean audioBean) {
        fragment.resumeSelectData(audioBean);
    }

    /**
     * Stops at the first flagged record; an empty list gives false.
     */
    private boolean hasSelectFile() {
        for (AudioBean dataBean : audioRecordAdapter.getData()) {
            if (dataBean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the select-all state after a single toggle. For example, with three records and two
     * flagged, count is 2 and hasNotSelect is true, so hasSelectAll becomes false and the label is
     * not shown as selected.
     */
    private void updateSelectAll() {
        boolean hasNotSelect = false;
        int count = 0;
        for (AudioBean dataBean : audioRecordAdapter.getData()) {
            if (!dataBean.isSelected())
                hasNotSelect = true;
            if (dataBean.isSelected())
                count++;
        }
        SelectCountText.setCountText("全选（", count, "）", mDataBinding.selectAllText);
        if (hasNotSelect) {
            hasSelectAll = false;
            mDataBinding.selectAllText.setSelected(false);
        } else {
            hasSelectAll = true;
            mDataBinding.selectAllText.setSelected(true);
        }
    }

    /**
     * Copies every file of one record, then shows one toast for the whole record rather than one
     * per file.
     */
    private void resumeSelectData(AudioBean audioBean) {
        for (String audioPath : audioBean.audioList) {
            FileP2pUtil.copyPrivateAudioToPublic(mContext, audioPath);
        }
        ToastUtils.showShort(R.string.recovery_success);
    }

    /**
     * Bulk restore copies the files of every flagged record, then shows one toast for the whole
     * batch.
     */
    private void resumeSelectDataList() {
        for (AudioBean dataBean : audioRecordAdapter.getData()) {
            if (dataBean.isSelected()) {
                for (String audioPath : dataBean.audioList) {
                    FileP2pUtil.copyPrivateAudioToPublic(mContext, audioPath);
                }
            }
        }
        ToastUtils.showShort(R.string.recovery_success);
    }

    /**
     * Writes the same flag onto every record and redraws the list.
     */
    private void setSelectAll(boolean selectAll) {
        hasSelectAll = selectAll;
        mDataBinding.selectAllText.setSelected(selectAll);
        for (AudioBean dataBean : audioRecordAdapter.getData()) {
            dataBean.setSelected(selectAll);
        }
        audioRecordAdapter.notifyDataSetChanged();
        // With five records, selecting all sets the label to the all_select text followed by "5)";
        // clearing restores the plain select_all text.
        mDataBinding.selectAllText.setText(selectAll ? getString(R.string.all_select) + audioRecordAdapter.getData().size() + ")" : getString(R.string.select_all));
    }

    /**
     * Only the list position and this fragment go to the confirm listener, so the record is looked
     * up from the position when the user confirms.
     */
    private void showResumeDataPopup(int position) {
        new XPopup.Builder(mContext)
                .asConfirm(getString(R.string.setting_title), getString(R.string.open_sure),
                        new ResumeConfirmListener(position, 6, this))
                .show();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio;
    }

    /**
     * Requires the parent fragment to be a RecordFragment, otherwise the cast fails. The final
     * setSelectAll(false) clears the flags again and resets the label text, which the loop above
     * does not do.
     */
    public void cancelEdit() {
        mDataBinding.editLayout.setVisibility(View.GONE);
        mDataBinding.selectAllText.setSelected(false);
        hasSelectAll = false;
        if (!CollectionUtils.isEmpty(audioRecordAdapter.getData())) {
            for (AudioBean dataBean : audioRecordAdapter.getData()) {
                if (dataBean.isSelected())
                    dataBean.setSelected(false);
            }
        }
        audioRecordAdapter.isEditMode = false;
        audioRecordAdapter.notifyDataSetChanged();
        ((RecordFragment) getParentFragment()).changeEdit(false);
        setSelectAll(false);
    }

    /**
     * A confirmation dialog is shown only when the list is non-empty and at least one record is
     * flagged; otherwise a toast explains why nothing happens.
     */
    public void clickDeleteFile() {
        if (!CollectionUtils.isEmpty(audioRecordAdapter.getData())) {
            if (hasSelectFile()) {
                new XPopup.Builder(mContext)
                        .asConfirm(getString(R.string.setting_title), getString(R.string.delete_sure),
                                new DispatchListener(this, 20))
                        .show();
            } else {
                ToastUtils.showShort(R.string.delet_record);
            }
        } else {
            ToastUtils.showShort(R.string.record_empty);
        }
    }

    /**
     * Edit mode can only be entered when there is at least one record to select.
     */
    public void clickEdit() {
        if (!CollectionUtils.isEmpty(audioRecordAdapter.getData())) {
            mDataBinding.editLayout.setVisibility(View.VISIBLE);
            audioRecordAdapter.isEditMode = true;
            audioRecordAdapter.notifyDataSetChanged();
            ((RecordFragment) getParentFragment()).changeEdit(true);
        } else {
            ToastUtils.showShort(R.string.record_empty);
        }
    }

    @Override
    public void initData() {
        // Reads the whole table on every call; both branches pass the result to the adapter, so an
        // empty result also clears the old rows.
        List<AudioBean> recordBeans = AudioDbHelper.getAll();
        if (!CollectionUtils.isEmpty(recordBeans)) {
            mDataBinding.recordRecycler.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
            audioRecordAdapter.setList(recordBeans);
            mDataBinding.countText.setText(recordBeans.size() + getString(R.string.backup_count_suffix));
        } else {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.recordRecycler.setVisibility(View.GONE);
            audioRecordAdapter.setList(recordBeans);
            mDataBinding.countText.setText(R.string.no_records);
        }
    }

    @Override
    public void initView() {
        mDataBinding.recordRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        audioRecordAdapter = new AudioRecordAdapter();
        mDataBinding.recordRecycler.setAdapter(audioRecordAdapter);
        // Item clicks and child clicks on recordLayout both report to this fragment and end up in
        // onItemClickCallback.
        audioRecordAdapter.setOnItemClickListener(this);
        audioRecordAdapter.addChildClickViewIds(R.id.recordLayout);
        audioRecordAdapter.setOnItemChildClickListener(this);
        mDataBinding.selectAllText.setOnClickListener(this);
        mDataBinding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.allSelectTv:
                // Select-all flips between the two states based on hasSelectAll, not on a fresh
                // count.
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
            case R.id.resumeTv:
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
            case R.id.deleteTv:
                clickDeleteFile();
                break;
            case R.id.cancelTv:
                if (!CollectionUtils.isEmpty(audioRecordAdapter.getData())) {
                    cancelEdit();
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
        // In edit mode a tap toggles that record's flag and recounts. Otherwise the restore popup
        // opens only when the clicked view is recordLayout.
        if (adapter instanceof AudioRecordAdapter) {
            if (audioRecordAdapter.isEditMode) {
                audioRecordAdapter.getItem(position).setSelected(!audioRecordAdapter.getItem(position).isSelected());
                audioRecordAdapter.notifyDataSetChanged();
                updateSelectAll();
            } else {
                if (view.getId() == R.id.recordLayout) {
                    showResumeDataPopup(position);
                }
            }
        }
    }

    /**
     * Public entry point that reloads the list from the database.
     */
    public void refreshData() {
        initData();
    }
}
