/*
 * Shows reading material as category tabs plus an article list, and opens an article's detail page
 * when one is tapped. initData asks StkResApi for the child tag list, passing a
 * FragmentDataCallback tagged 1. Tapping a tab marks it selected and asks for that tag's resources
 * with a callback tagged 0. Both adapters are created in initView, so it must run before any
 * request's results arrive. The static accessors let the callbacks reach the private adapters and
 * loader.
 */
package flc.ast.fragment;

import callback.FragmentDataCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.ArticleDetailActivity;
import flc.ast.adapter.ArticleListAdapter;
import flc.ast.adapter.ArticleTabAdapter;
import flc.ast.databinding.FragmentCopyTeachBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class CopyTeachFragment extends BaseNoModelFragment<FragmentCopyTeachBinding> {

    /**
     * Tab adapter whose public selectedPosition field records the highlighted category; it is
     * written only in onItemClickCallback.
     */
    private ArticleTabAdapter articleTabAdapter;
    private ArticleListAdapter articleListAdapter;

    // Accessors used by the request callbacks
    public static ArticleListAdapter getArticleListAdapter(CopyTeachFragment fragment) {
        return fragment.articleListAdapter;
    }

    public static ArticleTabAdapter getArticleTabAdapter(CopyTeachFragment fragment) {
        return fragment.articleTabAdapter;
    }

    /**
     * Static bridge to the private loader below, with the fragment passed explicitly rather than
     * used as the receiver.
     */
    public static void getDataDetail(CopyTeachFragment fragment, String id) {
        fragment.getDataDetail(id);
    }

    private void getCategoryData() {
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/wAke9QMc5nJ", StkResApi.createParamMap(1, 20), true, new FragmentDataCallback(this, 1));
    }

    private void getDataDetail(String id) {
        // The tag's id is appended to the request path, and the callback's second argument (0
        // here, 1 for the category request) keeps the two kinds of request apart.
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/" + id, StkResApi.createParamMap(1, 20), new FragmentDataCallback(this, 0));
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_copy_teach;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        articleTabAdapter = new ArticleTabAdapter();
        mDataBinding.rvArticleTab.setLayoutManager(
                new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvArticleTab.setAdapter(articleTabAdapter);
        articleTabAdapter.setOnItemClickListener(this);

        articleListAdapter = new ArticleListAdapter();
        mDataBinding.rvArticleList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvArticleList.setAdapter(articleListAdapter);
        articleListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getCategoryData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters register this fragment as their click listener, so the adapter's type
        // decides whether a tab or an article was tapped.
        if (adapter instanceof ArticleTabAdapter) {
            // The selection is stored before the full redraw so the newly tapped tab is drawn
            // highlighted, then that tab's hashid drives the resource request.
            articleTabAdapter.selectedPosition = position;
            articleTabAdapter.notifyDataSetChanged();
            getDataDetail(articleTabAdapter.getItem(position).getHashid());
        } else if (adapter instanceof ArticleListAdapter) {
            ArticleDetailActivity.start(mContext, articleListAdapter.getItem(position));
        }
    }
}
