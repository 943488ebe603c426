/*
 * Binds DocumentModel entries to check_file_item rows, choosing an icon from the numeric type and
 * showing the title next to it.
 */
package chase.book.rtwo.adapter;

import androidx.annotation.NonNull;

import chase.book.rtwo.R;
import chase.book.rtwo.entity.DocumentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CheckFileAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {
    public CheckFileAdapter() {
        super(R.layout.check_file_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DocumentModel documentModel) {
        // The doc icon is the starting value, so a type outside 0–5 falls through the switch
        // unchanged. For example, type 7 shows the same icon as type 0.
        int resId = R.mipmap.cell_doc;
        switch (documentModel.getType()) {
            case 0:
                resId = R.mipmap.cell_doc;
                break;
            case 1:
                resId = R.mipmap.cell_ppt;
                break;
            case 2:
                resId = R.mipmap.cell_xls;
                break;
            case 3:
                resId = R.mipmap.cell_txt;
                break;
            case 4:
                resId = R.mipmap.cell_pdf;
                break;
            case 5:
                resId = R.mipmap.cell_exe;
                break;
        }
        // The icon chosen above is applied before the title, and both are set on every bind.
        baseViewHolder.setImageResource(R.id.img, resId);
        baseViewHolder.setText(R.id.title, documentModel.getTitle());
    }
}
