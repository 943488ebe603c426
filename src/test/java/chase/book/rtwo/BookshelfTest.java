/*
 * Robolectric tests of the bookshelf: adding a book through InputActivity by typing a name,
 * picking a text file from CheckFileActivity's scan of external storage and picking a cover image,
 * then opening and deleting the book from the shelf grid. Other tests cover the input checks, the
 * file-name filter and the state shown without storage permission. setUp gives each test an
 * external storage root with a.txt at the top and books/b.txt one folder down, and the scan is
 * expected to find both. Activities started for a result are built by hand from the recorded
 * intent, and their result is fed back with receiveResult.
 */
package chase.book.rtwo;

import static chase.book.rtwo.AppTestSupport.clickText;
import static chase.book.rtwo.AppTestSupport.idleUntil;
import static chase.book.rtwo.AppTestSupport.latestDialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chase.book.rtwo.activty.CheckFileActivity;
import chase.book.rtwo.activty.InputActivity;
import chase.book.rtwo.activty.TurnBookActivity;
import chase.book.rtwo.adapter.TabsAdapter;
import chase.book.rtwo.entity.BookModel;
import chase.book.rtwo.fragment.ReadFrament;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {
    private File storage;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAdFlags(false);
        Context app = RuntimeEnvironment.getApplication();
        // Maps the app's uid to its package name in the shadow package manager, so a lookup of
        // packages by that uid finds this app.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // Registers a shadow external directory so getExternalStorageDirectory returns a writable
        // folder for the files below.
        ShadowEnvironment.addExternalDir("sdcard");
        storage = Environment.getExternalStorageDirectory();
        write("a.txt", "床前明月光");
        write("books/b.txt", "疑是地上霜");
    }

    private File write(String name, String text) throws Exception {
        File file = new File(storage, name);
        // Creates parent folders first, so a name with a path such as books/b.txt can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void typeName(Activity input, String name) {
        AppTestSupport.click(input, R.id.tv_name);
        // Takes the first EditText found in the latest dialog and types the name into it.
        AppTestSupport.find(latestDialogView(), EditText.class, e -> true).setText(name);
        clickText(latestDialogView(), "确定");
    }

    private static CheckFileActivity openFileList(Activity input) {
        AppTestSupport.click(input, R.id.btn_book);
        // The file list is started for a result, so it is built from the recorded request intent
        // rather than through startNext; the caller must then deliver its result back to the input
        // screen.
        ShadowActivity.IntentForResult request = shadowOf(input).getNextStartedActivityForResult();
        CheckFileActivity files = Robolectric.buildActivity(CheckFileActivity.class, request.intent).setup().get();
        AppTestSupport.idle();
        return files;
    }

    private static List<String> listed(CheckFileActivity files) {
        RecyclerView list = files.findViewById(R.id.list);
        // Waits until the scan fills the adapter, since the files are not listed by the time setup
        // returns.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Layout creates the view holders read in the loop, which expects every listed row to fit
        // within the 1920 px height.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    @Test
    public void aBookIsAddedListedOpenedAndDeleted() throws Exception {
        MainActivity main = AppTestSupport.openMain(R.id.tab_read);
        // Keeps the shelf fragment because its grid is checked again after the book is saved.
        Fragment shelf = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReadFrament).findFirst().get();
        shelf.getView().findViewById(R.id.add).performClick();
        AppTestSupport.idle();
        InputActivity input = AppTestSupport.startNext(main, InputActivity.class);

        typeName(input, "静夜思");
        assertEquals("静夜思", ((TextView) input.findViewById(R.id.tv_name)).getText().toString());

        CheckFileActivity files = openFileList(input);
        List<String> names = listed(files);
        RecyclerView list = files.findViewById(R.id.list);
        // Picks a.txt by its position in the listed names, since the test does not rely on the
        // scan's order.
        list.findViewHolderForAdapterPosition(names.indexOf("a.txt")).itemView.performClick();
        AppTestSupport.idle();
        assertTrue(files.isFinishing());
        // The file list was built separately, so its result is handed to the input screen by hand;
        // after that the button shows the chosen file's name.
        shadowOf(input).receiveResult(new Intent(input, CheckFileActivity.class), Activity.RESULT_OK, shadowOf(files).getResultIntent());
        assertEquals("a.txt", ((TextView) input.findViewById(R.id.btn_book)).getText().toString());

        AppTestSupport.click(input, R.id.iv_fenmian);
        ShadowActivity.IntentForResult request = shadowOf(input).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Answers the cover request with a file URI to a small file written to storage.
        shadowOf(input).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(write("cover.png", "png"))));

        AppTestSupport.click(input, R.id.save);
        assertEquals("添加静夜思成功", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing());

        RecyclerView grid = shelf.getView().findViewById(R.id.rv);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // The grid holds only the book just saved, so position 0 is that book.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.idle();
        TurnBookActivity book = AppTestSupport.startNext(main, TurnBookActivity.class);
        // Opening the book shows a.txt's text, so the saved book points at the picked file.
        assertEquals("床前明月光", ((TextView) book.findViewById(R.id.content)).getText().toString());

        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AppTestSupport.idle();
        clickText(latestDialogView(), "确定");
        // Confirming the delete dialog empties both the adapter's list and the BookModel table.
        assertTrue(((TabsAdapter) grid.getAdapter()).getData().isEmpty());
        assertTrue(LitePal.order("id desc").find(BookModel.class).isEmpty());
    }

    @Test
    public void saveAsksForTheNameFirstThenTheFileAndTheDialogRefusesAnEmptyName() {
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        AppTestSupport.click(input, R.id.save);
        // With no name entered, save asks for the name before checking for a file.
        assertEquals("请输入书名", ShadowToast.getTextOfLatestToast());

        // An empty name is refused by the dialog itself with its own toast, and the dialog stays
        // open, so the name is typed again into the same dialog.
        typeName(input, "");
        assertEquals("请填入书名", ShadowToast.getTextOfLatestToast());
        AppTestSupport.find(latestDialogView(), EditText.class, e -> true).setText("书");
        clickText(latestDialogView(), "确定");
        AppTestSupport.click(input, R.id.save);
        // With a name but no file, save then asks for a book.
        assertEquals("请添加书籍", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScanListsOnlyNamesEndingInTheKindsSuffix() throws Exception {
        // These three must be left out: an upper-case suffix, the suffix not at the end, and
        // another suffix, so matching is case-sensitive on the end of the name.
        write("C.TXT", "x");
        write("d.txt.bak", "x");
        write("e.doc", "x");
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        List<String> names = listed(openFileList(input));
        // Sorted because the scan's order is not part of what is checked.
        names.sort(null);
        assertEquals(List.of("a.txt", "b.txt"), names);
    }

    @Test
    public void withoutStoragePermissionTheListOffersToGrantIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the all-files access operation to refused for this app, so the list cannot read
        // storage.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Extras for a text-file listing, passed directly because the list is started on its own
        // here.
        Intent intent = new Intent(app, CheckFileActivity.class).putExtra("title", "文本").putExtra("kind", "txt")
                .putExtra("type", 3).putExtra("way", 1);
        CheckFileActivity files = Robolectric.buildActivity(CheckFileActivity.class, intent).setup().get();
        // Instead of rows, the empty view is expected to hold a text offering to grant the
        // permission.
        assertNotNull(AppTestSupport.find(files.findViewById(R.id.empty_view), TextView.class, t -> "去授权".contentEquals(t.getText())));
    }
}
