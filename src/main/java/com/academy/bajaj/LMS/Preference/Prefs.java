/*
 * Static helpers that read and write typed values in one app-private SharedPreferences file, plus
 * two that wipe it. Each save gets an editor, writes one key and calls commit, which writes
 * synchronously and blocks the calling thread until done. Each getter returns the supplied default
 * when the key is missing. The registration helpers work on whatever SharedPreferences the caller
 * passes instead.
 */
package com.academy.bajaj.LMS.Preference;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
	/**
	 * Every method here uses this file name, except the methods that take a SharedPreferences
	 * argument.
	 */
	private static final String PREF_NAME = "Bajaj";

	private static final Prefs instance = new Prefs();

	public static Prefs getInstance() {
		return instance;
	}

	/**
	 * Removes every key in the file, same effect as clearData; this one goes through the
	 * application context, clearData through the given one, but both open the same file name.
	 */
	public static void resetPreference(Context context) {
		SharedPreferences.Editor editor = context.getApplicationContext()
				.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

	public static void saveString(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * The third argument is the default, e.g. getString(ctx, Constants.UserID, null) returns null
	 * until saveString has stored that key.
	 */
	public static String getString(Context context, String key, String value) {
		return context.getApplicationContext()
				.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getString(key, value);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * SharedPreferences throws ClassCastException when a key holds another type, so a key saved
	 * with saveInt and read with getBoolean or getLong fails.
	 */
	public static boolean getBoolean(Context context, String key, boolean value) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getBoolean(key, value);
	}

	public static void saveInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getInt(Context context, String key, int value) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getInt(key, value);
	}

	public static void saveLong(Context context, String key, long value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static long getLong(Context context, String key, long value) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getLong(key, value);
	}

	public static void savePreference(SharedPreferences sharedPreferences,String key, boolean value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	/**
	 * Stores the flag under the fixed key "REGISTRATION_CHECK" in the passed preferences, not in
	 * PREF_NAME; getRegistrationPrefs reads that key and returns false if it was never set.
	 */
	public static void setRegistrationPrefs(
			SharedPreferences registrationPreference, boolean value) {
		savePreference(registrationPreference, "REGISTRATION_CHECK", value);
	}

	public static boolean getRegistrationPrefs(
			SharedPreferences registrationPreference) {
		return registrationPreference.getBoolean("REGISTRATION_CHECK", false);
	}
	public static void clearData(Context context){
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
