package com.nordatra;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.nordatra";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "production";
    public static final int VERSION_CODE = 13;
    public static final String VERSION_NAME = "1.1.8";
    public static final boolean DEBUG = false;
    public static final String API_URL = "https://api.backend.example/";
    public static final String DNS = "1.1.1.1;8.8.8.8";
    public static final long HTTP_CACHE_FILE_SIZE = 1048576;
    public static final String SHARED_PREFERENCES_FILE_NAME = "nordatra";
    public static final String ROOM_DATABASE_NAME = "nordatra-db";
    public static final int ROOM_DATABASE_VERSION = 13;
}
