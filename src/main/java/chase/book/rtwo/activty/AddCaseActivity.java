/*
 * Edits one case: a title, body text and a horizontal strip of picked images, then saves it
 * through LitePal. The type extra picks the mode: 0 creates a record, 1 fills the form from a
 * CaseModel extra and later updates that row by id. Picked image paths are kept in paths and
 * joined into path with Util.getStr; save() stores path. After saving, a RefreshEvent is posted on
 * EventBus so listening screens reload, and the activity finishes.
 */
package chase.book.rtwo.activty;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import chase.book.rtwo.R;
import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.adapter.PictureAdapter;
import chase.book.rtwo.entity.CaseModel;
import chase.book.rtwo.entity.RefreshEvent;
import chase.book.rtwo.util.Util;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class AddCaseActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.add)
    TextView add;
    private String title;
    private String content;
    /**
     * Read from the "type" extra in init(); save() branches on it.
     */
    private int mType=0;
    //0新增，1，修改
    private CaseModel model1;
    /**
     * Joined form of paths, rebuilt after each pick; it stays null in create mode until an image
     * is picked, and null is then what gets saved.
     */
    private String path;
    private ActivityResultLauncher<MediaPickerParameter> pickerMedia;//图片选择器
    //适配器
    private PictureAdapter adapter1;
    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Pass type 1 together with a CaseModel to edit it; any other type opens an empty form that
     * saves as a new record.
     */
    public static void showDetail(Context context, CaseModel model, int type) {
        Intent intent = new Intent(context, AddCaseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_case;
    }
    /**
     * Row id of the case being edited; only set and used when mType is 1.
     */
    private long id;
    /**
     * Backing list shared by the adapter and the image preview, so a clicked index in the strip
     * points at the same path in the preview.
     */
    private List<String> paths=new ArrayList<>();
    @Override
    protected void init() {

        topbar.setTitle("案件编辑");
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> {
            save();
        });
        list1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter1 = new PictureAdapter();
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ImagePreview.getInstance()
                    .setContext(activity)

                    .setIndex(i)

                    .setImageList(paths)

                    .setShowCloseButton(true)
                    .setShowDownButton(false)

                    .start();
        });
        // With type 1 the model extra must be present, since its id is read at once.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 1) {
            model1 = (CaseModel) getIntent().getSerializableExtra("model");
            id = model1.getId();
            et_title.setText(model1.getTitle());
            et_content.setText(model1.getContent());
            path = model1.getImg();
            // A case saved without images has a null img column, so the strip stays empty and
            // paths stays the empty list.
            if (path != null) {
                paths = Util.getList(model1.getImg());
                adapter1.setNewInstance(paths);
            }
        }
        // The launcher is registered during setup because androidx only accepts registration
        // before the activity is started; the add button launches it later.
        pickerMedia = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.isPicker()) {
                List<MediaModel> data = result.getData();
                // New picks are appended, so images already shown, including those loaded for
                // editing, are kept.
                for (MediaModel mediaModel : data) {
                    paths.add(mediaModel.getPath());
                }
                path = Util.getStr(paths);
                adapter1.setNewInstance(paths);
                adapter1.notifyDataSetChanged();
            }
        });

        add.setOnClickListener(view -> {
            // The limit of 6 applies to each pick; repeated picks keep adding to the list.
            pickerMedia.launch(new MediaPickerParameter().image().max(6));
        });
        // This label shows when the screen was opened; save() takes its own timestamps.
        SimpleDateFormat format=new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        String s = format.format(System.currentTimeMillis());
        time.setText(s);
        //动态加载广告两个
        showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bind_banner));
    }
    /**
     * Reads the form, checks it, writes the case in the mode chosen by mType, notifies listeners
     * and closes.
     */
    private void save() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        // Whitespace-only text counts as empty; the error tip is shown and the screen stays open
        // with nothing written.
        if (title.trim().isEmpty() || content.trim().isEmpty()) {
            showErrorTip(topbar, "请输入内容！");
            return;
        }
        // date is month and day joined by a dot, day is the two-digit day of the month; both come
        // from the current time when saving.
        SimpleDateFormat dfDate=new SimpleDateFormat("MM.dd");
        SimpleDateFormat dfDay=new SimpleDateFormat("dd");
        String date = dfDate.format(System.currentTimeMillis());
        String day = dfDay.format(System.currentTimeMillis());
        if (mType==0){

            CaseModel model = new CaseModel();
            // New cases are always stored with type 0.
            model.setType(0);
            model.setImg(path);
            model.setDate(date);
            model.setDay(day);
            model.setContent(content);
            model.setTitle(title);
            model.save();
        }else {
            // Only these five columns are written; the other columns of the row keep their stored
            // values.
            ContentValues values = new ContentValues();
            values.put("content", content);
            values.put("title", title);
            values.put("img", path);
            values.put("date", date);
            values.put("day", day);
            LitePal.update(CaseModel.class, values, id);
        }

        // Posted before finish() so a list screen subscribed to RefreshEvent reloads and shows the
        // change when the user returns.
        EventBus.getDefault().post(new RefreshEvent());

        finish();
    }
}
