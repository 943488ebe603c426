/*
 * Hosts the bottom-tab pages. Each tab click goes to showPage, which swaps fragments in a single
 * transaction and tints the tab labels. The tools tab has no fragment; it reveals a grid in this
 * layout whose items open the tool screens or the article list for shelf 0, 1 or 2. tabIds and
 * fragments are parallel arrays indexed by tab position, so they must keep the same length and
 * order. init selects tab 0 only after every listener is set.
 */
package chase.book.rtwo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import chase.book.rtwo.activty.AboutActivity;
import chase.book.rtwo.activty.CaseLineActivity;
import chase.book.rtwo.activty.CaseTableActivity;
import chase.book.rtwo.activty.CountTimeActivity;
import chase.book.rtwo.activty.MagnifierActivity;
import chase.book.rtwo.activty.MoreArticleActivity;
import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.fragment.HomeFrament;
import chase.book.rtwo.fragment.ReadFrament;
import chase.book.rtwo.fragment.SettingFragment;

/**
 * The four pages behind the bottom bar: 首页, 书架, 工具 (a page of this layout) and 设置.
 */
public class MainActivity extends AdActivity {
    /**
     * Index i here must name the same tab as index i in fragments, because showPage walks both
     * arrays with one counter.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_read, R.id.tab_tools, R.id.tab_setting};
    /**
     * One fragment per tab; the tools tab has none, its page is part of this layout.
     */
    private final Fragment[] fragments = {new HomeFrament(), new ReadFrament(), null, new SettingFragment()};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        for (int i = 0; i < tabIds.length; i++) {
            // A per-iteration copy is needed because the lambda cannot capture the changing loop
            // variable.
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showPage(index));
        }
        findViewById(R.id.tool_case_table).setOnClickListener(v -> open(CaseTableActivity.class));
        findViewById(R.id.tool_case_line).setOnClickListener(v -> open(CaseLineActivity.class));
        findViewById(R.id.tool_count_time).setOnClickListener(v -> open(CountTimeActivity.class));
        findViewById(R.id.tool_magnifier).setOnClickListener(v -> open(MagnifierActivity.class));
        findViewById(R.id.tool_shelf1).setOnClickListener(v -> MoreArticleActivity.start(this, 0));
        findViewById(R.id.tool_shelf2).setOnClickListener(v -> MoreArticleActivity.start(this, 1));
        findViewById(R.id.tool_shelf3).setOnClickListener(v -> MoreArticleActivity.start(this, 2));
        findViewById(R.id.tool_about).setOnClickListener(v -> open(AboutActivity.class));
        showPage(0);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /**
     * A fragment is added the first time its tab is chosen; after that it is only shown or hidden,
     * so it keeps its view and state across tab switches. For example, index 2 hides every added
     * fragment and shows none, leaving only the tools grid.
     */
    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (fragment != null) {
                if (i == index) {
                    if (!fragment.isAdded()) {
                        transaction.add(R.id.fragment_container, fragment);
                    }
                    transaction.show(fragment);
                } else if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.colorPrimary : R.color.colorHint));
        }
        // commitNow applies the adds, shows and hides synchronously, so fragment state is settled
        // before this method returns.
        transaction.commitNow();
        // The tools grid is visible only for the tab whose fragment slot is null, which is index
        // 2.
        findViewById(R.id.tools).setVisibility(fragments[index] == null ? View.VISIBLE : View.GONE);
    }
}
