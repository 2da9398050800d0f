/*
 * Holds base URLs and endpoint paths that are joined to form request addresses for the sales API,
 * the core API and the Moodle REST web service. server() can redirect any full URL to the host
 * named in the "api.server" JVM property while keeping its path.
 */
package com.academy.bajaj.LMS.ApiConstant;

public class ApiConstant {

    // Sales Application API
    public static final String BASE_URL_Sales       = "https://www.learning-portal.example/";
    public static final String BASE_URL_SalesImages = "https://www.learning-portal.example/App/";
    /**
     * This has the same value as BASE_URL_Sales.
     */
    public static final String BASE_URL_TWO       = "https://www.learning-portal.example/";
    public static final String Sales_GetProductList = "App/salesapi/productListing.php";
    public static final String Sales_productDetails = "App/salesapi/productDetails.php";
    public static final String saveBookmark = "App/salesapi/productBookmark.php";
    public static final String bookmarkList = "App/salesapi/bookmarkListing.php";
    public static final String bothProductList = "App/salesapi/productComparisionList.php";
    public static final String comparision = "App/salesapi/productComparisionDetails.php";
    public static final String SalesLanguage = "App/salesapi/language.php";
    public static final String Approve_RegisDashboard = "Reports/RegistrationDashboard.php";

    // Core API and Moodle API

    public static final String BASE_URL = "https://staging.api-host.example/IBApi/";
    public static final String MOODLELOGINUSER = "login/token.php";
    public static final String LOGINUSER = "login/login.php";
    public static final String GETCOUNTRY = "login/country.php";
    public static final String REGISTERUSER = "login/registration.php";
    public static final String BANNERAPI = "content/banner.php";
    public static final String SOCIALMEDIALIST = "content/social.php";
    public static final String LEADERBOARDCOURSELIST = "content/courselist.php";
    /**
     * This path is the same as LEADERBOARDCOURSELIST, so both names reach the same endpoint.
     */
    public static final String REGISTEREDCOURSELISTAPI = "content/courselist.php";
    public static final String BADGESAPI = "content/badges.php";
    public static final String LEADERBOARDFINALDATAAPI = "leaderboard/salesman.php";
    public static final String COUNTRYLEADERBOARDFINALDATAAPI = "leaderboard/country.php";
    //REPORT API
    public static final String REPORTAPI = "Reports/CountryReport.php";


    //Moodle-web-services
    public static final String COURSELIST = "webservice/rest/server.php";
    /**
     * Unlike COURSELIST and COURSEAPI, this path already carries the query that selects
     * core_course_get_contents and JSON output.
     */
    public static final String COURSECONTENT = "webservice/rest/server.php?wsfunction=core_course_get_contents&moodlewsrestformat=json";



    public static final String COURSEAPI = "webservice/rest/server.php";

    /**
     * The URL with the scheme, host and port of the JVM property "api.server" (e.g.
     * "http://127.0.0.1:8123") when it is set; the path stays. Unset, the URL stays as written.
     */
    public static String server(String url) {
        // The property is read on every call, so a value set later applies to the next URL built.
        String server = System.getProperty("api.server");
        return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
    }

}
