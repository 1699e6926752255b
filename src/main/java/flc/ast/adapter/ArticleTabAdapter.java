/*
 * Binds each TagBean's name to an item_article_tab row and colours it by whether its position
 * equals selectedPosition.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import stark.common.bean.TagBean;

/**
 * The row of article tags; the tag at selectedPosition shows in the accent colour.
 */
public class ArticleTabAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    /**
     * Set by the caller, and starts at 0, so the first tab begins selected. convert reads it only
     * when a row binds, so changing it needs a notifyDataSetChanged or rows keep their old colour.
     */
    public int selectedPosition;

    public ArticleTabAdapter() {
        super(R.layout.item_article_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TagBean item) {
        holder.setText(R.id.tvArticleTab, item.getName());
        holder.setTextColor(R.id.tvArticleTab, ContextCompat.getColor(getContext(),
                getItemPosition(item) == selectedPosition ? R.color.article_tab_selected : R.color.article_tab));
    }
}
