/*
 * Gathers every TellBean of each selected MessagesBean in MessageResumeActivity's adapter and
 * opens MessageRecordListActivity with them. doBackground flattens the selection in adapter order
 * and emits it once. accept passes it to handleResult, which starts the list screen only when
 * something was collected. SelectedTellCollector does the same from MessageRecordActivity.
 */
package app.task;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.MessageRecordListActivity;
import flc.ast.activity.MessageResumeActivity;
import flc.ast.db.MessagesBean;
import flc.ast.db.TellBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class ResumeSelectedTellCollector implements RxUtil.Callback {
    public final MessageResumeActivity activity;

    public ResumeSelectedTellCollector(MessageResumeActivity messageResumeActivity) {
        this.activity = messageResumeActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // Built fresh each run, so the adapter data is only read.
        List<TellBean> selected = new ArrayList<>();
        List<MessagesBean> data = MessageResumeActivity.getAdapter(this.activity).getData();
        for (MessagesBean messagesBean : data) {
            // Selection is read from each bean's own flag. Unselected beans add nothing.
            if (messagesBean.isSelected()) {
                // All tells of a selected bean are added in their list order. For example,
                // selected beans with 2 and 3 tells give 5 entries.
                for (TellBean tellBean : messagesBean.tellBeanList) {
                    selected.add(tellBean);
                }
            }
        }
        // One emission, possibly empty.
        emitter.onNext(selected);
    }

    private void handleResult(Object result) {
        List<TellBean> selectMessages = (List<TellBean>) result;
        // Nothing is opened when no tell was collected. The true flag is passed the same as from the
        // record screen.
        if (!CollectionUtils.isEmpty(selectMessages)) {
            MessageRecordListActivity.start(this.activity.mContext, selectMessages, true);
        }
    }

    @Override
    public final void accept(Object result) {
        handleResult(result);
    }
}
