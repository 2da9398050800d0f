/*
 * Retrofit declarations for each HTTP endpoint: GET methods carry arguments as URL query
 * parameters, while @FormUrlEncoded POST methods send single fields or a whole HashMap as a form
 * body. Each method returns a Call that sends nothing until executed or enqueued, and Gson turns
 * the JSON reply into the declared model. Paths are relative, so the host reached depends on which
 * ApiClient getter built the instance, and the same path can reach different servers.
 */
package com.academy.bajaj.LMS.WebServices;

import com.academy.bajaj.LMS.Model.ApproveRegistration_Model.Approve_RegistrationModel;
import com.academy.bajaj.LMS.Model.BadgesModel.BadgesModel;
import com.academy.bajaj.LMS.Model.BannerModel.BnnerModel;
import com.academy.bajaj.LMS.Model.CountryModel.CountryModel;
import com.academy.bajaj.LMS.Model.CourseDetails.CourseDetailsModel;
import com.academy.bajaj.LMS.Model.CourseListModel.CourseListModel;
import com.academy.bajaj.LMS.Model.CourseModel;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.CountryLeaderBoardDataModel.CountryLeaderBoardTrainerModel;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardFinalModel.LeaderBoardFinalListModel;
import com.academy.bajaj.LMS.Model.LeaderBoardDataModel.LeaderBoardModel.LeaderBoardCourseListModel;
import com.academy.bajaj.LMS.Model.LoginModel.LoginDetailData;
import com.academy.bajaj.LMS.Model.LoginModel.LoginModel;
import com.academy.bajaj.LMS.Model.RegisterUser;
import com.academy.bajaj.LMS.Model.RegisteredCourseListModel.RegisteredCourseListModel;
import com.academy.bajaj.LMS.Model.ReportModel.ReportModel;
import com.academy.bajaj.LMS.Model.SocialMediaModel.SocialMediaModel;
import com.academy.bajaj.SALES.BookMark.SaveBookmarkApiResp;
import com.academy.bajaj.SALES.Models.BookMark.BookMarkModel;
import com.academy.bajaj.SALES.Models.Compare.BothProductListModel;
import com.academy.bajaj.SALES.Models.ComparisionDetails.ComparisionModel;
import com.academy.bajaj.SALES.Models.LanguageList.LanguageModel;
import com.academy.bajaj.SALES.Models.ProductDetails_List.ProductDetails_Model;
import com.academy.bajaj.SALES.Models.mainProductList.ProductList_Model;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

@GET("content/banner.php")
Call<BnnerModel> getBannerData(
        @Query("userid") String userid
);

/**
 * Same path as getLeaderBoardCourse; the two differ only in the model Gson fills from the reply,
 * and Gson ignores JSON fields the chosen model lacks.
 */
@GET("content/courselist.php")
Call<RegisteredCourseListModel> getRegisteredCourseList(
        @Query("userid") String userid
);
    @GET("content/courselist.php")
    Call<LeaderBoardCourseListModel> getLeaderBoardCourse(
            @Query("userid") String userid
    );
@GET("content/badges.php")
    Call<BadgesModel> getBadgeData(
        @Query("userid") String userid
);
/**
 * Retrofit omits a query parameter whose argument is null, e.g. a null salesman sends only userid
 * and country.
 */
@GET("content/social.php")
    Call<SocialMediaModel> getSocialMediaData(
        @Query("userid") String userid,
        @Query("salesman") String salesman,
        @Query("country") String country
);
@GET("login/country.php")
    Call<CountryModel> getCountryData(

);
/**
 * All six values travel in the query string; the reply must be a JSON array for Gson to build
 * List<CourseModel>.
 */
@GET("webservice/rest/server.php")
Call<List<CourseModel>> getCourseDataData(
        @Query("userid") String userid,
        @Query("wstoken") String wstoken,
        @Query("moodlewsrestformat") String moodlewsrestformat,
        @Query("moodlewssettingfilter") String moodlewssettingfilter,
        @Query("moodlewssettingfileurl") String moodlewssettingfileurl,
        @Query("wsfunction") String wsfunction
);

/**
 * These three values go in the POST body as form fields, not in the URL.
 */
@FormUrlEncoded
@POST("login/token.php")
    Call<LoginDetailData> loginMoodleUser(
        @Field("username") String username,
        @Field("password") String password,
        @Field("service") String service
);
/**
 * Each map entry becomes one form field; Retrofit throws IllegalArgumentException when a key or
 * value in the map is null.
 */
@FormUrlEncoded
@POST("login/login.php")
    Call<LoginModel> loginUser(
        @FieldMap HashMap<String,String> datamap
);
@FormUrlEncoded
@POST("login/registration.php")
    Call<RegisterUser> registerUser(
        @FieldMap HashMap<String,String> registerUser
);

/**
 * Same path as getCourseDataData but sent as a form POST, so every parameter must be put in the
 * map by the caller.
 */
@FormUrlEncoded
@POST("webservice/rest/server.php")
    Call<CourseListModel> courseList(
        @FieldMap HashMap<String,String> courseList
);
@GET("webservice/rest/server.php?wsfunction=core_course_get_contents&moodlewsrestformat=json")
    Call<List<CourseDetailsModel>> getCourseDetailsData(
        @Query("courseid") String courseid,
        @Query("wstoken") String wstoken
);
    @GET("Reports/RegistrationDashboard.php")
    Call<Approve_RegistrationModel> getRegistraionList(
            @Query("CountryCode") String CountryCode,
            @Query("type") String type
    );
    @GET("leaderboard/salesman.php")
    Call<LeaderBoardFinalListModel> getSalesmanLeaderBoard_Data(
            @Query("courseid") String courseid,
            @Query("time") String time
    );
    @GET("leaderboard/country.php")
    Call<CountryLeaderBoardTrainerModel> getCountryLeaderBoard_Data(
            @Query("type") String type,
            @Query("time") String time
    );
  @GET("Reports/CountryReport.php")
    Call<ReportModel> getReport(
        @Query("userid") String userid,
        @Query("courseid") String courseid
);


    ////////////////////////////////////////////
    //////////////////Sales API/////////////////
    @GET("App/salesapi/language.php")
       Call<LanguageModel> getLanguageData(

);

    /**
     * Each of these sales endpoints takes a caller-built HashMap as form fields, so the keys each
     * needs are set by the caller and the server, not by these declarations.
     */
    @FormUrlEncoded
    @POST("App/salesapi/productListing.php")
    Call<ProductList_Model> getProductList(
            @FieldMap HashMap<String,String> productMap
    );
    @FormUrlEncoded
    @POST("App/salesapi/bookmarkListing.php")
    Call<BookMarkModel> getbookmarkList(
            @FieldMap HashMap<String,String> productMap
    );
    @FormUrlEncoded
    @POST("App/salesapi/productComparisionList.php")
    Call<BothProductListModel> getbothProductList(
            @FieldMap HashMap<String,String> product_comparison
    );
    @FormUrlEncoded
    @POST("App/salesapi/productBookmark.php")
    Call<SaveBookmarkApiResp> saveBookmarkk(
            @FieldMap HashMap<String,String> productDetails
    );
    @FormUrlEncoded
    @POST("App/salesapi/productComparisionDetails.php")
    Call<ComparisionModel> getComparision(
            @FieldMap HashMap<String,String> productDetails
    );
    @FormUrlEncoded
    @POST("App/salesapi/productDetails.php")
    Call<ProductDetails_Model> getProductDeatil(
            @FieldMap HashMap<String,String> productDetails
    );





}
