package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ListScreenBinding;

import helper.SelectCountText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Shared part of the screens that make a backup from what is on the device: a tap chooses or
 * unchooses an item, tvSelAll chooses all, and the action view saves the chosen items as a backup.
 */
public abstract class ListScreenActivity<I, DB extends ListScreenBinding> extends BaseAc<DB> {

    protected BaseQuickAdapter<I, BaseViewHolder> adapter;

    protected abstract BaseQuickAdapter<I, BaseViewHolder> createAdapter();

    protected abstract boolean isChosen(I item);

    protected abstract void setChosen(I item, boolean chosen);

    /**
     * Saves the chosen items as backups made at createTime.
     */
    protected abstract void save(List<I> chosen, long createTime);

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.cardContainer);
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = createAdapter();
        mDataBinding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSelAll.setOnClickListener(this);
        mDataBinding.actionView.setOnClickListener(this);
    }

    /**
     * Shows the items with the action view, or the empty view when there are none.
     */
    protected void show(List<I> list) {
        boolean empty = CollectionUtils.isEmpty(list);
        mDataBinding.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mDataBinding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mDataBinding.actionView.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSelAll) {
            if (CollectionUtils.isEmpty(adapter.getData())) {
                ToastUtils.showShort(R.string.select_empty);
                return;
            }
            // Chooses every item unless all are chosen already; then unchooses them.
            boolean chooseAll = chosen().size() < adapter.getData().size();
            for (I item : adapter.getData()) {
                setChosen(item, chooseAll);
            }
            adapter.notifyDataSetChanged();
            countChosen();
        } else if (v.getId() == R.id.llAction) {
            List<I> chosen = chosen();
            if (chosen.isEmpty()) {
                ToastUtils.showShort(R.string.media_choose_first);
                return;
            }
            save(chosen, System.currentTimeMillis());
            ToastUtils.showShort(R.string.media_backup_success);
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
        I item = adapter.getItem(position);
        setChosen(item, !isChosen(item));
        adapter.notifyItemChanged(position);
        countChosen();
    }

    /**
     * Copies a file into the app's own storage and returns the copy's path: a backup keeps its own
     * copy, which restore copies back out under the file's name and delete removes. The copy is
     * dir/n followed by the file's path, n the first number where no other copy stands, so no two
     * backups share a copy and sourceOf reads the file's path back.
     */
    protected String copyToPrivate(String path, String dir) {
        int n = 0;
        File copy;
        do {
            copy = new File(getFilesDir(), dir + "/" + n++ + path);
        } while (copy.exists());
        FileUtils.copy(new File(path), copy);
        return copy.getPath();
    }

    /**
     * The path of the file whose copy copyToPrivate made under dir.
     */
    protected String sourceOf(String copy, String dir) {
        String rest = copy.substring(new File(getFilesDir(), dir).getPath().length() + 1);
        return rest.substring(rest.indexOf('/'));
    }

    private List<I> chosen() {
        List<I> chosen = new ArrayList<>();
        for (I item : adapter.getData()) {
            if (isChosen(item)) {
                chosen.add(item);
            }
        }
        return chosen;
    }

    private void countChosen() {
        int count = chosen().size();
        mDataBinding.tvSelAll.setSelected(count == adapter.getData().size());
        SelectCountText.setCountText(getString(R.string.all_select), count, ")", mDataBinding.tvSelAll);
    }
}
