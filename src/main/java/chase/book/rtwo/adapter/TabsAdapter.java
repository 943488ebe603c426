/*
 * Binds BookModel items to item_tabs rows, with the cover image loaded through Glide into img and
 * the title text set on title.
 */
package chase.book.rtwo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chase.book.rtwo.R;
import chase.book.rtwo.entity.BookModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TabsAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {
    public TabsAdapter(@Nullable List<BookModel> data) {
        super(R.layout.item_tabs, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BookModel s) {
        // ic_empty is shown while the image loads, which covers any image left over from a
        // recycled row.
        Glide.with(getContext()).load(s.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, s.getTitle());
    }
}
