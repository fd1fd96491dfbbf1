package it.ixtevik.ixtevik_scommesse;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "it.ixtevik.ixtevik_scommesse";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 214;
  public static final String VERSION_NAME = "10.1.4";
  public static final String BASE_URL = "https://api.example";
  public static final String FILEPROVIDER_AUTHORITY = "it.ixtevik.ixtevik_scommesse.provider";
}
