/*
 * Binds CaseModel entries to item_log rows, with one image loaded through Glide into img and the
 * title, date and content set as text.
 */
package chase.book.rtwo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import chase.book.rtwo.R;
import chase.book.rtwo.entity.CaseModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LogAdapter extends BaseQuickAdapter<CaseModel, BaseViewHolder> {
    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CaseModel entity) {
        // Here img is loaded as a single address with the ic_empty placeholder, whereas
        // CaseAdapter splits the same field into up to six images.
        Glide.with(getContext()).load(entity.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) baseViewHolder.getView(R.id.img));
        baseViewHolder.setText(R.id.title, entity.getTitle());
        baseViewHolder.setText(R.id.date, entity.getDate());
        baseViewHolder.setText(R.id.content, entity.getContent());
    }
}
