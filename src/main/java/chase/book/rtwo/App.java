/*
 * When the process starts, onCreate stores the application as the static context that getContext
 * hands out, then sets up LitePal and one RxHttp client with 10-second connect and read timeouts.
 * After that it seeds the article table through loadArticles, but only when a one-row query comes
 * back empty.
 */
package chase.book.rtwo;

import android.app.Application;
import android.content.Context;

import chase.book.rtwo.entity.XsModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up the database and the HTTP client, and fills the article table from assets/articles.json
 * on the first start, while the table is empty.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because AdConfig reads its preferences through getContext and
        // would fail while this is still null.
        context = this;
        LitePal.initialize(this);
        RxHttp.init(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
        // limit(1) fetches at most one row, so the check stays cheap; once any article is saved,
        // later starts skip loadArticles.
        if (LitePal.limit(1).find(XsModel.class).isEmpty()) {
            loadArticles();
        }
    }

    private void loadArticles() {
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("articles.json"), StandardCharsets.UTF_8)) {
            List<XsModel> models = new Gson().fromJson(reader, new TypeToken<List<XsModel>>() {
            }.getType());
            for (XsModel model : models) {
                model.save();
            }
        } catch (Exception e) {
            // A missing or malformed file is only logged. If nothing was saved, the table stays
            // empty and the next start tries again.
            e.printStackTrace();
        }
    }
}
