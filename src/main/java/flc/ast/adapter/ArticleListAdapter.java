/*
 * Binds each ArticleBean to an item_article_list row, filling the title view and the text view
 * with the article's content.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import stark.common.bean.ArticleBean;

/**
 * The articles of a tag: title and the start of the text.
 */
public class ArticleListAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    public ArticleListAdapter() {
        super(R.layout.item_article_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ArticleBean item) {
        holder.setText(R.id.tvArticleTitle, item.getTitle());
        // The full content is set; how much of it shows depends on the row layout.
        holder.setText(R.id.tvArticleText, item.getContent());
    }
}
