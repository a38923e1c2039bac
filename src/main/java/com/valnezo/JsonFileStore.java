/*
 * Keeps one JSON object in a file inside the given directory and edits it key by key. Every edit
 * reads the whole file, changes the object in memory and rewrites the whole file. Each
 * read-modify-write holds the instance lock, so two edits on the same instance don't interleave.
 * The file is created holding an empty object the first time getFile finds it missing.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.sdk.utils.IronSourceStorageUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class JsonFileStore {
    private String directory;

    public JsonFileStore(String directory){
        this.directory = directory;
    }

    private CacheFile getFile() throws Exception{
        CacheFile cacheFile = new CacheFile(directory, decrypt_string.decrypt(new int[]{4838, 139, 131, 146, 135, 130, 135, 146, 135, 200, 140, 149, 137, 136}));
        if(!cacheFile.exists())
            initFile(cacheFile);
        return cacheFile;
    }

    private void initFile(CacheFile file) throws Exception{
        IronSourceStorageUtils.saveFile(new JSONObject().toString().getBytes(), file.getPath());
    }

    private boolean writeJson(JSONObject json) throws Exception {
        // Success means saveFile returned a nonzero value.
        return IronSourceStorageUtils.saveFile(json.toString().getBytes(), getFile().getPath()) != 0;
    }

    /**
     * Returns true without writing anything when the key is absent.
     */
    public boolean removeKey(String key) throws Exception{
        synchronized (this) {
            JSONObject json = readJson();
            if(json.has(key)){
                json.remove(key);
                return writeJson(json);
            }
        }
        return true;
    }

    public boolean putKey(String key, JSONObject value) throws Exception{
        synchronized (this) {
            JSONObject json = readJson();
            json.put(key, value);
            return writeJson(json);
        }
    }

    /**
     * Uses each file's name as the key and keeps going after a failed removal, returning false if
     * any removal failed. Each removal takes the lock separately, so the batch is not atomic.
     */
    public boolean removeKeys(ArrayList<CacheFile> files) throws Exception{
        boolean completed = true;
        for (CacheFile file : files) {
            boolean res = removeKey(file.getName());
            if (res == false)
                completed = false;
        }
        return completed;
    }

    /**
     * Parses the whole file on each call; contents that are not a JSON object make the constructor
     * throw.
     */
    public JSONObject readJson() throws Exception{
        synchronized (this) {
            return new JSONObject(IronSourceStorageUtils.readFile(getFile()));
        }
    }


    /**
     * When key already holds an object, value's fields are copied into it one by one, replacing
     * fields with the same name and keeping the rest. Otherwise, including when key holds a
     * non-object, value is stored as key. Example: stored {a:1,b:2} merged with {b:3,c:4} becomes
     * {a:1,b:3,c:4}. putOpt skips null values.
     */
    public boolean mergeKey(String key, JSONObject value) throws Exception{
        synchronized (this) {
            JSONObject json = readJson();
            JSONObject jsonKey = json.optJSONObject(key);
            if(jsonKey != null) {
                Iterator<String> keys = value.keys();
                while(keys.hasNext()){
                    String kkey = keys.next();
                    jsonKey.putOpt(kkey, value.opt(kkey));
                }
            }else{
                json.putOpt(key, value);
            }
            return writeJson(json);
        }
    }
}
