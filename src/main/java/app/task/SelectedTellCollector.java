/*
 * Flattens the tells of every selected MessagesBean in MessageRecordActivity's adapter and opens
 * MessageRecordListActivity with them. doBackground collects the tells in adapter order and emits
 * one list. accept hands it to handleResult, which starts the screen with the true flag only when
 * the list is not empty.
 */
package app.task;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.MessageRecordActivity;
import flc.ast.activity.MessageRecordListActivity;
import flc.ast.db.MessagesBean;
import flc.ast.db.TellBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class SelectedTellCollector implements RxUtil.Callback {
    public final MessageRecordActivity activity;

    public SelectedTellCollector(MessageRecordActivity messageRecordActivity) {
        this.activity = messageRecordActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // A new list per run, so the adapter's data is left as it was.
        List<TellBean> selected = new ArrayList<>();
        List<MessagesBean> data = MessageRecordActivity.getAdapter(this.activity).getData();
        for (MessagesBean messagesBean : data) {
            // Only beans whose isSelected is true contribute.
            if (messagesBean.isSelected()) {
                // Every tell of a selected bean is copied over. For example, one selected bean
                // with 4 tells and one unselected bean give 4 entries.
                for (TellBean tellBean : messagesBean.tellBeanList) {
                    selected.add(tellBean);
                }
            }
        }
        // Emitted once even when empty.
        emitter.onNext(selected);
    }

    private void handleResult(Object result) {
        List<TellBean> selectMessages = (List<TellBean>) result;
        // Nothing is opened when no tell was collected.
        if (!CollectionUtils.isEmpty(selectMessages)) {
            MessageRecordListActivity.start(this.activity.mContext, selectMessages, true);
        }
    }

    @Override
    public final void accept(Object result) {
        handleResult(result);
    }
}
