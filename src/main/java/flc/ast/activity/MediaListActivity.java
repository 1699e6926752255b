package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.adapter.MediaListAdapter;
import flc.ast.adapter.RecordTabAdapter;
import flc.ast.databinding.MediaListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stark.common.basic.utils.RxUtil;

/**
 * Shared part of the picture and video lists: the device's media load once into mediaList, and the
 * filter row shows all of them, those already backed up, or those not yet backed up.
 */
public abstract class MediaListActivity<DB extends MediaListBinding> extends ListScreenActivity<SelectMediaEntity, DB> {

    protected final List<SelectMediaEntity> mediaList = new ArrayList<>();
    /**
     * Paths of the files backed up as this kind, read when a filter is picked; isIncluded looks in it.
     */
    protected final Set<String> backedUp = new HashSet<>();
    private RecordTabAdapter filterAdapter;

    protected abstract RxUtil.Callback loadCallback();

    protected abstract RxUtil.Callback filterCallback(boolean included);

    protected abstract List<String> backupSources();

    @Override
    public void initView() {
        super.initView();
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new RecordTabAdapter();
        filterAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.media_filter)));
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.media_loading));
        RxUtil.create(loadCallback());
    }

    @Override
    protected BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> createAdapter() {
        return new MediaListAdapter();
    }

    @Override
    protected boolean isChosen(SelectMediaEntity item) {
        return item.isChecked();
    }

    @Override
    protected void setChosen(SelectMediaEntity item, boolean chosen) {
        item.setChecked(chosen);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
        if (baseAdapter != filterAdapter) {
            super.onItemClickCallback(baseAdapter, view, position);
            return;
        }
        filterAdapter.selectedPosition = position;
        filterAdapter.notifyDataSetChanged();
        // Tab 0 shows the loaded media again; tabs 1 and 2 filter them by the backups.
        if (position == 0) {
            show(mediaList);
        } else {
            backedUp.clear();
            backedUp.addAll(backupSources());
            showDialog(getString(R.string.media_loading));
            RxUtil.create(filterCallback(position == 1));
        }
    }

    public static List<SelectMediaEntity> getMediaList(MediaListActivity<?> activity) {
        return activity.mediaList;
    }

    public static MediaListAdapter getAdapter(MediaListActivity<?> activity) {
        return (MediaListAdapter) activity.adapter;
    }

    public static boolean isIncluded(MediaListActivity<?> activity, String path) {
        return activity.backedUp.contains(path);
    }
}
