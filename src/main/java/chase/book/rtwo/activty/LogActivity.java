/*
 * Editor for one timeline entry stored as a CaseModel, holding a title, content and one picked
 * image. showDetail opens it with type 0 for a new entry, or type 1 with an existing model to
 * edit; init prefills the fields for editing and wires up the image picker. save inserts or
 * updates the row through LitePal, posts a RefreshEvent so subscribers can reload, then closes the
 * screen.
 */
package chase.book.rtwo.activty;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import chase.book.rtwo.R;
import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.entity.CaseModel;
import chase.book.rtwo.entity.RefreshEvent;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class LogActivity extends AdActivity {
    private int mType;
    private String title, content;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.add)
    ImageView add;
    private String path;
    private long id;
    @BindView(com.quexin.pickmedialib.R.id.topBar)
    QMUITopBarLayout topBar;
    private ActivityResultLauncher<MediaPickerParameter> pickerMedia;
    private CaseModel model1;
    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Type 1 needs a non-null model, because init reads its id and fields straight away. The model
     * travels as a Serializable extra.
     */
    public static void showDetail(Context context, CaseModel model, int type) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_log;
    }

    @Override
    protected void init() {
        topBar.setTitle("时间线记录");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        mType = getIntent().getIntExtra("type", 0);
        // Edit mode keeps the row id for the later update and preloads the stored image path, so
        // saving without picking again keeps that image.
        if (mType == 1) {
            model1 = (CaseModel) getIntent().getSerializableExtra("model");
            id = model1.getId();
            et_title.setText(model1.getTitle());
            et_content.setText(model1.getContent());
            path = model1.getImg();
            Glide.with(activity).load(path).into(add);
        }

        // Only a successful pick replaces path; cancelling leaves the earlier image.
        pickerMedia = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.isPicker()) {
                path = result.getFirstPath();
                Glide.with(activity).load(path).into(add);
            }
        });
        add.setOnClickListener(v -> pickerMedia.launch(new MediaPickerParameter().image().max(1)));
        // The time shown here is display only; save formats its own timestamp when it runs.
        String date = new SimpleDateFormat("MM/dd - HH:mm").format(System.currentTimeMillis());
        time.setText("时间： " + date);

        showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerImg));
    }

    private void save() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        // A save is refused only when both fields are blank after trimming; one filled field is
        // enough.
        if (content.trim().isEmpty() && title.trim().isEmpty()) {
            showErrorTip(topBar, "请输入内容！");
            return;
        }
        // Each save stamps the current time. For example, 7 March at 14:05 gives date "03/07
        // 14:05", month "03月" and day "07". An edit overwrites the original stamps as well.
        String date = new SimpleDateFormat("MM/dd  HH:mm").format(System.currentTimeMillis());
        SimpleDateFormat dfMonth = new SimpleDateFormat("MM月");
        SimpleDateFormat dfDay = new SimpleDateFormat("dd");
        String month = dfMonth.format(System.currentTimeMillis());
        String day = dfDay.format(System.currentTimeMillis());
        // Type 0 inserts a new row with type 1 stored on it. Any other type updates the row whose
        // id came from the passed model.
        if (mType == 0) {
            CaseModel model = new CaseModel();
            model.setType(1);
            model.setImg(path);
            model.setMonth(month);
            model.setDate(date);
            model.setDay(day);
            model.setTitle(title);
            model.setContent(content);
            model.save();
        } else {
            ContentValues values = new ContentValues();
            values.put("content", content);
            values.put("title", title);
            values.put("img", path);
            values.put("month", month);
            values.put("date", date);
            values.put("day", day);
            LitePal.update(CaseModel.class, values, id);
        }
        // The event is posted before finish so subscribers can refresh for the saved entry.
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }
}
