/*
 * Shows every saved audio record as a list that is always selectable, from which the user restores
 * files to public storage or deletes them. A row click flips that row's selected flag, and
 * updateSelectAll then refreshes the count label and hasSelectAll. Restore copies each file of
 * each selected row and closes the screen; delete, once confirmed, removes the files and database
 * rows and reloads the list through getAudioRecordData. The bottom action bar is visible only
 * while there are records.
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
import flc.ast.adapter.AudioResumeAdapter;
import flc.ast.databinding.ActivityAudioResumeBinding;
import flc.ast.db.AudioBean;
import flc.ast.db.AudioDbHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StatusBarUtils;

import helper.SelectCountText;

public class AudioResumeActivity extends BaseAc<ActivityAudioResumeBinding>
{
    /**
     * Holds the rows shown in rvAudioResume; every selection check and action reads its data list.
     */
    private AudioResumeAdapter audioResumeAdapter;
    /**
     * True only when every row is selected. It is written by updateSelectAll and setSelectAll.
     */
    private boolean hasSelectAll;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_resume;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.flContainer);
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        // The select-all toggle starts in the off state before any row is loaded.
        hasSelectAll = false;
        mDataBinding.rvAudioResume.setLayoutManager(new LinearLayoutManager(mContext));
        audioResumeAdapter = new AudioResumeAdapter();
        mDataBinding.rvAudioResume.setAdapter(audioResumeAdapter);
        audioResumeAdapter.setOnItemClickListener(this);
        mDataBinding.ivSysteBack.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvSelAll.setOnClickListener(this);
        mDataBinding.tvBatchRevoke.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getAudioRecordData();
    }

    /**
     * Reloads from the database and switches between the list and the empty panel; the adapter
     * receives the list in both branches, so rows of deleted records disappear after a reload.
     */
    private void getAudioRecordData() {
        List<AudioBean> audioRecords = AudioDbHelper.getAll();
        if (!CollectionUtils.isEmpty(audioRecords)) {
            mDataBinding.llNoData.setVisibility(View.GONE);
            mDataBinding.rvAudioResume.setVisibility(View.VISIBLE);
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
            audioResumeAdapter.setList(audioRecords);
        } else {
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvAudioResume.setVisibility(View.GONE);
            mDataBinding.llBottom.setVisibility(View.GONE);
            audioResumeAdapter.setList(audioRecords);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling, including the Back button.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivSysteBack) {
            // Back closes the screen directly, as this screen has no edit mode to leave first.
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.clSelAll:
                if (!CollectionUtils.isEmpty(audioResumeAdapter.getData())) {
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
                // hasSelectFile returns false for an empty list, so the same toast covers both the
                // no-rows and the no-selection cases.
                if (hasSelectFile()) {
                    resumeSelectData();
                } else {
                    ToastUtils.showShort(R.string.no_record_selected);
                }
                break;
            case R.id.tvDelete:
                if (hasSelectFile()) {
                    // Deleting removes files, so it waits for the user to confirm; the confirm
                    // callback is a DispatchListener built with this activity and the code 6.
                    new XPopup.Builder(mContext).asConfirm
                                    (
                                            getString(R.string.setting_title),
                                            getString(R.string.delete_sure),
                                            new DispatchListener(this, 6)
                                    )
                            .show();
                } else {
                    ToastUtils.showShort(R.string.delet_record);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AudioResumeAdapter) {
            // Each row click flips only that row's selected flag, then the whole list is redrawn
            // and the count recomputed.
            audioResumeAdapter.getItem(position).setSelected(!audioResumeAdapter.getItem(position).isSelected());
            audioResumeAdapter.notifyDataSetChanged();
            updateSelectAll();
        }
    }

    /**
     * Static entry point that runs the private deletion on the given activity instance.
     */
    public static void deleteSelectedRecords(AudioResumeActivity activity) {
        activity.deleteSelectRecordData();
    }

    /**
     * Deletes every path of every selected row, removes those rows from the database in one call,
     * then rebuilds the list from the database so it shows only the remaining records.
     */
    private void deleteSelectRecordData() {
        List<AudioBean> deleteRecordList = new ArrayList<>();
        for (AudioBean audioBean : audioResumeAdapter.getData()) {
            if (audioBean.isSelected()) {
                deleteRecordList.add(audioBean);
                for (String recordPath : audioBean.audioList) {
                    FileUtils.delete(recordPath);
                }
            }
        }
        AudioDbHelper.delete(deleteRecordList);
        ToastUtils.showShort(R.string.delete_success);
        getAudioRecordData();
    }

    /**
     * Counts selected rows in one pass; hasSelectAll is true only when none is unselected, e.g. 2
     * of 5 selected give count 2 and select-all off, while 5 of 5 turn it on.
     */
    private void updateSelectAll() {
        boolean hasNotSelect = false;
        int selectCount = 0;
        for (AudioBean audioBean : audioResumeAdapter.getData()) {
            if (!audioBean.isSelected()) {
                hasNotSelect = true;
            }
            if (audioBean.isSelected()) {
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
     * Stops at the first selected row; returns false for an empty list.
     */
    private boolean hasSelectFile() {
        for (AudioBean audioRecord : audioResumeAdapter.getData()) {
            if (audioRecord.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies each file of each selected row to public storage, shows one success toast, then
     * closes the screen.
     */
    private void resumeSelectData() {
        for (AudioBean audioBean : audioResumeAdapter.getData()) {
            if (audioBean.isSelected()) {
                for (String audioPath : audioBean.audioList) {
                    FileP2pUtil.copyPrivateAudioToPublic(mContext, audioPath);
                }
            }
        }
        ToastUtils.showShort(R.string.recovery_success);
        onBackPressed();
    }

    /**
     * Unlike the record screen, this does not change the label text; only updateSelectAll writes
     * the count.
     */
    private void setSelectAll(boolean isSelectAll) {
        hasSelectAll = isSelectAll;
        mDataBinding.tvSelAll.setSelected(isSelectAll);
        for (AudioBean audioBean : audioResumeAdapter.getData()) {
            audioBean.setSelected(isSelectAll);
        }
        audioResumeAdapter.notifyDataSetChanged();
    }
}
