// Stand-in for Cloud Firestore (not served by any registry here): only the members the app calls.
// Documents come from the JSON file named by the system property "sydavik.firestore.data":
// {"collectionName": [ {document fields...}, ... ], ...}. Without it every collection is empty.
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Reads the collection's documents afresh from the data file. */
    JsonElement read(String collectionPath) throws IOException {
        String path = System.getProperty("sydavik.firestore.data");
        if (path == null || path.isEmpty()) return null;
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        return root.get(collectionPath);
    }
}
