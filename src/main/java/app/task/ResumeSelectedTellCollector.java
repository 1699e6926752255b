package app.task;

import android.content.Context;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.MessageRecordListActivity;
import flc.ast.activity.MessageResumeActivity;
import flc.ast.db.MessagesBean;
import flc.ast.db.TellBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Flattens the TellBeans of every selected group in the resume list and opens the record list with
 * them.
 */
public final class ResumeSelectedTellCollector implements RxUtil.Callback {
    public final MessageResumeActivity activity;

    public ResumeSelectedTellCollector(MessageResumeActivity messageResumeActivity) {
        this.activity = messageResumeActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList arrayList = new ArrayList();
        // The adapter data is read off the main thread. Changing it meanwhile risks a
        // ConcurrentModificationException.
        List<MessagesBean> data = MessageResumeActivity.getAdapter(this.activity).getData();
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
        // Nothing is opened when CollectionUtils.isEmpty returns true for the collected list. The true flag is passed
        // the same as from the record screen.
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
