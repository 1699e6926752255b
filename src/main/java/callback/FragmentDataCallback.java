package callback;


import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import flc.ast.adapter.ArticleTabAdapter;
import flc.ast.fragment.CopyTeachFragment;
import stark.common.api.ResultCallback;
import stark.common.bean.ArticleBean;
import stark.common.bean.TagBean;

/**
 * Reply of CopyTeachFragment's requests: mode 1 fills the tag row, marks the first tag and asks for
 * its articles; mode 0 fills the article list. A failed request leaves the lists and shows the message.
 */
public class FragmentDataCallback implements ResultCallback<List<?>> {

    private final CopyTeachFragment fragment;
    private final int mode;

    public FragmentDataCallback(CopyTeachFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(boolean success, String message, List<?> data) {
        if (!success) {
            ToastUtils.showShort(message);
            return;
        }
        if (mode == 1) {
            List<TagBean> tags = (List<TagBean>) data;
            ArticleTabAdapter tabAdapter = CopyTeachFragment.getArticleTabAdapter(fragment);
            tabAdapter.selectedPosition = 0;
            tabAdapter.setList(tags);
            if (!tags.isEmpty()) {
                CopyTeachFragment.getDataDetail(fragment, tags.get(0).getHashid());
            }
        } else {
            CopyTeachFragment.getArticleListAdapter(fragment).setList((List<ArticleBean>) data);
        }
    }
}
