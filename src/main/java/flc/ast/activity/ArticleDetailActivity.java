/*
 * start() puts the ArticleBean into the intent as a Serializable extra under EXTRA_ARTICLE.
 * initData reads it back and fills tvTitle and tvContent, and ivBack finishes the screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityArticleDetailBinding;
import stark.common.bean.ArticleBean;

/**
 * Shows one article: its title and text.
 */
public class ArticleDetailActivity extends BaseAc<ActivityArticleDetailBinding> {

    private static final String EXTRA_ARTICLE = "article";

    public static void start(Context context, ArticleBean article) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra(EXTRA_ARTICLE, article));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Started without this extra, as by anything other than start(), the article is null and
        // getTitle() throws NullPointerException.
        ArticleBean article = (ArticleBean) getIntent().getSerializableExtra(EXTRA_ARTICLE);
        mDataBinding.tvTitle.setText(article.getTitle());
        mDataBinding.tvContent.setText(article.getContent());
    }

    @Override
    public void onClickCallback(View v) {
        // ivBack is the only view given this listener, so other ids do nothing.
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
