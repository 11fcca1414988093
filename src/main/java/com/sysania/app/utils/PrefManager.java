package com.sysania.app.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("ALL")
public class PrefManager {

    private SharedPreferences mSharedPreferences;
    private static PrefManager mPrefManager;

    /*--------------------------
    ---------------------------
    * Constructor of the Shared Preference
    * ----------------------------------------------*/
    private PrefManager() {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
    }

    //It will always  return the same instance of PrefManager class to the caller of this method
    public static PrefManager getInstance() {
        if (mPrefManager == null) {
            mPrefManager = new PrefManager();
        }
        return mPrefManager;
    }


    /**
        * Save a string type data to Shared Preference
        * @param mKey is the key
        * @param mValue is the data
        * */
    public void saveAString(String mKey, String mValue) {
        mSharedPreferences.edit().putString(mKey, mValue).apply();
    }


    /**
        * Get a string type data from Shared Preference
        * @param mKey is the key
        * @return found data, if not found return defValue
        * */
    public String getAString(String mKey, String defValue) {
        synchronized (this) {
            return mSharedPreferences.getString(mKey, defValue);
        }
    }


    /***
     * Save a int type data to Shared Preference
     * @param mKey is the key
     * @param mValue is the data
     * */
    public void saveAInt(String mKey, int mValue) {
        mSharedPreferences.edit().putInt(mKey, mValue).apply();
    }


    /**
     * Get a int type data from shared preference using a key value
     * return found data otherwise, return the default value
     * @param mKey the key item
     * @param mDefaultVal default value
     * @return found data
     */
    public int getAInt(String mKey, int mDefaultVal) {
        return mSharedPreferences.getInt(mKey, mDefaultVal);
    }


    /**
     * Save a boolean type data to Shared Preference
     * @param mKey is the key
     * @param mValue is the data
     * */
    public void saveABoolean(String mKey, boolean mValue) {
        mSharedPreferences.edit().putBoolean(mKey, mValue).apply();
    }

    /**
     * Get a boolean type data from shared preference
     * return the found data otherwise, return false
     * @param mKey key valu of the data
     * @return found data
     */
    public boolean getABoolean(String mKey) {
        return mSharedPreferences.getBoolean(mKey, false);
    }


    /**
     * Save a float type data to Shared Preference
     *
     * @param mKey is the key
     * @param mValue is the data
     */
    public void saveAFloat(String mKey, float mValue) {
        mSharedPreferences.edit().putFloat(mKey, mValue).apply();
    }

    /**
     * Get a float type data from shared preference
     * return the found data otherwise, return the default value
     *
     * @param mKey key valu of the data
     * @param mValue default value
     * @return found data
     */
    public float getAFloat(String mKey, float mValue) {
        return mSharedPreferences.getFloat(mKey, mValue);
    }


    /**
     * add ang object data to shared preference using by gson
     * @param mKey key item
     * @param  mObject data
     */
    public void saveAnObject(String mKey, Object mObject) {
        Gson objGson = new Gson();
        String objString = objGson.toJson(mObject);
        mSharedPreferences.edit().putString(mKey, objString).apply();
    }


    /**
     * Get a single Object type data from shared preference
     * return an object otherwise, return null
     * @param mKey key value of the data
     * @param mClazz item type
     * @return parsed object
     */
    public <T> T getAnObject(String mKey, Class<T> mClazz) {
        if (hasThisKey(mKey)) {
            Gson objGson = new Gson();
            String objString = mSharedPreferences.getString(mKey, null);

            return objGson.fromJson(objString, mClazz);
        } else {
            return null;
        }
    }


    /**
     * Save a long type data to Shared Preference
     * @param mKey is the key
     * @param mValue is the data
     */
    public void saveALong(String mKey, long mValue) {
        mSharedPreferences.edit().putLong(mKey, mValue).apply();
    }

    /**
     * Get a long type data from shared preference
     * return the found data otherwise, return the default value
     * @param mKey key valu of the data
     * @param mValue default value
     * @return found data
     */
    public long getALong(String mKey, long mValue) {
        return mSharedPreferences.getLong(mKey, mValue);
    }

    public List<Object> getModel(String key){
        String json = mSharedPreferences.getString(key, null);
        Type type = new TypeToken<Object>(){}.getType();
        return new Gson().fromJson(json,type);
    }



    /**
     * Get a list of object type data from shared preference using GSON
     * @param mKey key value of the data
     * @param mTypeOfT data type
     * @return found objects
     */
    public <T> List<T> getAList(String mKey, Class<T[]> mTypeOfT) {
        String jArray = mSharedPreferences.getString(mKey, null);

        if (jArray != null) {
            Gson gson = new Gson();
            T[] items = gson.fromJson(jArray, mTypeOfT);

            //Returning list of items as List
            return new ArrayList<>(Arrays.asList(items));
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * adds a list data type object to shared preference using GSON
     * @param mKey key value of the data
     * @param mData object data
     */
    public void saveAList(String mKey, List<?> mData){
        Gson gson = new Gson();
        String listString = gson.toJson(mData);
        mSharedPreferences.edit().putString(mKey,listString).apply();
    }


    /**
     * Remove a key item
     * @param mKey key
     */
    public void removeAKey(String mKey){
        mSharedPreferences.edit().remove(mKey).apply();
    }


    /**
     * Remove all data from the shared preference
     */
    public void removeAllPrefData(){
        mSharedPreferences.edit().clear().apply();
    }


    /**
     * Check whether the Shared Preference contains a specific key
     * @param mKey is the key which has to be searched
     * @return true if found, otherwise, false
     * */
    public boolean hasThisKey(String mKey){
       return mSharedPreferences.contains(mKey);
    }

}
