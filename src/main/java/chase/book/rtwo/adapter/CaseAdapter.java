/*
 * Binds CaseModel entries into item_case_table rows with six image slots plus date, title and
 * content text. The img field is split by Util.getList into a list of image addresses. The first N
 * slots get a Glide load and are made visible, and the remaining slots are set to GONE. Every
 * branch sets the visibility of all six slots because a recycled row keeps the visibility left by
 * the entry it showed before.
 */
package chase.book.rtwo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import chase.book.rtwo.R;
import chase.book.rtwo.entity.CaseModel;
import chase.book.rtwo.util.Util;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CaseAdapter extends BaseQuickAdapter<CaseModel, BaseViewHolder> {
    public CaseAdapter() {
        super(R.layout.item_case_table);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CaseModel entity) {
        ImageView imgOne = baseViewHolder.getView(R.id.img1);
        ImageView imgTwo = baseViewHolder.getView(R.id.img2);
        ImageView imgThree = baseViewHolder.getView(R.id.img3);
        ImageView imgFour = baseViewHolder.getView(R.id.img4);
        ImageView imgFive = baseViewHolder.getView(R.id.img5);
        ImageView imgSix = baseViewHolder.getView(R.id.img6);
        // With no image string at all, every slot is hidden and Glide is not called.
        if (TextUtils.isEmpty(entity.getImg())) {
            imgOne.setVisibility(View.GONE);
            imgTwo.setVisibility(View.GONE);
            imgThree.setVisibility(View.GONE);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
        } else {
            // The size of this list chooses the branch below.
            List<String> strings = Util.getList(entity.getImg());
            // Branches for one to five addresses follow one pattern: with N addresses, slots 1..N
            // are loaded and shown and slots N+1..6 are hidden. For example, three addresses show
            // img1–img3 and hide img4–img6.
            if (strings.size() == 1) {
                Glide.with(getContext()).load(strings.get(0)).into(imgOne);
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.GONE);
                imgThree.setVisibility(View.GONE);
                imgFour.setVisibility(View.GONE);
                imgFive.setVisibility(View.GONE);
                imgSix.setVisibility(View.GONE);
            } else if (strings.size() == 2) {
                Glide.with(getContext()).load(strings.get(0)).into(imgOne);
                Glide.with(getContext()).load(strings.get(1)).into(imgTwo);
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                imgThree.setVisibility(View.GONE);
                imgFour.setVisibility(View.GONE);
                imgFive.setVisibility(View.GONE);
                imgSix.setVisibility(View.GONE);
            } else if (strings.size() == 3) {
                Glide.with(getContext()).load(strings.get(0)).into(imgOne);
                Glide.with(getContext()).load(strings.get(1)).into(imgTwo);
                Glide.with(getContext()).load(strings.get(2)).into(imgThree);
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                imgThree.setVisibility(View.VISIBLE);
                imgFour.setVisibility(View.GONE);
                imgFive.setVisibility(View.GONE);
                imgSix.setVisibility(View.GONE);
            } else if (strings.size() == 4) {
                Glide.with(getContext()).load(strings.get(0)).into(imgOne);
                Glide.with(getContext()).load(strings.get(1)).into(imgTwo);
                Glide.with(getContext()).load(strings.get(2)).into(imgThree);
                Glide.with(getContext()).load(strings.get(3)).into(imgFour);
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                imgThree.setVisibility(View.VISIBLE);
                imgFour.setVisibility(View.VISIBLE);
                imgFive.setVisibility(View.GONE);
                imgSix.setVisibility(View.GONE);
            } else if (strings.size() == 5) {
                Glide.with(getContext()).load(strings.get(0)).into(imgOne);
                Glide.with(getContext()).load(strings.get(1)).into(imgTwo);
                Glide.with(getContext()).load(strings.get(2)).into(imgThree);
                Glide.with(getContext()).load(strings.get(3)).into(imgFour);
                Glide.with(getContext()).load(strings.get(4)).into(imgFive);
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                imgThree.setVisibility(View.VISIBLE);
                imgFour.setVisibility(View.VISIBLE);
                imgFive.setVisibility(View.VISIBLE);
                imgSix.setVisibility(View.GONE);
            } else {
                Glide.with(getContext()).load(strings.get(0)).into(imgOne);
                Glide.with(getContext()).load(strings.get(1)).into(imgTwo);
                Glide.with(getContext()).load(strings.get(2)).into(imgThree);
                Glide.with(getContext()).load(strings.get(3)).into(imgFour);
                Glide.with(getContext()).load(strings.get(4)).into(imgFive);
                Glide.with(getContext()).load(strings.get(5)).into(imgSix);
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                imgThree.setVisibility(View.VISIBLE);
                imgFour.setVisibility(View.VISIBLE);
                imgFive.setVisibility(View.VISIBLE);
                imgSix.setVisibility(View.VISIBLE);
            }
        }
        // Text fields are set in every case, independent of how many images the entry has.
        baseViewHolder.setText(R.id.date, entity.getDate());
        baseViewHolder.setText(R.id.title, entity.getTitle());
        baseViewHolder.setText(R.id.content, entity.getContent());
    }
}
