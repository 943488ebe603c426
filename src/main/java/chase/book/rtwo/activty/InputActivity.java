/*
 * Adds a book to the shelf from three inputs: a name typed in a dialog, a local text file picked
 * through CheckFileActivity, and an optional cover image from a media picker. These land in
 * mBookName, mBookPath and mImgPath. save requires the first two, stores a BookModel, posts
 * AddBookSuccessEvent on the default EventBus and closes. The file path comes back through
 * onActivityResult with request code 100, while the cover comes back through the launcher that
 * init registers, and mLauncher is set only there.
 */
package chase.book.rtwo.activty;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import chase.book.rtwo.R;
import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.entity.AddBookSuccessEvent;
import chase.book.rtwo.entity.BookModel;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.quexin.pickmedialib.utils.permission.MyPermissionsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增书架的书
 * 可以选本地的电子书或文章进来阅读
 */
public class InputActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.btn_book)
    Button btn_book;
    @BindView(R.id.iv_fenmian)
    ImageView iv_fenmian;
    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    FrameLayout bannerView;
    // 文档地址
    private String mBookPath = null;
    // 文档名称
    private String mBookName = null;
    // 封面地址
    private String mImgPath;
    // 从图片选择器那里选了图片返回
    private ActivityResultLauncher<MediaPickerParameter> mLauncher;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_input;
    }

    @Override
    protected void init() {
        topbar.setTitle("添加书籍");
        topbar.addLeftBackImageButton().setOnClickListener(view1 -> finish());

        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.secondtv));

        // 接收来自图片选择器的电子书封面图片
        mLauncher = registerForActivityResult(new MediaPickerContract(), result -> {
            // A pick that does not complete leaves the previous cover path and preview untouched;
            // otherwise only the first selected path is kept and loaded into iv_fenmian with
            // Glide.
            if (result.isPicker()) {
                mImgPath = result.getFirstPath();// 封面路径
                Glide.with(activity).load(mImgPath).into(iv_fenmian);
            }
        });
    }


    @OnClick({R.id.save, R.id.tv_name, R.id.btn_book, R.id.iv_fenmian})
    public void onClick(View view) {
        // Handles the four ids bound as click targets; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.save:
                save();
                break;
            case R.id.btn_book:// 选择本地书籍文件
                // File picking asks for MANAGE_EXTERNAL_STORAGE through MyPermissionsUtils; if the
                // permission is refused, noPermission is empty, so the tap does nothing.
                MyPermissionsUtils.requestPermissionsTurn(activity, "本地书籍添加",
                        new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() { // 请求成功
                                Intent intent = new Intent(activity, CheckFileActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "文本");
                                bundle.putString("kind", "txt");
                                // CheckFileActivity reads the title, kind, type and way extras,
                                // and way 1 is marked as adding to the shelf. Request code 100 is
                                // the value onActivityResult matches.
                                bundle.putInt("type", 3);
                                bundle.putInt("way", 1);// 添加到书架
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 100);
                            }

                            @Override
                            public void noPermission() { // 请求失败
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_name:
                showInputNameDialog();
                break;
            case R.id.iv_fenmian:// 选择封面图片
                MyPermissionsUtils.requestPermissionsTurn(activity, "书籍封面添加",
                        new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() { // 请求成功
                                // Opens the picker registered in init, and its result is handled
                                // by the callback there.
                                mLauncher.launch(new MediaPickerParameter().image());
                            }

                            @Override
                            public void noPermission() { // 请求失败
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * 保存书到数据库
     */
    private void save() {
        // The name is checked before the path, so when both are missing only the name prompt
        // shows. TextUtils.isEmpty treats null and "" alike, and both fields start as null.
        if (TextUtils.isEmpty(mBookName)) {
            Toast.makeText(activity, "请输入书名", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(mBookPath)) {
            Toast.makeText(activity, "请添加书籍", Toast.LENGTH_SHORT).show();
            return;
        } else {
            BookModel book = new BookModel();
            book.setTitle(mBookName);
            // The cover is optional, so mImgPath stays null when none was picked and is stored as
            // is.
            book.setImg(mImgPath);
            book.setPath(mBookPath);

            book.save();
            // Subscribers on the default bus learn that a book was added; the only payload is the
            // true flag.
            EventBus.getDefault().post(new AddBookSuccessEvent(true));
            Toast.makeText(activity, "添加" + mBookName + "成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 接收文件选择器的返回结果-电子书文件地址
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes or non-OK results are ignored and keep the previous
        // path.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String book_path = data.getStringExtra("path");
            // The full path is kept for saving; only the button label shows the shortened name.
            mBookPath = book_path;
            String book_name = book_path;
            if (book_name.contains("/")) {
                // For example, "/sdcard/Books/story.txt" becomes "story.txt" after the last slash,
                // and a path without a slash is shown whole.
                book_name = book_name.substring(book_name.lastIndexOf("/") + 1);
            }
            btn_book.setText(book_name);
        }
    }

    /**
     * 输入书名
     */
    private void showInputNameDialog() {
        // Declared final so the confirm action can read back its edit text.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("提示:")
                .setPlaceholder("在此输入您的书名")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        // Empty input keeps the dialog open with a toast, while whitespace-only
                        // text counts as non-empty and is accepted.
                        if (text != null && text.length() > 0) {
                            // This is the only place mBookName is set, so save cannot pass its
                            // name check until this dialog is confirmed.
                            mBookName = text.toString();
                            tv_name.setText(mBookName);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(activity, "请填入书名", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }
}
