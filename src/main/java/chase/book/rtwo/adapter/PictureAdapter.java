/*
 * Displays a list of image addresses, one per item_picture row, each loaded into img through Glide
 * with no placeholder.
 */
package chase.book.rtwo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import chase.book.rtwo.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        Glide.with(getContext()).load(s).into((ImageView) baseViewHolder.findView(R.id.img));
    }
}
