// Stand-in for Cloud Firestore (not served by any registry here): only the members the app calls.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    private final List<JsonElement> documents = new ArrayList<>();

    QuerySnapshot(JsonElement array) {
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) documents.add(e);
        }
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    /** Each document's fields mapped onto a new object of the class, by field name. */
    public <T> List<T> toObjects(Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        for (JsonElement e : documents) list.add(gson.fromJson(e, clazz));
        return list;
    }
}
