/*
 * Binds XsModel items to item_article rows, with the image loaded through Glide into img and the
 * name written to title.
 */
package chase.book.rtwo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chase.book.rtwo.R;
import chase.book.rtwo.entity.XsModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {
    public ArticleAdapter(@Nullable List<XsModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, XsModel s) {
        // ic_empty shows while the image loads, so a row never shows the picture of a recycled
        // row.
        Glide.with(getContext()).load(s.image).placeholder(R.mipmap.ic_empty).into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, s.name);
    }
}
