/*
 * startActivity packs a title, a file path and an id into the Intent. init puts the title on the
 * top bar, reads the whole file at that path as UTF-8 and shows it in one TextView. If the file
 * cannot be read, a fixed message is shown instead.
 */
package chase.book.rtwo.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import chase.book.rtwo.R;
import chase.book.rtwo.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Shows a book from the shelf: its title and the text of its txt file.
 */
public class TurnBookActivity extends BaseActivity {

    /**
     * The extra keys title, path and id here must match the keys that init reads.
     */
    public static void startActivity(Context context, String title, String path, long id) {
        Intent intent = new Intent(context, TurnBookActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        try {
            File file = new File(getIntent().getStringExtra("path"));
            // Files.readAllBytes loads the entire file into memory at once, and the bytes are then
            // decoded as UTF-8.
            content.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            content.setText("无法读取该书籍文件");
        }
    }
}
