package stark.common.api;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import flc.ast.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.bean.ArticleBean;
import stark.common.bean.TagBean;

/**
 * Stand-in for the API client of the content library that the app was built on, which no registry
 * serves. It asks the content server over HTTP (GET, the params as query) off the main thread, reads
 * its JSON reply {"code":0,"msg":"ok","data":[...]} and hands it to the callback on the main thread
 * while the owner is not destroyed. The host that callers name, http://api.example, is replaced by
 * the setting "stk.res.host" (a Java system property), by default the string resource stk_res_host.
 */
public class StkResApi {

    private static final String HOST = "http://api.example";

    public static Map<String, String> createParamMap(int page, int size) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        return params;
    }

    /**
     * Loads the child tags of the tag that ends the url. The flag of the library has no use here.
     */
    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params, boolean flag, ResultCallback<? super List<TagBean>> callback) {
        request(owner, url, params, TagBean.class, callback);
    }

    /**
     * Loads the articles of the tag that ends the url.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, ResultCallback<? super List<ArticleBean>> callback) {
        request(owner, url, params, ArticleBean.class, callback);
    }

    private static <T> void request(LifecycleOwner owner, String url, Map<String, String> params, Class<T> bean, ResultCallback<? super List<T>> callback) {
        Context context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
        String address = url.replace(HOST, System.getProperty("stk.res.host", context.getString(R.string.stk_res_host)));
        Type type = TypeToken.getParameterized(Reply.class, bean).getType();
        Single.fromCallable(() -> Reply.<T>fetch(address, params, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(reply.code == 0, reply.msg, reply.data);
                    }
                }, e -> {
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(false, e.getMessage(), null);
                    }
                });
    }

    private static class Reply<T> {
        int code;
        String msg;
        List<T> data;

        static <T> Reply<T> fetch(String address, Map<String, String> params, Type type) throws Exception {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(address + query).openConnection();
            try (Reader reader = new InputStreamReader(connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream(), "UTF-8")) {
                return new Gson().fromJson(reader, type);
            } finally {
                connection.disconnect();
            }
        }
    }
}
