package com.example.unique.classification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The service's address and the search history, each word stored under itself.
 */
public class Constants {
    /** The default is the service's stand-in on this machine. */
    public static String serviceUrl = "http://localhost:8765/";

    /**
     * All history lives in one private preferences file, keyed by the word itself, so saving a
     * word twice keeps one entry.
     */
    private static SharedPreferences history(Context context) {
        return context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> getSearchHistory(Context context) {
        // The cast holds only while every value here is written with putString.
        return (Map<String, String>) history(context).getAll();
    }

    public static void saveSearchHistory(Context context, String word) {
        history(context).edit().putString(word, word).apply();
    }

    public static void deleteSearchHistory(Context context, String word) {
        history(context).edit().remove(word).apply();
    }

    public static void deleteSearchHistory(Context context) {
        history(context).edit().clear().apply();
    }
}
