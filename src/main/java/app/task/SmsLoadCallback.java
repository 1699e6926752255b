package app.task;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.MessageListActivity;
import flc.ast.bean.SmsInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.RxUtil;

public final class SmsLoadCallback implements RxUtil.Callback {
    public final MessageListActivity activity;

    public SmsLoadCallback(MessageListActivity messageListActivity) {
        this.activity = messageListActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        List<SmsInfo> messages = new ArrayList<>();
        // The date DESC sort order puts the newest message first. A null cursor skips the loop and
        // leaves the list empty.
        Cursor cursor = this.activity.getContentResolver()
                .query(Uri.parse("content://sms/"), null, null, null, "date DESC");
        if (cursor != null) {
            // One formatter per load, created outside the loop and using the device locale and
            // time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
                // date is passed to Date as milliseconds and stored as yyyy-MM-dd HH:mm:ss text.
                // type is kept as the raw int.
                messages.add(new SmsInfo(cursor.getString(cursor.getColumnIndexOrThrow("address")),
                        cursor.getString(cursor.getColumnIndexOrThrow("body")),
                        dateFormat.format(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("date")))),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type"))));
            }
            // The cursor is closed once every row has been read.
            cursor.close();
        }
        // An empty list is emitted too and reaches the empty-view branch.
        emitter.onNext(messages);
    }

    private void handleResult(Object result) {
        List<SmsInfo> messages = (List<SmsInfo>) result;
        // The list and action bar show only when there are messages.
        if (!CollectionUtils.isEmpty(messages)) {
            this.activity.mDataBinding.listView.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.emptyView.setVisibility(View.GONE);
            // setList replaces the adapter's data with the freshly read messages.
            MessageListActivity.getAdapter(this.activity).setList(messages);
            this.activity.mDataBinding.actionView.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.mDataBinding.actionView.setVisibility(View.GONE);
        this.activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
        this.activity.mDataBinding.listView.setVisibility(View.GONE);
    }

    @Override
    public final void accept(Object result) {
        handleResult(result);
    }
}
