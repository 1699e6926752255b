package app.task;

import android.database.Cursor;
import android.net.Uri;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.MessageListActivity;
import flc.ast.bean.SmsInfo;
import flc.ast.databinding.ActivityMessageListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.RxUtil;

/**
 * Loads every SMS on a background thread, newest first, then shows them or the empty state.
 */
public final class SmsLoadCallback implements RxUtil.Callback {
    public final MessageListActivity activity;

    public SmsLoadCallback(MessageListActivity messageListActivity) {
        this.activity = messageListActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList arrayList = new ArrayList();
        // A null cursor still emits an empty list, so accept always runs.
        Cursor query = this.activity.getContentResolver().query(Uri.parse("content://sms/"), null, null, null, "date DESC");
        if (query != null) {
            // The date column is read as epoch milliseconds and shown in the default time zone.
            // For example, 0 becomes 1970-01-01 00:00:00 in UTC.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            while (query.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is absent, which aborts the whole load.
                arrayList.add(new SmsInfo(query.getString(query.getColumnIndexOrThrow("address")), query.getString(query.getColumnIndexOrThrow("body")), simpleDateFormat.format(new Date(query.getLong(query.getColumnIndexOrThrow("date")))), query.getInt(query.getColumnIndexOrThrow("type"))));
            }
            query.close();
        }
        emitter.onNext(arrayList);
    }

    private void handleResult(Object obj) {
        List list = (List) obj;
        // 0 is VISIBLE and 8 is GONE. The list and action bar show only when CollectionUtils.isEmpty returns false.
        if (!CollectionUtils.isEmpty(list)) {
            ((ActivityMessageListBinding) this.activity.mDataBinding).listView.setVisibility(0);
            ((ActivityMessageListBinding) this.activity.mDataBinding).emptyView.setVisibility(8);
            MessageListActivity.getAdapter(this.activity).setList(list);
            ((ActivityMessageListBinding) this.activity.mDataBinding).actionView.setVisibility(0);
            return;
        }
        ((ActivityMessageListBinding) this.activity.mDataBinding).actionView.setVisibility(8);
        ((ActivityMessageListBinding) this.activity.mDataBinding).emptyView.setVisibility(0);
        ((ActivityMessageListBinding) this.activity.mDataBinding).listView.setVisibility(8);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        handleResult(obj);
    }
}
