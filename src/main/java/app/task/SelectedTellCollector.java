package app.task;

import android.content.Context;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.MessageRecordActivity;
import flc.ast.activity.MessageRecordListActivity;
import flc.ast.db.MessagesBean;
import flc.ast.db.TellBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Flattens the TellBeans of every selected message group into one list and opens the record list
 * with it.
 */
public final class SelectedTellCollector implements RxUtil.Callback {
    public final MessageRecordActivity activity;

    public SelectedTellCollector(MessageRecordActivity messageRecordActivity) {
        this.activity = messageRecordActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList arrayList = new ArrayList();
        // The adapter data is iterated on the background thread. Changing it during the load risks
        // a ConcurrentModificationException.
        List<MessagesBean> data = MessageRecordActivity.getAdapter(this.activity).getData();
        for (MessagesBean messagesBean : data) {
            if (messagesBean.isSelected()) {
                for (TellBean tellBean : messagesBean.tellBeanList) {
                    arrayList.add(tellBean);
                }
            }
        }
        emitter.onNext(arrayList);
    }

    private void handleResult(Object obj) {
        List<TellBean> selectMessages = (List) obj;
        // Nothing is opened when CollectionUtils.isEmpty returns true for the collected list.
        if (!CollectionUtils.isEmpty(selectMessages)) {
            Context context = this.activity.mContext;
            MessageRecordListActivity.start(context, selectMessages, true);
        }
    }

    @Override
    public final void accept(Object obj) {
        handleResult(obj);
    }
}
