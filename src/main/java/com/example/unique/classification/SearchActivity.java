/*
 * Saves each searched word, asks the service off the main thread, and swaps a result list or an
 * error message into the container.
 */
package com.example.unique.classification;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;

import com.example.unique.classification.fragment.SearchErrorFragment;
import com.example.unique.classification.fragment.SearchFragment;
import com.example.unique.classification.model.ResultBody;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Searches the "namee" extra, if given, and each word submitted in its own box.
 */
public class SearchActivity extends AppCompatActivity {
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Both fragments live as long as the activity and are reused; each answer refills one of them
     * and puts it in the container.
     */
    private final SearchFragment searchFragment = new SearchFragment();
    private final SearchErrorFragment errorFragment = new SearchErrorFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        SearchView searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                search(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves typing to the SearchView's default handling; only a
                // submit searches.
                return false;
            }
        });
        String word = getIntent().getStringExtra("namee");
        if (word != null) {
            search(word);
        }
    }

    private void search(String word) {
        // The word is stored before the request, so it enters history even when the network fails.
        Constants.saveSearchHistory(this, word);
        // OkHttp encodes the word and appends it to serviceUrl as the query parameter named word.
        HttpUrl url = HttpUrl.get(Constants.serviceUrl).newBuilder()
                .addQueryParameter("word", word).build();
        // Callbacks run on an OkHttp worker thread, which is why show posts its work to the UI
        // thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                show(null, getString(R.string.network_error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResultBody body = new Gson().fromJson(response.body().string(), ResultBody.class);
                // Any code but 200 passes a null list, and so does an empty one at the check
                // below, so show falls through to the error fragment with the service's msg.
                show(body.code == 200 ? body.newslist : null, body.msg);
            }
        });
    }

    private void show(final List<ResultBody.Rubbish> list, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = errorFragment;
                if (list != null && !list.isEmpty()) {
                    searchFragment.setList(list);
                    fragment = searchFragment;
                } else {
                    errorFragment.setErrorData(msg);
                }
                // The answer can land after the activity saved its state, when a plain commit
                // would throw; this commit tolerates that.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment).commitAllowingStateLoss();
            }
        });
    }
}
