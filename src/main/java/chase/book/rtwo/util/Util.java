package chase.book.rtwo.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Joins image paths into the one string stored in a case's img column, and splits it back.
 */
public class Util {
    private static final String SEPARATOR = ";";

    public static String getStr(List<String> paths) {
        return TextUtils.join(SEPARATOR, paths);
    }

    public static List<String> getList(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split(SEPARATOR)));
    }
}
