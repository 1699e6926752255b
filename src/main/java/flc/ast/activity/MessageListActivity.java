/*
 * Loads the device's SMS in the background through SmsLoadCallback and tracks choices through each
 * SmsInfo's selected flag. The shared list screen calls save with the chosen messages, and save
 * stores them as one MessagesBean through MessagesDbHelper.
 */
package flc.ast.activity;

import app.task.SmsLoadCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.SmsListAdapter;
import flc.ast.bean.SmsInfo;
import flc.ast.databinding.ActivityMessageListBinding;
import flc.ast.db.MessagesBean;
import flc.ast.db.MessagesDbHelper;
import flc.ast.db.TellBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.RxUtil;

/**
 * The device's SMS (SmsLoadCallback); the chosen ones are saved as one message backup.
 */
public class MessageListActivity extends ListScreenActivity<SmsInfo, ActivityMessageListBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initData() {
        RxUtil.create(new SmsLoadCallback(this));
    }

    @Override
    protected BaseQuickAdapter<SmsInfo, BaseViewHolder> createAdapter() {
        return new SmsListAdapter();
    }

    @Override
    protected boolean isChosen(SmsInfo item) {
        return item.isSelected();
    }

    @Override
    protected void setChosen(SmsInfo item, boolean chosen) {
        item.setSelected(chosen);
    }

    @Override
    protected void save(List<SmsInfo> chosen, long createTime) {
        MessagesBean bean = new MessagesBean();
        // The time in the title has minute resolution, so two backups saved within the same minute
        // get the same title.
        bean.title = getString(R.string.media_messages_title) + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(createTime));
        bean.tellBeanList = new ArrayList<>();
        // One TellBean per chosen message, in list order; only the address and the body are kept.
        for (SmsInfo info : chosen) {
            bean.tellBeanList.add(new TellBean(info.address, info.body));
        }
        bean.createTime = createTime;
        MessagesDbHelper.insert(bean);
    }

    /**
     * The cast holds because createAdapter always returns an SmsListAdapter.
     */
    public static SmsListAdapter getAdapter(MessageListActivity activity) {
        return (SmsListAdapter) activity.adapter;
    }
}
