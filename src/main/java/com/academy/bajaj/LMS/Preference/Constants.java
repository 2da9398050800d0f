/*
 * Shared string constants whose values equal their own field names. Changing a value changes the
 * key any caller saves or reads under, so data already kept under the old key would no longer be
 * found.
 */
package com.academy.bajaj.LMS.Preference;

public class Constants {

    public final static String login_userName="login_userName";
    public final static String enterUserName="enterUserName";
    public final static String enterPassword="enterPassword";
    public final static String countryCode="countryCode";
    public final static String cv_mc="cv_mc";
    public final static String wsToken="wsToken";
    public final static String UserID="UserID";
    public final static String RoleName="RoleName";
    public final static String userRoleID="userRoleID";
    public final static String PageRedirect="PageRedirect";
    public final static String salesLanguage="salesLanguage";
}
