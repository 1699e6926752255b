package flc.ast.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The JSON form of the list columns (audio_list, docList, tellBeanList). A NULL column stands for
 * a null list both ways.
 */
public final class JsonConverters {

    public static final Gson gson = new Gson();

    public static List<TellBean> parseTellBeanList(String json) {
        return json == null ? null : gson.fromJson(json, new TypeToken<List<TellBean>>() {}.getType());
    }

    static String toJson(List<?> list) {
        return list == null ? null : gson.toJson(list);
    }
}
