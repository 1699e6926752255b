/*
 * Does the same gathering as the record screen's task, but for the restore screen. doBackground
 * merges the entries of every selected record in the adapter into one emitted list. accept opens
 * the record list with it, passing false, unless the list is empty.
 */
package task;


import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.ContactRecordResumeActivity;
import flc.ast.activity.MessageRecordListActivity;
import flc.ast.db.ContactsRecordBean;
import flc.ast.db.TellBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Collects the TellBeans of every selected contact record on the restore screen and opens the record
 * list with them.
 */
public final class ContactRecordResumeTask implements RxUtil.Callback<List<TellBean>> {
    public final ContactRecordResumeActivity activity;

    public ContactRecordResumeTask(ContactRecordResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<List<TellBean>> emitter) {
        List<TellBean> tellBeans = new ArrayList<>();
        // Records are read in adapter order, and only those flagged selected contribute their
        // entries.
        for (ContactsRecordBean bean : ContactRecordResumeActivity.getRecordAdapter(activity).getData()) {
            if (bean.isSelected()) {
                tellBeans.addAll(bean.tellBeanList);
            }
        }
        emitter.onNext(tellBeans);
    }

    @Override
    public void accept(List<TellBean> tellBeans) {
        // An empty result, whether from no selection or from selected records without entries,
        // starts no screen.
        if (!CollectionUtils.isEmpty(tellBeans)) {
            MessageRecordListActivity.start(activity.mContext, tellBeans, false);
        }
    }
}
