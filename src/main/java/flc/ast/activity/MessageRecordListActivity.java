/*
 * Receives the number and text rows of one backup as a JSON string in the intent and shows them in
 * a TellAdapter. A row tap opens a confirm dialog whose listener, TellClipboardCopier, gets that
 * row. start builds the intent with both extras, and initData reads them. The flag read there sets
 * the title and the mode number handed to the copier.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import app.task.TellClipboardCopier;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.TellAdapter;
import flc.ast.databinding.ActivityMessageRecordListBinding;
import flc.ast.db.JsonConverters;
import flc.ast.db.TellBean;

import java.util.List;

import stark.common.basic.utils.StatusBarUtils;

/**
 * Lists the numbers and texts of one backup; confirming on a row copies it. The messages flag is
 * true for messages and false for call records, and picks the title and the labels of the copy.
 */
public class MessageRecordListActivity extends BaseAc<ActivityMessageRecordListBinding> {
    private static final String EXTRA_LIST = "list";
    private static final String EXTRA_FLAG = "flag";

    private TellAdapter tellAdapter;
    private boolean messages;

    public static void start(Context context, List<TellBean> list, boolean messages) {
        Intent intent = new Intent(context, MessageRecordListActivity.class);
        // The list travels as a JSON string made by JsonConverters.gson; initData turns it back
        // into TellBean rows with JsonConverters.parseTellBeanList.
        intent.putExtra(EXTRA_LIST, JsonConverters.gson.toJson(list));
        intent.putExtra(EXTRA_FLAG, messages);
        context.startActivity(intent);
    }

    public static TellAdapter getAdapter(MessageRecordListActivity activity) {
        return activity.tellAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_message_record_list;
    }

    @Override
    public void initView() {
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        tellAdapter = new TellAdapter();
        mDataBinding.rvList.setAdapter(tellAdapter);
        tellAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // A missing flag reads as false, so the screen then shows the call record title and copies
        // in call record mode.
        messages = getIntent().getBooleanExtra(EXTRA_FLAG, false);
        mDataBinding.tvTitle.setText(messages ? R.string.title_message_record
                : R.string.title_contact_record_record);
        tellAdapter.setList(JsonConverters.parseTellBeanList(getIntent().getStringExtra(EXTRA_LIST)));
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back view is handled here; row taps arrive through onItemClickCallback instead.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The copier gets the tapped position and a mode of 0 for messages or 1 for call records;
        // XPopup's confirm dialog invokes it when the user confirms.
        new XPopup.Builder(mContext).asConfirm(getString(R.string.setting_title), getString(R.string.copy_sure),
                new TellClipboardCopier(this, position, messages ? 0 : 1)).show();
    }
}
