/*
 * Walks external storage in RxUtil's doBackground step for document files and shows them through
 * the inherited list. Saving builds one DocBean from a title of the media-documents label plus the
 * time, the path copyToPrivate returns for each chosen file, and the creation time. DocDbHelper
 * then inserts the bean. Selection lives in each SelectMediaEntity's checked flag.
 */
package flc.ast.activity;

import android.os.Environment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.adapter.DocListAdapter;
import flc.ast.databinding.ActivityDocListBinding;
import flc.ast.db.DocBean;
import flc.ast.db.DocDbHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import stark.common.basic.utils.RxUtil;

/**
 * The documents on the device's storage; the chosen ones are saved as one document backup.
 */
public class DocListActivity extends ListScreenActivity<SelectMediaEntity, ActivityDocListBinding> {

    /**
     * matches() needs the whole name to fit, with case ignored, so report.PDF and notes.docx match
     * but report.pdf.bak does not. doc?, xls? and ppt? take both the short and the x form.
     */
    private static final Pattern DOC_NAME = Pattern.compile(".*\\.(pdf|docx?|xlsx?|pptx?|txt)", Pattern.CASE_INSENSITIVE);

    @Override
    public int onCreate() {
        return R.layout.activity_doc_list;
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.media_loading));
        // The walk sits in doBackground, and its one result reaches accept through emitter.onNext.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> docs = new ArrayList<>();
                findDocs(Environment.getExternalStorageDirectory(), docs);
                emitter.onNext(docs);
            }

            @Override
            public void accept(List<SelectMediaEntity> docs) {
                // The loading dialog closes 800 ms after the list arrives, not at once.
                dismissDialog(800L);
                show(docs);
            }
        });
    }

    /**
     * Depth-first walk. A null from listFiles, as for an unreadable directory, ends that branch
     * quietly. Files are added in the order listFiles gives, which carries no guaranteed sort.
     */
    private static void findDocs(File dir, List<SelectMediaEntity> docs) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                findDocs(file, docs);
            } else if (DOC_NAME.matcher(file.getName()).matches()) {
                SelectMediaEntity doc = new SelectMediaEntity();
                doc.setPath(file.getAbsolutePath());
                docs.add(doc);
            }
        }
    }

    @Override
    protected BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> createAdapter() {
        return new DocListAdapter();
    }

    @Override
    protected boolean isChosen(SelectMediaEntity item) {
        return item.isChecked();
    }

    @Override
    protected void setChosen(SelectMediaEntity item, boolean chosen) {
        item.setChecked(chosen);
    }

    @Override
    protected void save(List<SelectMediaEntity> chosen, long createTime) {
        DocBean bean = new DocBean();
        // The pattern gives a four-digit year and a 24-hour time to the minute, formatted with the
        // device's default locale.
        bean.title = getString(R.string.media_documents_title) + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(createTime));
        bean.docList = new ArrayList<>();
        for (SelectMediaEntity doc : chosen) {
            bean.docList.add(copyToPrivate(doc.getPath(), "doc"));
        }
        // The same createTime feeds the title, so the label and the stored time agree.
        bean.createTime = createTime;
        DocDbHelper.insert(bean);
    }
}
