/*
 * Stores the signed-in user's profile strings in the private userinfo SharedPreferences file. Each
 * getter reads its key again on every call and copies the value into a field, so that field is
 * only a copy and never a cache the getters use. Each setter writes one key with commit, which
 * blocks until it is stored on disk. Missing keys read as an empty string, and remove wipes the
 * whole file.
 */
package com.app.addsword.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class User {

    private String name;
    private String key;
    private String username;
    private String storename;
    private String type;
    private String profileImage;
    private String storeid;
    private String storeImage;

    private Context context;

    /**
     * Opened once in the constructor. All getters and setters read and write through it.
     */
    private SharedPreferences sharedPreferences;

    public String getStoreImage() {
        storeImage = sharedPreferences.getString("storeimage", "");
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
        // commit writes at once on the calling thread. Its boolean result is ignored, so a failed
        // write goes unnoticed here.
        sharedPreferences.edit().putString("storeimage", storeImage).commit();
    }

    public String getStorename() {
        storename = sharedPreferences.getString("storename", "");
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
        sharedPreferences.edit().putString("storename", storename).commit();
    }

    public String getStoreid() {
        storeid = sharedPreferences.getString("storeid", "");
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
        sharedPreferences.edit().putString("storeid", storeid).commit();
    }

    public String getType() {
        // The type is stored under the key usertype, not type.
        type = sharedPreferences.getString("usertype", "");
        return type;
    }

    public void setType(String type) {
        this.type = type;
        sharedPreferences.edit().putString("usertype", type).commit();
    }

    public void remove() {
        // Clears every key in the userinfo file, including any written outside this class, and
        // blocks until done.
        sharedPreferences.edit().clear().commit();
    }

    public String getName() {
        // The name lives under the key userdata, so code reading the file directly must use that
        // key.
        name = sharedPreferences.getString("userdata", "");
        return name;
    }

    public void setName(String name) {
        this.name = name;
        sharedPreferences.edit().putString("userdata", name).commit();
    }

    public String getProfileImage() {
        profileImage = sharedPreferences.getString("profileimage", "");
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
        sharedPreferences.edit().putString("profileimage", profileImage).commit();
    }

    public String getUsername() {
        username = sharedPreferences.getString("username", "");
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        sharedPreferences.edit().putString("username", username).commit();
    }

    /**
     * Needs a non-null context. MODE_PRIVATE keeps the file readable only by this app.
     */
    public User(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }


}
