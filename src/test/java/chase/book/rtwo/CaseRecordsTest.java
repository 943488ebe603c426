/*
 * Robolectric tests of the case tools: the case table, whose CaseModel rows have type 0 and are
 * edited in AddCaseActivity, and the case timeline, whose rows have type 1 and are edited in
 * LogActivity. They cover adding with images returned as a ClipData result, the image preview,
 * editing a row in place, deleting after a confirm dialog, the differing empty-input rules, and
 * keeping the two kinds apart in their lists. Stored rows are read back newest first through cases
 * and compared with what the list rows show.
 */
package chase.book.rtwo;

import static chase.book.rtwo.AppTestSupport.click;
import static chase.book.rtwo.AppTestSupport.clickText;
import static chase.book.rtwo.AppTestSupport.latestDialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.view.ImagePreviewActivity;

import chase.book.rtwo.activty.AddCaseActivity;
import chase.book.rtwo.activty.CaseLineActivity;
import chase.book.rtwo.activty.CaseTableActivity;
import chase.book.rtwo.activty.LogActivity;
import chase.book.rtwo.entity.CaseModel;
import chase.book.rtwo.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CaseRecordsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = AppTestSupport.openMain(R.id.tab_tools);
    }

    private static void type(Activity activity, String title, String content) {
        ((EditText) activity.findViewById(R.id.title)).setText(title);
        ((EditText) activity.findViewById(R.id.content)).setText(content);
    }

    /**
     * Answers the pending image request with a ClipData holding one file URI per path; at least
     * one path is required, since paths[0] seeds the clip.
     */
    private static void pick(Activity activity, String... paths) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ClipData clip = ClipData.newRawUri("", Uri.parse("file://" + paths[0]));
        for (int i = 1; i < paths.length; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("file://" + paths[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /**
     * Measures and lays out list1 so a view holder exists for the given position, then returns
     * that row's view.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list1);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<CaseModel> cases(String type) {
        // The type column is compared as text, so callers pass "0" or "1"; id desc puts the latest
        // saved row first.
        return LitePal.order("id desc").where("type=?", type).find(CaseModel.class);
    }

    @Test
    public void aCaseIsAddedWithImagesEditedAndDeleted() {
        click(main, R.id.tool_case_table);
        CaseTableActivity table = AppTestSupport.startNext(main, CaseTableActivity.class);
        click(table, R.id.topbar_right_btn);
        AddCaseActivity add = AppTestSupport.startNext(table, AddCaseActivity.class);

        click(add, R.id.add);
        pick(add, "/sdcard/1.png", "/sdcard/2.png");
        // Clicking the second picked image opens the preview on that image.
        row(add, 1).performClick();
        ImagePreviewActivity preview = AppTestSupport.startNext(add, ImagePreviewActivity.class);
        ViewPager pager = AppTestSupport.find(preview.getWindow().getDecorView(), ViewPager.class, p -> true);
        // The preview pages through both picked images and starts at the clicked one, index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        clickText(preview.getWindow().getDecorView(), "关闭");
        assertTrue(preview.isFinishing());

        type(add, "盗窃案", "三号楼失窃");
        click(add, R.id.topbar_right_btn);
        assertTrue(add.isFinishing());
        View row = row(table, 0);
        assertEquals("盗窃案", text(row, R.id.title));
        assertEquals("三号楼失窃", text(row, R.id.content));
        // The row's date text equals the string stored in the model, so the date is formatted
        // before saving.
        assertEquals(cases("0").get(0).getDate(), text(row, R.id.date));
        // With two images the row shows a second thumbnail and hides the third slot.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img3).getVisibility());

        row.performClick();
        AppTestSupport.idle();
        // The click opens the editor filled with the row's current values.
        AddCaseActivity edit = AppTestSupport.startNext(table, AddCaseActivity.class);
        assertEquals("盗窃案", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        type(edit, "盗窃案已结", "三号楼失窃");
        click(edit, R.id.topbar_right_btn);
        // Saving an edit updates the existing row instead of adding one, so the count stays 1.
        assertEquals(1, cases("0").size());
        assertEquals("盗窃案已结", text(row(table, 0), R.id.title));

        row(table, 0).performLongClick();
        AppTestSupport.idle();
        clickText(latestDialogView(), "确定");
        assertTrue(cases("0").isEmpty());
    }

    @Test
    public void aTimelineEntryIsAddedEditedAndDeletedFromItsRow() {
        click(main, R.id.tool_case_line);
        CaseLineActivity line = AppTestSupport.startNext(main, CaseLineActivity.class);
        click(line, R.id.add);
        LogActivity log = AppTestSupport.startNext(line, LogActivity.class);
        click(log, R.id.add);
        pick(log, "/sdcard/scene.png");
        // Empty content is accepted on the timeline when the title is set.
        type(log, "立案", "");
        click(log, R.id.topbar_right_btn);
        // The single picked image is stored as its plain path.
        assertEquals("/sdcard/scene.png", cases("1").get(0).getImg());
        assertEquals("立案", text(row(line, 0), R.id.title));

        row(line, 0).performClick();
        AppTestSupport.idle();
        LogActivity edit = AppTestSupport.startNext(line, LogActivity.class);
        type(edit, "立案", "已移交");
        click(edit, R.id.topbar_right_btn);
        assertEquals("已移交", text(row(line, 0), R.id.content));

        // Timeline rows are removed through their own delete button, which still asks for
        // confirmation.
        row(line, 0).findViewById(R.id.delete).performClick();
        AppTestSupport.idle();
        clickText(latestDialogView(), "确定");
        assertTrue(cases("1").isEmpty());
    }

    @Test
    public void anEmptyTitleOrContentIsRefusedForACaseButTheTimelineRefusesOnlyBoth() {
        AddCaseActivity add = Robolectric.buildActivity(AddCaseActivity.class).setup().get();
        // Content of a single space counts as empty for a case: a dialog reports it and nothing is
        // saved.
        type(add, "盗窃案", " ");
        click(add, R.id.topbar_right_btn);
        assertNotNull(AppTestSupport.find(latestDialogView(), TextView.class, t -> "请输入内容！".contentEquals(t.getText())));
        assertTrue(cases("0").isEmpty());

        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        // A title of only a space with empty content counts as both fields empty and is refused.
        type(log, " ", "");
        click(log, R.id.topbar_right_btn);
        assertTrue(cases("1").isEmpty());
        // An empty title with content is accepted, so the timeline refuses only when both fields
        // are empty.
        type(log, "", "笔录");
        click(log, R.id.topbar_right_btn);
        assertEquals(1, cases("1").size());
    }

    @Test
    public void casesAndTimelineEntriesStayApartAndAnEditTouchesOnlyItsRow() {
        // Seeds a 甲 and then a 乙 row for each type, so 乙 is the newer row within each type.
        for (int type = 0; type < 2; type++) {
            for (String title : new String[]{"甲", "乙"}) {
                CaseModel model = new CaseModel();
                model.setType(type);
                model.setTitle(title + type);
                model.setContent("内容");
                model.save();
            }
        }
        CaseTableActivity table = Robolectric.buildActivity(CaseTableActivity.class).setup().get();
        CaseLineActivity line = Robolectric.buildActivity(CaseLineActivity.class).setup().get();
        // Lists show newest first and hold only their own type: the table shows 乙0 then 甲0, and
        // the timeline starts with 乙1.
        assertEquals("乙0", text(row(table, 0), R.id.title));
        assertEquals("甲0", text(row(table, 1), R.id.title));
        assertEquals("乙1", text(row(line, 0), R.id.title));
        // The table's mModels holds just its two type 0 rows, none of the timeline's.
        assertEquals(2, table.mModels.size());

        // Index 1 in newest-first order is 甲0, the older case row.
        CaseModel first = cases("0").get(1);
        // Passing type 1 with a stored model is how this test reaches the edit path; the checks
        // below show the save rewrote that row in place.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCaseActivity.class)
                .putExtra("type", 1).putExtra("model", first);
        AddCaseActivity edit = Robolectric.buildActivity(AddCaseActivity.class, intent).setup().get();
        type(edit, "甲改", "新内容");
        click(edit, R.id.topbar_right_btn);
        assertEquals("甲改", cases("0").get(1).getTitle());
        // The edited case gets today's date in MM.dd form, while the other case and the timeline
        // row keep their titles.
        assertEquals(new SimpleDateFormat("MM.dd").format(new Date()), cases("0").get(1).getDate());
        assertEquals("乙0", cases("0").get(0).getTitle());
        assertEquals("乙1", cases("1").get(0).getTitle());

        intent = new Intent(RuntimeEnvironment.getApplication(), LogActivity.class)
                .putExtra("type", 1).putExtra("model", cases("1").get(0));
        LogActivity log = Robolectric.buildActivity(LogActivity.class, intent).setup().get();
        // Saving the timeline entry unchanged still rewrites its date, which must begin with today
        // as MM/dd followed by two spaces, hence the prefix check.
        click(log, R.id.topbar_right_btn);
        String date = cases("1").get(0).getDate();
        assertTrue(date, date.startsWith(new SimpleDateFormat("MM/dd  ").format(new Date())));
    }

    @Test
    public void imagePathsSurviveTheJoinAndSplit() {
        // One path holds a space and one is a content URI; both must come back intact after the
        // join and split.
        List<String> paths = List.of("/sdcard/a b.png", "content://media/1");
        assertEquals(paths, Util.getList(Util.getStr(paths)));
        // A null string splits into an empty list instead of failing.
        assertTrue(Util.getList(null).isEmpty());
    }
}
